/*
 * Holds one of three reporting choices, Never, Immediate or Moderated, as the codes 0, 1 and 2 in
 * an inherited unsigned byte, and maps each code to its name and back. Each way in, whether an
 * int, decoded bits or a name, is checked by isValidValue or isValidName, and anything else raises
 * IllegalArgumentException. toString turns the stored code back into its name through getName.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoTagEventSelectorReportNewTagEvent extends UnsignedByte implements LLRPEnumeration {

    /**
     * Per-instance logger, written to only by the BigInteger helpers.
     */
    Logger logger = Logger.getLogger(MotoTagEventSelectorReportNewTagEvent.class);

    public static final int Never = 0;
    public static final int Immediate = 1;
    public static final int Moderated = 2;

    /**
     * The value is stored by super(value) before the check; passing 3 throws, so no object is
     * returned.
     */
    public MotoTagEventSelectorReportNewTagEvent(int value) {
        super(value);
        if (!this.isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }

    /**
     * The inherited decodeBinary fills the value first, then the decoded code is checked; a
     * decoded 3 is refused.
     */
    public MotoTagEventSelectorReportNewTagEvent(LLRPBitList value) {

        this.decodeBinary(value);
        if (!this.isValidValue(this.toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }

    public MotoTagEventSelectorReportNewTagEvent(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        // isValidName has already required the exact spelling, so getValue cannot return -1 here.
        this.value = this.getValue(name);
        // Clears the inherited signed flag, which this constructor does not get from super(value).
        signed = false;
    }

    public final void set(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("name not allowed");
        this.value = this.getValue(name);
    }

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
        // The three cases fall through to one return, so only 0, 1 and 2 are accepted.
        switch (value) {

            case Never:
            case Immediate:
            case Moderated:
                return true;

            default:
                return false;
        }
    }

    /**
     * Matches ignoring case, so "never" gives 0; an unknown name gives -1 rather than throwing.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("Never")) return Never;
        if (name.equalsIgnoreCase("Immediate")) return Immediate;
        if (name.equalsIgnoreCase("Moderated")) return Moderated;
        return -1;
    }

    /**
     * An unknown code gives the empty string, which toString then returns.
     */
    public final String getName(int value) {
        if (Never == value) return "Never";
        if (Immediate == value) return "Immediate";
        if (Moderated == value) return "Moderated";
        return "";
    }

    /**
     * Case-sensitive, unlike getValue, and a null name throws NullPointerException from equals.
     */
    public boolean isValidName(String name) {
        if (name.equals("Never")) return true;
        if (name.equals("Immediate")) return true;
        if (name.equals("Moderated")) return true;
        return false;
    }

    public static int length() {
        return UnsignedByte.length();
    }

    private final String getName(BigInteger b) {
        this.logger.warn("MotoTagEventSelectorReportNewTagEvent must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.getName(b.intValue());
    }

    /**
     * Logs, then narrows with BigInteger.intValue to the low 32 bits, so 2^32 + 1 is judged as 1
     * and accepted.
     */
    private final boolean isValidValue(BigInteger b) {
        this.logger.warn("MotoTagEventSelectorReportNewTagEvent must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.isValidValue(b.intValue());
    }
}
