// Stand-in for the LTK fork's TwoBitField type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Two-bit field.
 */
public class TwoBitField extends LLRPNumberType {

    public TwoBitField(int value) {
        number = value;
    }

    public TwoBitField(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 2;
    }

    protected int width() {
        return 2;
    }

    protected boolean isSigned() {
        return false;
    }
}
