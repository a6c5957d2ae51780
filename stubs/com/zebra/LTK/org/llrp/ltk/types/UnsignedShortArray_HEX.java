// Stand-in for the LTK fork's UnsignedShortArray_HEX type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Count-prefixed array of 16-bit unsigned numbers; length() is the width of one element.
 */
public class UnsignedShortArray_HEX extends LLRPArrayType {

    public UnsignedShortArray_HEX(int... values) {
        elements = toLongs(values);
    }

    public UnsignedShortArray_HEX(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 16;
    }

    protected int elementWidth() {
        return 16;
    }
}
