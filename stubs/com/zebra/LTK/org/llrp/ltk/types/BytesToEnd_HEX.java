// Stand-in for the LTK fork's BytesToEnd_HEX type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Raw bytes with no count: the decoding constructor takes every whole byte of its slice.
 */
public class BytesToEnd_HEX extends LLRPType {

    private final byte[] bytes;

    public BytesToEnd_HEX(byte... bytes) {
        this.bytes = bytes.clone();
    }

    public BytesToEnd_HEX(LLRPBitList list) {
        bytes = list.subList(0, list.length() / 8 * 8).toByteArray();
    }

    public LLRPBitList encodeBinary() {
        return new LLRPBitList(bytes);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
