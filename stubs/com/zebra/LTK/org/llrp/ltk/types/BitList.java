// Stand-in for the LTK fork's BitList type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * A run of zero bits, used for reserved padding.
 */
public class BitList extends LLRPType {

    private final int length;

    public BitList(int length) {
        this.length = length;
    }

    public int length() {
        return length;
    }

    public LLRPBitList encodeBinary() {
        LLRPBitList result = new LLRPBitList();
        result.append(0L, length);
        return result;
    }
}
