// Stand-in for the LTK fork's count-prefixed array base (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Array written as a 16-bit unsigned element count, then the elements, each elementWidth() bits.
 * The decoding constructor gets the slice that starts with the count.
 */
public abstract class LLRPArrayType extends LLRPType {

    protected long[] elements;

    protected abstract int elementWidth();

    protected void decode(LLRPBitList list) {
        int count = (int) list.toLong(0, 16);
        if (16 + count * elementWidth() > list.length()) {
            throw new IllegalArgumentException("array of " + count + " elements longer than its slice");
        }
        elements = new long[count];
        for (int i = 0; i < count; i++) {
            elements[i] = list.toLong(16 + i * elementWidth(), elementWidth());
        }
    }

    public LLRPBitList encodeBinary() {
        LLRPBitList result = new LLRPBitList();
        result.append(elements.length, 16);
        for (long e : elements) {
            result.append(e, elementWidth());
        }
        return result;
    }

    protected static long[] toLongs(int... values) {
        long[] result = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
