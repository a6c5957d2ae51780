/*
 * Holds one of six tag event kinds as the codes 0 to 5 in an inherited unsigned byte, from Unknown
 * at 0 to Tag_Stationary at 5, and converts between code and name. The int, bit-list and name
 * constructors and the two set methods all go through isValidValue or isValidName and throw
 * IllegalArgumentException on anything outside the six. Bits are read by the inherited
 * decodeBinary before being checked, and toString maps the stored code back through getName.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoTagEventTypeEnum extends UnsignedByte implements LLRPEnumeration {

    /**
     * Per-instance logger, used only by the private BigInteger helpers to warn when a value is
     * narrowed.
     */
    Logger logger = Logger.getLogger(MotoTagEventTypeEnum.class);

    public static final int Unknown = 0;
    public static final int New_Tag_Visible = 1;
    public static final int Tag_Not_Visible = 2;
    public static final int Tag_Visibility_Changed = 3;
    public static final int Tag_Moving = 4;
    public static final int Tag_Stationary = 5;

    /**
     * super(value) stores the number first; 6 is then refused by isValidValue and the exception
     * means no object is returned.
     */
    public MotoTagEventTypeEnum(int value) {
        super(value);
        if (!this.isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }

    /**
     * The code exists only after decodeBinary has read it, so validation follows decoding; a
     * decoded 6 throws.
     */
    public MotoTagEventTypeEnum(LLRPBitList value) {

        this.decodeBinary(value);
        if (!this.isValidValue(this.toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }

    public MotoTagEventTypeEnum(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        // isValidName has already demanded the exact spelling, so getValue yields 0 to 5 here and
        // never -1.
        this.value = this.getValue(name);
        // Clears the inherited signed flag, which this constructor cannot get from super(value).
        signed = false;
    }

    /**
     * Same exact-spelling rule as the String constructor; a refused name leaves the stored code as
     * it was.
     */
    public final void set(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("name not allowed");
        this.value = this.getValue(name);
    }

    /**
     * A refused value throws before assignment, so the object keeps its earlier code.
     */
    public final void set(int value) {
        if (!this.isValidValue(value))
            throw new IllegalArgumentException("value not allowed");
        else
            this.value = value;
    }

    public String toString() {
        return this.getName(this.toInteger().intValue());
    }

    public boolean isValidValue(int value) {
        // Six fall-through cases share one return, so the contiguous range 0 to 5 is accepted and
        // 6 or -1 reach default.
        switch (value) {

            case Unknown:
            case New_Tag_Visible:
            case Tag_Not_Visible:
            case Tag_Visibility_Changed:
            case Tag_Moving:
            case Tag_Stationary:
                return true;

            default:
                return false;
        }
    }

    /**
     * Matches ignoring case, so "tag_moving" gives 4 here; a name that matches nothing gives -1
     * rather than throwing.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("Unknown")) return Unknown;
        if (name.equalsIgnoreCase("New_Tag_Visible")) return New_Tag_Visible;
        if (name.equalsIgnoreCase("Tag_Not_Visible")) return Tag_Not_Visible;
        if (name.equalsIgnoreCase("Tag_Visibility_Changed")) return Tag_Visibility_Changed;
        if (name.equalsIgnoreCase("Tag_Moving")) return Tag_Moving;
        if (name.equalsIgnoreCase("Tag_Stationary")) return Tag_Stationary;
        return -1;
    }

    /**
     * Reverse of getValue; a code outside 0 to 5 gives the empty string, which toString would
     * return.
     */
    public final String getName(int value) {
        if (Unknown == value) return "Unknown";
        if (New_Tag_Visible == value) return "New_Tag_Visible";
        if (Tag_Not_Visible == value) return "Tag_Not_Visible";
        if (Tag_Visibility_Changed == value) return "Tag_Visibility_Changed";
        if (Tag_Moving == value) return "Tag_Moving";
        if (Tag_Stationary == value) return "Tag_Stationary";
        return "";
    }

    /**
     * Case-sensitive, unlike getValue, so "tag_moving" is refused here; a null name throws
     * NullPointerException from equals.
     */
    public boolean isValidName(String name) {
        if (name.equals("Unknown")) return true;
        if (name.equals("New_Tag_Visible")) return true;
        if (name.equals("Tag_Not_Visible")) return true;
        if (name.equals("Tag_Visibility_Changed")) return true;
        if (name.equals("Tag_Moving")) return true;
        if (name.equals("Tag_Stationary")) return true;
        return false;
    }

    /**
     * Reports the unsigned-byte base type's length, as the code occupies one unsigned byte.
     */
    public static int length() {
        return UnsignedByte.length();
    }

    /**
     * Logs a warning, then narrows with BigInteger.intValue, which keeps the low 32 bits; 2^32 + 4
     * narrows to 4 and gives "Tag_Moving".
     */
    private final String getName(BigInteger b) {
        this.logger.warn("MotoTagEventTypeEnum must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.getName(b.intValue());
    }

    /**
     * Same narrowing as above, so 2^32 + 5 is checked as 5 and accepted.
     */
    private final boolean isValidValue(BigInteger b) {
        this.logger.warn("MotoTagEventTypeEnum must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.isValidValue(b.intValue());
    }
}
