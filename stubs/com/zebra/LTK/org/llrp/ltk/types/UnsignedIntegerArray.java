// Stand-in for the LTK fork's UnsignedIntegerArray type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Count-prefixed array of 32-bit unsigned numbers; length() is the width of one element.
 */
public class UnsignedIntegerArray extends LLRPArrayType {

    public UnsignedIntegerArray(int... values) {
        elements = toLongs(values);
    }

    public UnsignedIntegerArray(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 32;
    }

    protected int elementWidth() {
        return 32;
    }
}
