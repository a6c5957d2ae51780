// Stand-in for the LTK fork's UTCTimestamp parameter (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.parameters;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.TLVParameter;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong_DATETIME;

/**
 * LLRP UTC time stamp parameter (type 128): microseconds since the epoch.
 */
public class UTCTimestamp extends TLVParameter {

    public static final SignedShort TYPENUM = new SignedShort(128);

    private UnsignedLong_DATETIME microseconds;

    public UTCTimestamp(UnsignedLong_DATETIME microseconds) {
        this.microseconds = microseconds;
    }

    public UTCTimestamp(LLRPBitList list) {
        decodeBinary(list);
    }

    public SignedShort getTypeNum() {
        return TYPENUM;
    }

    protected LLRPBitList encodeBinarySpecific() {
        return microseconds.encodeBinary();
    }

    protected void decodeBinarySpecific(LLRPBitList binary) {
        microseconds = new UnsignedLong_DATETIME(binary.subList(0, UnsignedLong_DATETIME.length()));
    }

    /**
     * No fixed length: the parameter is TLV.
     */
    public static Integer length() {
        return 0;
    }

    public String getName() {
        return "UTCTimestamp";
    }
}
