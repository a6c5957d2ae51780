// Stand-in for the LTK fork's SignedInteger type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 32-bit two's complement number.
 */
public class SignedInteger extends LLRPNumberType {

    public SignedInteger(int value) {
        number = value;
    }

    public SignedInteger(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 32;
    }

    protected int width() {
        return 32;
    }

    protected boolean isSigned() {
        return true;
    }
}
