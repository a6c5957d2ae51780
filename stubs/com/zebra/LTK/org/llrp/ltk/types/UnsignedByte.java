// Stand-in for the LTK fork's UnsignedByte type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 8-bit unsigned number; also the base of the one-byte enumerations, which assign value directly.
 */
public class UnsignedByte extends LLRPType {

    protected int value;
    protected boolean signed;

    public UnsignedByte() {
    }

    /**
     * Only the low 8 bits are kept, so a byte widened to a negative int reads as 128 to 255.
     */
    public UnsignedByte(int value) {
        this.value = value & 0xFF;
    }

    public UnsignedByte(LLRPBitList list) {
        decodeBinary(list);
    }

    public void decodeBinary(LLRPBitList list) {
        value = (int) list.toLong(0, list.length());
        signed = false;
    }

    public LLRPBitList encodeBinary() {
        LLRPBitList result = new LLRPBitList();
        result.append(value, 8);
        return result;
    }

    public Integer toInteger() {
        return value;
    }

    public static int length() {
        return 8;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
