/*
 * Holds a zone as an ID, a UTF-8 name and an antenna ID array in a vendor custom parameter, with
 * vendor identifier 161 and subtype 700 preset by the no-argument constructor.
 * encodeBinarySpecific appends the vendor identifier, subtype, zone ID, name and antennas in that
 * order, and decodeBinarySpecific reads them back in the same order from bit 0. The name and the
 * antenna array each start with an UnsignedShort count that is part of their own slice. The
 * decoder rounds the position up to a byte boundary after each of them, so the next field starts
 * aligned.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

public class Motozone extends Custom {

    public final static int PARAMETER_SUBTYPE = 700;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(Motozone.class);
    protected UnsignedShort zoneID;
    protected UTF8String_UTF_8 zoneName;
    protected UnsignedShortArray antennaIDs;

    public Motozone(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public Motozone(LLRPBitList list){
        decodeBinary(list);
    }

    public Motozone(Custom custom){
        // Re-encodes the generic Custom and parses those bits as a Motozone.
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
        if (this.zoneName == null) {
            LOGGER.warn(" zoneName not set");
        }
        resultBits.append(zoneName.encodeBinary());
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
        // Read without advancing posMarker, because the string slice starts at this count field.
        UnsignedShort tempZoneNameCount = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        tempCount = tempZoneNameCount.toShort();
        // The slice is the count field plus count characters: a five-character name with 8-bit
        // characters and a 16-bit count takes 5*8+16 = 56 bits.
        tempLength = tempCount * UTF8String_UTF_8.length() + UnsignedShort.length();
        this.zoneName = new UTF8String_UTF_8(binary.subList(posMarker, tempLength));
        posMarker += tempLength;
        // Byte-aligns before the antenna count, so a 20-bit slice gets 4 bits of padding.
        if (tempLength % 8 > 0) {
            int padding = 8 - tempLength % 8;
            posMarker += padding;
        }
        // The antenna count begins at the aligned position after the name.
        UnsignedShort tempAntennaIDsCount = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        tempCount = tempAntennaIDsCount.toShort();
        // Three 16-bit antenna IDs give 3*16+16 = 64 bits, count included.
        tempLength = tempCount * UnsignedShortArray.length() + UnsignedShort.length();
        this.antennaIDs = new UnsignedShortArray(binary.subList(posMarker, tempLength));
        posMarker += tempLength;
        // The final alignment leaves posMarker at the byte-aligned end of the antenna array.
        if (tempLength % 8 > 0) {
            int padding = 8 - tempLength % 8;
            posMarker += padding;
        }
    }

    public void setZoneID(UnsignedShort zoneID) {
        this.zoneID = zoneID;
    }

    public void setZoneName(UTF8String_UTF_8 zoneName) {
        this.zoneName = zoneName;
    }

    public void setAntennaIDs(UnsignedShortArray antennaIDs) {
        this.antennaIDs = antennaIDs;
    }

    public UnsignedShort getZoneID() {
        return this.zoneID;
    }

    public UTF8String_UTF_8 getZoneName() {
        return this.zoneName;
    }

    public UnsignedShortArray getAntennaIDs() {
        return this.antennaIDs;
    }

    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "Motozone";
    }
}
