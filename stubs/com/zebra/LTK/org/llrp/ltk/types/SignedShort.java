// Stand-in for the LTK fork's SignedShort type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * 16-bit two's complement number. A slice of another width (a 10-bit TLV type, a 7-bit TV type) is
 * read as an unsigned number of that width. Equal by value.
 */
public class SignedShort extends LLRPNumberType {

    public SignedShort(int value) {
        number = value;
    }

    public SignedShort(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 16;
    }

    protected int width() {
        return 16;
    }

    protected boolean isSigned() {
        return true;
    }
}
