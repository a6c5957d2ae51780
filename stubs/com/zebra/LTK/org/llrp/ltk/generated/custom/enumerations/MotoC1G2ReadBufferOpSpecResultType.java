// Stand-in for the LTK fork's generated MotoC1G2ReadBufferOpSpecResultType enumeration (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Enumeration held in one unsigned byte. Its named values are not known here, so every byte value
 * is kept as read.
 */
public class MotoC1G2ReadBufferOpSpecResultType extends UnsignedByte implements LLRPEnumeration {

    public MotoC1G2ReadBufferOpSpecResultType(int value) {
        super(value);
    }

    public MotoC1G2ReadBufferOpSpecResultType(LLRPBitList list) {
        decodeBinary(list);
    }

    public static int length() {
        return UnsignedByte.length();
    }
}
