/*
 * Holds two fixed-size settings, a TagEventSelectorReportMovingTag value and a
 * strayTagModeratedTimeout UnsignedShort, as a vendor custom parameter. The no-argument
 * constructor presets vendor identifier 161 and subtype 126. Encoding appends the vendor
 * identifier, subtype, selector and timeout, and decoding reads the same sequence from bit 0 using
 * each type's static length(), so no counts or padding are involved. The two orders must match for
 * a value to survive an encode and decode.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.TagEventSelectorReportMovingTag;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MovingStationaryTagReport extends Custom {

    public final static int PARAMETER_SUBTYPE = 126;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(MovingStationaryTagReport.class);
    protected TagEventSelectorReportMovingTag reportMovingTag;
    protected UnsignedShort strayTagModeratedTimeout;

    public MovingStationaryTagReport(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MovingStationaryTagReport(LLRPBitList list){
        decodeBinary(list);
    }

    /**
     * Re-encodes the generic Custom and parses those bits as this type.
     */
    public MovingStationaryTagReport(Custom custom){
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
        if (this.reportMovingTag == null) {
            LOGGER.warn(" reportMovingTag not set");
        }
        resultBits.append(reportMovingTag.encodeBinary());
        if (this.strayTagModeratedTimeout == null) {
            LOGGER.warn(" strayTagModeratedTimeout not set");
        }
        resultBits.append(strayTagModeratedTimeout.encodeBinary());
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        // The selector's width comes from TagEventSelectorReportMovingTag.length(), so the timeout
        // starts right after however many bits that enumeration uses.
        this.reportMovingTag = new TagEventSelectorReportMovingTag(binary.subList(posMarker, TagEventSelectorReportMovingTag.length()));
        posMarker += TagEventSelectorReportMovingTag.length();
        this.strayTagModeratedTimeout = new UnsignedShort(binary.subList(posMarker, UnsignedShort.length()));
        // posMarker stops at the end of the timeout, and any bits past it are not read.
        posMarker += UnsignedShort.length();
    }

    public void setReportMovingTag(TagEventSelectorReportMovingTag reportMovingTag) {
        this.reportMovingTag = reportMovingTag;
    }

    public void setStrayTagModeratedTimeout(UnsignedShort strayTagModeratedTimeout) {
        this.strayTagModeratedTimeout = strayTagModeratedTimeout;
    }

    public TagEventSelectorReportMovingTag getReportMovingTag() {
        return this.reportMovingTag;
    }

    public UnsignedShort getStrayTagModeratedTimeout() {
        return this.strayTagModeratedTimeout;
    }

    /**
     * Returns 0 even though every field here has a fixed width.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "MovingStationaryTagReport";
    }
}
