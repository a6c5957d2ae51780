package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoGeneralGetParamsRequestedData;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * LLRP Parameter <code>MotoGeneralGetParams</code>.
 */
public class MotoGeneralGetParams extends Custom {

    /**
     * Only the no-argument constructor writes this subtype into the header. Decoded and copied
     * instances keep whatever subtype their bits carried.
     */
    public static final int PARAMETER_SUBTYPE = 51;

    private static final Logger LOGGER = Logger.getLogger(MotoGeneralGetParams.class);

    protected MotoGeneralGetParamsRequestedData requestedData;

    /**
     * constructor. Sets parameter subtype and enterprise ID of this custom
     * parameter.
     */
    public MotoGeneralGetParams() {
        super();
        // decodeBinarySpecific overwrites both header values, so the binary constructor does not
        // set them.
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * constructor from binary representation.
     * 
     * @param binary
     *            binary representation
     */
    public MotoGeneralGetParams(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * copy constructor.
     * 
     * @param custom
     *            parameter to be copied
     */
    public MotoGeneralGetParams(Custom custom) {
        /*
         * instead of cloning, use LLRP binary representation here...
         */
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Fields are appended in the order decodeBinarySpecific reads them: vendor ID, subtype,
        // then requestedData. Changing one order without the other breaks the round trip.
        LLRPBitList result = new LLRPBitList();

        // add header
        if (this.vendorIdentifier == null) {

            LOGGER.warn(" vendorIdentifier not set");
        }
        result.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {

            LOGGER.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

        // requestedData must be set before encoding. This check only logs and does not skip the
        // append below.
        if (this.requestedData == null) {

            LOGGER.warn(" requestedData not set");
        }

        result.append(this.requestedData.encodeBinary());

        return result;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {

        // Every field is read at a fixed width, so the slice must hold the two header words plus
        // MotoGeneralGetParamsRequestedData.length() bits.
        int offset = 0;

        // decode vendorIdentifier
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        // decode parameterSubtype
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode requestedData
        this.requestedData = new MotoGeneralGetParamsRequestedData(binary.subList(offset, MotoGeneralGetParamsRequestedData.length()));
        offset += MotoGeneralGetParamsRequestedData.length();
    }

    /**
     * setter for requestedData.
     * 
     * @param requestedData
     *            requestedData value
     */
    public void setRequestedData(MotoGeneralGetParamsRequestedData requestedData) {

        this.requestedData = requestedData;
    }

    /**
     * getter for requestedData.
     * 
     * @return requestedData value
     */
    public MotoGeneralGetParamsRequestedData getRequestedData() {

        return this.requestedData;
    }

    /**
     * returns constant length of this parameter for a variable-length
     * parameter.
     * 
     * @return Integer representation of length
     */
    public static Integer length() {
        // Zero marks no fixed length. Decoding walks the fields in sequence and does not use this
        // value.
        return 0;
    }

    @Override
    public String getName() {
        return "MotoGeneralGetParams";
    }
}
