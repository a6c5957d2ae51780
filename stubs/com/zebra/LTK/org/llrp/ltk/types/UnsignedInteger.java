// Stand-in for the LTK fork's UnsignedInteger type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 32-bit unsigned number.
 */
public class UnsignedInteger extends LLRPNumberType {

    public UnsignedInteger(long value) {
        number = value;
    }

    public UnsignedInteger(LLRPBitList list) {
        decode(list);
    }

    public UnsignedInteger(int value) {
        number = value & 0xFFFFFFFFL;
    }

    /**
     * Reads the bits [start, start+length) of list.
     */
    public UnsignedInteger(LLRPBitList list, int start, int length) {
        this(list.subList(start, length));
    }

    public static int length() {
        return 32;
    }

    protected int width() {
        return 32;
    }

    protected boolean isSigned() {
        return false;
    }
}
