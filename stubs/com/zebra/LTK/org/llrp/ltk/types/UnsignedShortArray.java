// Stand-in for the LTK fork's UnsignedShortArray type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Count-prefixed array of 16-bit unsigned numbers; length() is the width of one element.
 */
public class UnsignedShortArray extends LLRPArrayType {

    public UnsignedShortArray(int... values) {
        elements = toLongs(values);
    }

    public UnsignedShortArray(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 16;
    }

    protected int elementWidth() {
        return 16;
    }
}
