package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoGeneralRequestCapabilitiesRequestedData;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * LLRP Parameter <code>MotoGeneralRequestCapabilities</code>.
 */
public class MotoGeneralRequestCapabilities extends Custom {

    /**
     * Only the no-argument constructor writes this subtype into the header. Decoded and copied
     * instances take the subtype from their bits instead.
     */
    public static final int PARAMETER_SUBTYPE = 50;

    private static final Logger LOGGER = Logger.getLogger(MotoGeneralRequestCapabilities.class);

    protected MotoGeneralRequestCapabilitiesRequestedData requestedData;

    /**
     * constructor. Sets parameter subtype and enterprise ID of this custom
     * parameter.
     */
    public MotoGeneralRequestCapabilities() {
        super();
        // decodeBinarySpecific replaces both header values, so the binary constructor leaves them
        // to decoding.
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * constructor from binary representation.
     * 
     * @param binary
     *            binary representation
     */
    public MotoGeneralRequestCapabilities(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * copy constructor.
     * 
     * @param custom
     *            parameter to be copied
     */
    public MotoGeneralRequestCapabilities(Custom custom) {
        /*
         * instead of cloning, use LLRP binary representation here...
         */
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // The write order here must mirror decodeBinarySpecific: vendor ID, subtype, then
        // requestedData. Otherwise an encoded instance no longer decodes to the same values.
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

        // requestedData must be non-null before encoding. The check logs a warning but does not
        // stop the append.
        if (this.requestedData == null) {

            LOGGER.warn(" requestedData not set");
        }

        result.append(this.requestedData.encodeBinary());

        return result;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {

        // The fields have fixed widths, so the slice must cover both header words plus
        // MotoGeneralRequestCapabilitiesRequestedData.length() bits.
        int offset = 0;

        // decode vendorIdentifier
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        // decode parameterSubtype
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode requestedData
        this.requestedData = new MotoGeneralRequestCapabilitiesRequestedData(binary.subList(offset, MotoGeneralRequestCapabilitiesRequestedData.length()));
        offset += MotoGeneralRequestCapabilitiesRequestedData.length();
    }

    /**
     * setter for requestedData.
     * 
     * @param requestedData
     *            requestedData value
     */
    public void setRequestedData(MotoGeneralRequestCapabilitiesRequestedData requestedData) {

        this.requestedData = requestedData;
    }

    /**
     * getter for requestedData.
     * 
     * @return requestedData value
     */
    public MotoGeneralRequestCapabilitiesRequestedData getRequestedData() {

        return this.requestedData;
    }

    /**
     * returns constant length of this parameter for a variable-length
     * parameter.
     * 
     * @return Integer representation of length
     */
    public static Integer length() {
        // Zero means no fixed length. The decoder reads fields one after another instead.
        return 0;
    }

    @Override
    public String getName() {
        return "MotoGeneralRequestCapabilities";
    }
}
