// Stand-in for the LTK fork's LLRPBitList (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

import java.util.BitSet;

/**
 * Growable list of bits in network order: index 0 is the most significant bit of the first byte.
 */
public class LLRPBitList {

    private final BitSet bits = new BitSet();
    private int length;

    public LLRPBitList() {
    }

    /**
     * All bits of the array, 8 per byte.
     */
    public LLRPBitList(byte[] bytes) {
        for (byte b : bytes) {
            append(b & 0xFF, 8);
        }
    }

    public void append(LLRPBitList other) {
        for (int i = 0; i < other.length; i++) {
            bits.set(length + i, other.bits.get(i));
        }
        length += other.length;
    }

    /**
     * Appends the low width bits of value, most significant first.
     */
    void append(long value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            bits.set(length++, ((value >>> i) & 1) == 1);
        }
    }

    /**
     * @param from first bit
     * @param length number of bits (not an end index)
     * @throws IllegalArgumentException if the range does not lie inside the list
     */
    public LLRPBitList subList(Integer from, Integer length) {
        if (from < 0 || length < 0 || from + length > this.length) {
            throw new IllegalArgumentException("from plus sublist length longer than existing list");
        }
        LLRPBitList result = new LLRPBitList();
        for (int i = 0; i < length; i++) {
            result.bits.set(i, bits.get(from + i));
        }
        result.length = length;
        return result;
    }

    public boolean get(int i) {
        if (i < 0 || i >= length) {
            throw new IllegalArgumentException("bit " + i + " outside list of " + length);
        }
        return bits.get(i);
    }

    public int length() {
        return length;
    }

    /**
     * Reads the bits [from, from+width) as an unsigned number.
     */
    long toLong(int from, int width) {
        long value = 0;
        for (int i = from; i < from + width; i++) {
            value = (value << 1) | (bits.get(i) ? 1 : 0);
        }
        return value;
    }

    /**
     * A last partial byte is padded with zero bits.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[(length + 7) / 8];
        for (int i = 0; i < length; i++) {
            if (bits.get(i)) {
                result[i / 8] |= 0x80 >>> (i % 8);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LLRPBitList && ((LLRPBitList) o).length == length && ((LLRPBitList) o).bits.equals(bits);
    }

    @Override
    public int hashCode() {
        return bits.hashCode() * 31 + length;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(bits.get(i) ? '1' : '0');
        }
        return s.toString();
    }
}
