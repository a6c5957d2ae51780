/*
 * Restricts an inherited unsigned byte to the two codes 0 and 2, named All and MLTAlgorithm, and
 * converts between each code and its name in both directions. Every constructor and setter checks
 * its input with isValidValue or isValidName and throws IllegalArgumentException otherwise, so a
 * code of 1 or 3 is refused. Binary input is read by the inherited decodeBinary and then checked
 * the same way as an int.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoSNAPAlgorithmType extends UnsignedByte implements LLRPEnumeration {

    /**
     * Per-instance logger, written to only by the two BigInteger helpers at the end of the class.
     */
    Logger logger = Logger.getLogger(MotoSNAPAlgorithmType.class);

    public static final int All = 0;
    public static final int MLTAlgorithm = 2;

    public MotoSNAPAlgorithmType(int value) {
        super(value);
        if (!this.isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }

    /**
     * Decoding must come first because the code is known only after decodeBinary has read it; a
     * decoded 1 is then refused with the exception.
     */
    public MotoSNAPAlgorithmType(LLRPBitList value) {

        this.decodeBinary(value);
        if (!this.isValidValue(this.toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }

    public MotoSNAPAlgorithmType(String name) {
        if (!this.isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        // isValidName has already matched the exact spelling, so getValue cannot return -1 here.
        this.value = this.getValue(name);
        // Clears the inherited signed flag; this constructor does not go through super(value) as
        // the int one does.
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
        switch (value) {

            case All:
            case MLTAlgorithm:
                return true;

            default:
                return false;
        }
    }

    /**
     * Matches ignoring case, so "all" gives 0 here even though isValidName would refuse it; any
     * unknown name gives -1.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("All")) return All;
        if (name.equalsIgnoreCase("MLTAlgorithm")) return MLTAlgorithm;
        return -1;
    }

    public final String getName(int value) {
        if (All == value) return "All";
        if (MLTAlgorithm == value) return "MLTAlgorithm";
        return "";
    }

    /**
     * Case-sensitive, unlike getValue; a null name throws NullPointerException from equals.
     */
    public boolean isValidName(String name) {
        if (name.equals("All")) return true;
        if (name.equals("MLTAlgorithm")) return true;
        return false;
    }

    public static int length() {
        return UnsignedByte.length();
    }

    private final String getName(BigInteger b) {
        this.logger.warn("MotoSNAPAlgorithmType must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.getName(b.intValue());
    }

    /**
     * Logs a warning, then narrows with BigInteger.intValue, which keeps only the low 32 bits, so
     * 2^32 + 2 narrows to 2 and passes.
     */
    private final boolean isValidValue(BigInteger b) {
        this.logger.warn("MotoSNAPAlgorithmType must convert BigInteger " + b + " to Integer value " + b.intValue());
        return this.isValidValue(b.intValue());
    }
}
