/*
 * Limits an inherited unsigned byte to the eight codes 0 through 7, each with a fixed name, four
 * of them Reserved4 to Reserved7, and converts between code and name. Both constructors that take
 * input, the String constructor and both set methods validate through isValidValue or isValidName
 * and throw IllegalArgumentException on anything else. The bit-list constructor lets the inherited
 * decodeBinary fill the value before checking it, and toString maps the stored code back through
 * getName.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoSgtinFilterValue extends UnsignedByte implements LLRPEnumeration {

    /**
     * Per-instance logger, used only by the private BigInteger helpers to warn when they narrow a
     * value.
     */
    Logger logger = Logger.getLogger(MotoSgtinFilterValue.class);

    public static final int All_Others = 0;
    public static final int Retail_Consumer_Trade_Item = 1;
    public static final int Standard_Trade_Item_Grouping = 2;
    public static final int Single_Shipping_Or_Consumer_Trade_Item = 3;
    public static final int Reserved4 = 4;
    public static final int Reserved5 = 5;
    public static final int Reserved6 = 6;
    public static final int Reserved7 = 7;

    /**
     * super(value) stores the number before the check, so a value such as 8 is stored and then
     * refused, and the exception means no object is returned.
     */
    public MotoSgtinFilterValue(int value) {
        super(value);
        if (!this.isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }

    /**
     * The code is only known once decodeBinary has read it, so validation has to follow decoding;
     * a decoded 9 is refused.
     */
    public MotoSgtinFilterValue(LLRPBitList value) {

        this.decodeBinary(value);
        if (!this.isValidValue(this.toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }

    public MotoSgtinFilterValue(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        // Reached only with an exact name, so getValue cannot return -1 here.
        this.value = this.getValue(name);
        // Clears the inherited signed flag, which the int and bit-list constructors do not set in
        // this class.
        signed = false;
    }

    /**
     * Uses the same exact-spelling check as the String constructor; when the name is refused, the
     * stored value is left unchanged.
     */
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

    /**
     * All eight cases fall through to one return, so exactly the contiguous range 0 to 7 is
     * accepted; 8 or -1 reach default and give false.
     */
    public boolean isValidValue(int value) {
        switch (value) {

            case All_Others:
            case Retail_Consumer_Trade_Item:
            case Standard_Trade_Item_Grouping:
            case Single_Shipping_Or_Consumer_Trade_Item:
            case Reserved4:
            case Reserved5:
            case Reserved6:
            case Reserved7:
                return true;

            default:
                return false;
        }
    }

    /**
     * Compares ignoring case and returns -1 when nothing matches; inside this class it is called
     * only after isValidName, so -1 reaches only outside callers.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("All_Others")) return All_Others;
        if (name.equalsIgnoreCase("Retail_Consumer_Trade_Item")) return Retail_Consumer_Trade_Item;
        if (name.equalsIgnoreCase("Standard_Trade_Item_Grouping")) return Standard_Trade_Item_Grouping;
        if (name.equalsIgnoreCase("Single_Shipping_Or_Consumer_Trade_Item")) return Single_Shipping_Or_Consumer_Trade_Item;
        if (name.equalsIgnoreCase("Reserved4")) return Reserved4;
        if (name.equalsIgnoreCase("Reserved5")) return Reserved5;
        if (name.equalsIgnoreCase("Reserved6")) return Reserved6;
        if (name.equalsIgnoreCase("Reserved7")) return Reserved7;
        return -1;
    }

    /**
     * Reverse of getValue; any code outside 0 to 7 gives the empty string, which toString would
     * then return.
     */
    public final String getName(int value) {
        if (All_Others == value) return "All_Others";
        if (Retail_Consumer_Trade_Item == value) return "Retail_Consumer_Trade_Item";
        if (Standard_Trade_Item_Grouping == value) return "Standard_Trade_Item_Grouping";
        if (Single_Shipping_Or_Consumer_Trade_Item == value) return "Single_Shipping_Or_Consumer_Trade_Item";
        if (Reserved4 == value) return "Reserved4";
        if (Reserved5 == value) return "Reserved5";
        if (Reserved6 == value) return "Reserved6";
        if (Reserved7 == value) return "Reserved7";
        return "";
    }

    /**
     * Case-sensitive, so "all_others" is refused here though getValue would accept it; a null name
     * throws NullPointerException from equals.
     */
    public boolean isValidName(String name) {
        if (name.equals("All_Others")) return true;
        if (name.equals("Retail_Consumer_Trade_Item")) return true;
        if (name.equals("Standard_Trade_Item_Grouping")) return true;
        if (name.equals("Single_Shipping_Or_Consumer_Trade_Item")) return true;
        if (name.equals("Reserved4")) return true;
        if (name.equals("Reserved5")) return true;
        if (name.equals("Reserved6")) return true;
        if (name.equals("Reserved7")) return true;
        return false;
    }

    /**
     * Reports the same length as the unsigned-byte base type, since the code is stored in one
     * unsigned byte.
     */
    public static int length() {
        return UnsignedByte.length();
    }

    /**
     * Logs a warning, then narrows with BigInteger.intValue, which keeps only the low 32 bits; 260
     * stays 260 and gets the empty name, while 2^32 + 3 narrows to 3.
     */
    private final String getName(BigInteger b) {
        this.logger.warn("MotoSgtinFilterValue must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.getName(b.intValue());
    }

    /**
     * Same narrowing as getName above, so validity is judged on the low 32 bits only.
     */
    private final boolean isValidValue(BigInteger b) {
        this.logger.warn("MotoSgtinFilterValue must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.isValidValue(b.intValue());
    }
}
