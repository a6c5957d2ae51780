// Stand-in for the LTK fork's generated BrandIDCheckResultType enumeration (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Enumeration held in one unsigned byte. Its named values are not known here, so every byte value
 * is kept as read.
 */
public class BrandIDCheckResultType extends UnsignedByte implements LLRPEnumeration {

    public BrandIDCheckResultType(int value) {
        super(value);
    }

    /**
     * Reads the bits [start, start+length) of list.
     */
    public BrandIDCheckResultType(LLRPBitList list, int start, int length) {
        decodeBinary(list.subList(start, length));
    }

    public static int length() {
        return UnsignedByte.length();
    }
}
