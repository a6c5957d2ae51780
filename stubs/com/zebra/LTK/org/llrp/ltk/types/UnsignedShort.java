// Stand-in for the LTK fork's UnsignedShort type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 16-bit unsigned number.
 */
public class UnsignedShort extends LLRPNumberType {

    public UnsignedShort(int value) {
        number = value;
    }

    public UnsignedShort(LLRPBitList list) {
        decode(list);
    }

    /**
     * The value as a Java short: 32768 and above come out negative.
     */
    public short toShort() {
        return (short) number;
    }

    public static int length() {
        return 16;
    }

    protected int width() {
        return 16;
    }

    protected boolean isSigned() {
        return false;
    }
}
