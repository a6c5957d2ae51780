/*
 * Holds one zone ID with an ordered list of antenna IDs as a vendor custom parameter and converts
 * it to and from LLRP bits. Encoding appends the vendor identifier, subtype, zone ID and antenna
 * array in that order, and decoding reads the same order back from bit 0, so the two methods must
 * change together. The no-argument constructor presets vendor identifier 161 and subtype 701,
 * while the other constructors fill the fields from bits. MotoZoneAntennaSequenceList builds each
 * of its entries through the LLRPBitList constructor.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

public class MotoZoneAntennaSequence extends Custom {

    public final static int PARAMETER_SUBTYPE = 701;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(MotoZoneAntennaSequence.class);
    protected UnsignedShort zoneID;
    protected UnsignedShortArray antennaIDs;

    public MotoZoneAntennaSequence(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MotoZoneAntennaSequence(LLRPBitList list){
        decodeBinary(list);
    }

    public MotoZoneAntennaSequence(Custom custom){
        // Re-encodes the generic Custom and parses the resulting bits, so a Custom read elsewhere
        // can be viewed as this type.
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
        if (this.zoneID == null) {
            LOGGER.warn(" zoneID not set");
        }
        resultBits.append(zoneID.encodeBinary());
        if (this.antennaIDs == null) {
            LOGGER.warn(" antennaIDs not set");
        }
        resultBits.append(antennaIDs.encodeBinary());
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        int tempLength = 0;
        int tempCount = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.zoneID = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        posMarker += UnsignedShort.length();
        // The antenna count is read without advancing posMarker, because the array slice below
        // starts at this count field.
        UnsignedShort tempAntennaIDsCount = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        tempCount = tempAntennaIDsCount.toShort();
        // The slice covers the count field plus every element: with 16-bit elements and a 16-bit
        // count, a count of 3 gives 3*16+16 = 64 bits.
        tempLength = tempCount * UnsignedShortArray.length() + UnsignedShort.length();
        this.antennaIDs = new UnsignedShortArray(binary.subList(posMarker, tempLength));
        posMarker += tempLength;
        // Rounds the position up to the next byte boundary, so a 20-bit slice gets 4 padding bits
        // and ends at 24.
        if (tempLength % 8 > 0) {
            int padding = 8 - tempLength % 8;
            posMarker += padding;
        }
    }

    public void setZoneID(UnsignedShort zoneID) {
        this.zoneID = zoneID;
    }

    public void setAntennaIDs(UnsignedShortArray antennaIDs) {
        this.antennaIDs = antennaIDs;
    }

    public UnsignedShort getZoneID() {
        return this.zoneID;
    }

    public UnsignedShortArray getAntennaIDs() {
        return this.antennaIDs;
    }

    /**
     * Returns 0 whatever the content holds, so callers must not size this parameter from it.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "MotoZoneAntennaSequence";
    }
}
