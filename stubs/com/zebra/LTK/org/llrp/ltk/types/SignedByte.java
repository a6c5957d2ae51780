// Stand-in for the LTK fork's SignedByte type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 8-bit two's complement number.
 */
public class SignedByte extends LLRPNumberType {

    public SignedByte(int value) {
        number = value;
    }

    public SignedByte(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 8;
    }

    protected int width() {
        return 8;
    }

    protected boolean isSigned() {
        return true;
    }
}
