// Stand-in for the LTK fork's Custom parameter (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.parameters;

import com.zebra.LTK.org.llrp.ltk.generated.interfaces.SpecParameter;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.TLVParameter;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * LLRP Custom parameter (type 1023): vendor identifier, subtype, then vendor data. Read as a generic
 * Custom the data is kept whole, so a subclass can decode it again through its (Custom)
 * constructor; subclasses write and read vendor identifier and subtype themselves.
 */
public class Custom extends TLVParameter implements SpecParameter {

    public static final SignedShort TYPENUM = new SignedShort(1023);

    protected UnsignedInteger vendorIdentifier;
    protected UnsignedInteger parameterSubtype;
    protected BytesToEnd_HEX data;

    public Custom() {
    }

    public Custom(LLRPBitList list) {
        decodeBinary(list);
    }

    public SignedShort getTypeNum() {
        return TYPENUM;
    }

    protected LLRPBitList encodeBinarySpecific() {
        LLRPBitList result = new LLRPBitList();
        result.append(vendorIdentifier.encodeBinary());
        result.append(parameterSubtype.encodeBinary());
        if (data != null) {
            result.append(data.encodeBinary());
        }
        return result;
    }

    protected void decodeBinarySpecific(LLRPBitList binary) {
        vendorIdentifier = new UnsignedInteger(binary.subList(0, UnsignedInteger.length()));
        parameterSubtype = new UnsignedInteger(binary.subList(32, UnsignedInteger.length()));
        data = new BytesToEnd_HEX(binary.subList(64, binary.length() - 64));
    }

    public String getName() {
        return "Custom";
    }

    public UnsignedInteger getVendorIdentifier() {
        return vendorIdentifier;
    }

    public UnsignedInteger getParameterSubtype() {
        return parameterSubtype;
    }

    public void setData(BytesToEnd_HEX data) {
        this.data = data;
    }

    public BytesToEnd_HEX getData() {
        return data;
    }
}
