// Stand-in for the LTK fork's BitArray_HEX type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Count-prefixed array of bits (the count is the number of bits); encoding pads with zero bits to
 * a byte boundary. length() is the width of one element.
 */
public class BitArray_HEX extends LLRPArrayType {

    public BitArray_HEX(int... bits) {
        elements = toLongs(bits);
    }

    public BitArray_HEX(LLRPBitList list) {
        decode(list);
    }

    @Override
    public LLRPBitList encodeBinary() {
        LLRPBitList result = super.encodeBinary();
        result.append(0L, (8 - result.length() % 8) % 8);
        return result;
    }

    public static int length() {
        return 1;
    }

    protected int elementWidth() {
        return 1;
    }
}
