/*
 * Wraps a single UnsignedShort brand ID in a vendor custom parameter, with vendor identifier 161
 * and subtype 711 preset by the no-argument constructor. The encoder writes the vendor identifier,
 * subtype and brand ID, and the decoder reads those three fixed-width fields back in the same
 * order from bit 0.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class NXPBrandIDCheckConfig extends Custom {

    public final static int PARAMETER_SUBTYPE = 711;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(NXPBrandIDCheckConfig.class);
    protected UnsignedShort brandID;

    public NXPBrandIDCheckConfig(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public NXPBrandIDCheckConfig(LLRPBitList list){
        decodeBinary(list);
    }

    public NXPBrandIDCheckConfig(Custom custom){
        // Re-encodes the generic Custom and parses those bits as this type.
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(parameterSubtype.encodeBinary());
        if (this.brandID == null) {
            LOGGER.warn(" brandID not set");
        }
        resultBits.append(brandID.encodeBinary());
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        // The brand ID directly follows the two UnsignedInteger header fields, at offset 2 *
        // UnsignedInteger.length().
        this.brandID = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        posMarker += UnsignedShort.length();
    }

    public void setBrandID(UnsignedShort brandID) {
        this.brandID = brandID;
    }

    public UnsignedShort getBrandID() {
        return this.brandID;
    }

    /**
     * Returns 0 and is not derived from the brand ID's width.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "NXPBrandIDCheckConfig";
    }
}
