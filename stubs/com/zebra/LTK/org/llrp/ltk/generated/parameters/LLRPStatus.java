// Stand-in for the LTK fork's LLRPStatus parameter (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.parameters;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.TLVParameter;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * LLRP status parameter (type 287): 16-bit status code and an error description. Optional field or
 * parameter error sub-parameters after the description are not read.
 */
public class LLRPStatus extends TLVParameter {

    public static final SignedShort TYPENUM = new SignedShort(287);

    private UnsignedShort statusCode;
    private UTF8String errorDescription;

    public LLRPStatus(UnsignedShort statusCode, UTF8String errorDescription) {
        this.statusCode = statusCode;
        this.errorDescription = errorDescription;
    }

    public LLRPStatus(LLRPBitList list) {
        decodeBinary(list);
    }

    public SignedShort getTypeNum() {
        return TYPENUM;
    }

    protected LLRPBitList encodeBinarySpecific() {
        LLRPBitList result = new LLRPBitList();
        result.append(statusCode.encodeBinary());
        result.append(errorDescription.encodeBinary());
        return result;
    }

    protected void decodeBinarySpecific(LLRPBitList binary) {
        statusCode = new UnsignedShort(binary.subList(0, UnsignedShort.length()));
        int bytes = new UnsignedShort(binary.subList(16, UnsignedShort.length())).toShort() & 0xFFFF;
        errorDescription = new UTF8String(binary.subList(16, 16 + bytes * UTF8String.length()));
    }

    /**
     * No fixed length: the parameter is TLV.
     */
    public static Integer length() {
        return 0;
    }

    public String getName() {
        return "LLRPStatus";
    }
}
