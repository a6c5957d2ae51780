/*
 * Carries a single UnsignedShort zone ID behind the vendor identifier and subtype 706 as a Custom
 * parameter. encodeBinarySpecific appends the header and then zoneID, and decodeBinarySpecific
 * slices them back out at fixed offsets. The layout is therefore the header followed by
 * UnsignedShort.length() bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoTagZoneID extends Custom {

    public static final int PARAMETER_SUBTYPE = 706;

    private static final Logger LOGGER = Logger.getLogger(MotoTagZoneID.class);

    protected UnsignedShort zoneID;


    public MotoTagZoneID() {
        super();
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTagZoneID(LLRPBitList binary) {
        decodeBinary(binary);
    }
    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam #Custom to convert
     */
    public MotoTagZoneID(Custom customParam) {
        // Re-encodes the generic Custom and reads those bits as header plus zone ID.
        decodeBinary(customParam.encodeBinary());
    }

    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();

        if (vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(this.vendorIdentifier.encodeBinary());
        if (parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(this.parameterSubtype.encodeBinary());

        // An unset zoneID is logged and then dereferenced, which throws NullPointerException.
        if (this.zoneID == null) {
            LOGGER.warn(" zoneID not set");
        }
        resultBits.append(this.zoneID.encodeBinary());

        return resultBits;
    }


    /**
     * zoneID is the slice that starts at 2 * UnsignedInteger.length() and spans
     * UnsignedShort.length() bits.
     */
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int offset = 0;
        int endIndex = 0;
        endIndex = offset + UnsignedInteger.length();
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        endIndex = offset + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        endIndex = offset + UnsignedShort.length();
        this.zoneID = new UnsignedShort(binary.subList(offset, UnsignedShort.length()));
        offset = endIndex;

    }

    /**
     * Stores the value as given, with no check in this class.
     */
    public void setZoneID(UnsignedShort zoneID) {
        this.zoneID = zoneID;
    }

    public UnsignedShort getZoneID() {
        return zoneID;
    }

    public static Integer length() {

        // Returns 0 whatever zoneID holds.
        return 0;
    }

    public String getName() {
        return "MotoTagZoneID";
    }
}
