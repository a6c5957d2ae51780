// Stand-in for the LTK fork's UnsignedLong_DATETIME type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 64-bit unsigned time stamp (microseconds), stored as read.
 */
public class UnsignedLong_DATETIME extends LLRPNumberType {

    public UnsignedLong_DATETIME(long value) {
        number = value;
    }

    public UnsignedLong_DATETIME(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 64;
    }

    protected int width() {
        return 64;
    }

    protected boolean isSigned() {
        return false;
    }
}
