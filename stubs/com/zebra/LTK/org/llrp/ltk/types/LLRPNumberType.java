// Stand-in for the LTK fork's fixed-width number base (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Fixed-width big-endian number. A decoding constructor reads the whole slice it is given.
 */
public abstract class LLRPNumberType extends LLRPType {

    protected long number;

    protected abstract int width();

    protected abstract boolean isSigned();

    protected void decode(LLRPBitList list) {
        int bits = list.length();
        number = list.toLong(0, bits);
        if (isSigned() && bits == width() && bits < 64 && (number >> (bits - 1)) == 1) {
            number -= 1L << bits;
        }
    }

    @Override
    public LLRPBitList encodeBinary() {
        LLRPBitList result = new LLRPBitList();
        result.append(number, width());
        return result;
    }

    long toLong() {
        return number;
    }

    @Override
    public String toString() {
        return Long.toString(number);
    }
}
