// Stand-in for the LTK fork's Bit type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * One bit.
 */
public class Bit extends LLRPNumberType {

    public Bit(int value) {
        number = value;
    }

    public Bit(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 1;
    }

    protected int width() {
        return 1;
    }

    protected boolean isSigned() {
        return false;
    }
}
