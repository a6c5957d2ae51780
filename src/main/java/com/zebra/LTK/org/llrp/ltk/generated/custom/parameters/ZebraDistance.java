/*
 * Wraps one UnsignedInteger value in a vendor custom parameter, with vendor identifier 161 and
 * subtype 804 preset by the no-argument constructor. Encoding appends the vendor identifier,
 * subtype and value. Decoding reads the same three fixed-width UnsignedInteger fields back from
 * bit 0, so the body spans three times UnsignedInteger.length() bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class ZebraDistance extends Custom {

    public final static int PARAMETER_SUBTYPE = 804;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(ZebraDistance.class);
    protected UnsignedInteger value;

    public ZebraDistance(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public ZebraDistance(LLRPBitList list){
        decodeBinary(list);
    }

    public ZebraDistance(Custom custom){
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
        if (this.value == null) {
            LOGGER.warn(" value not set");
        }
        resultBits.append(value.encodeBinary());
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        // The value is the third UnsignedInteger, at offset 2 * UnsignedInteger.length().
        this.value = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
    }

    public void setValue(UnsignedInteger value) {
        this.value = value;
    }

    public UnsignedInteger getValue() {
        return this.value;
    }

    /**
     * Returns 0 rather than the three-field width that decoding uses.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "ZebraDistance";
    }
}
