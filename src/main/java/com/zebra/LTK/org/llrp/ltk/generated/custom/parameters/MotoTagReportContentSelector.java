/*
 * Holds six one-bit enable flags behind the vendor header as a Custom parameter with subtype 708:
 * zone ID, zone name, antenna physical port config, phase, brand ID check status and GPS. Encoding
 * writes vendor identifier, subtype, the six flags in that order, and then the reserved bits.
 * Decoding reads the header and flags in the same order and leaves the reserved bits unread. The
 * no-argument constructor supplies only the header, so all six flags must be set through their
 * setters before encodeBinarySpecific runs.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTagReportContentSelector extends Custom {

    public static final int PARAMETER_SUBTYPE = 708;

    private static final Logger LOGGER = Logger.getLogger(MotoTagReportContentSelector.class);

    protected Bit enableZoneID;
    protected Bit enableZoneName;
    protected Bit enableAntennaPhysicalPortConfig;
    protected Bit enablePhase;
    protected Bit enableBrandIDCheckStatus;
    protected Bit enableGPS;
    /**
     * Padding appended after the six flags on every encode. This 26-bit list is created at field
     * initialisation, which runs in every constructor, and is never replaced, so decoding leaves
     * it as it was.
     */
    private BitList reserved0 = new BitList(26);


    public MotoTagReportContentSelector() {
        super();
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam The parameter to convert
     */
    public MotoTagReportContentSelector(Custom customParam) {
        // Re-encodes the generic Custom and parses those bits as this layout; reserved0 has
        // already been initialised by its field initialiser when this runs.
        decodeBinary(customParam.encodeBinary());
    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTagReportContentSelector(LLRPBitList binary) {
        decodeBinary(binary);
    }

    /**
     * The append order here is the wire order and must match decodeBinarySpecific; swapping two
     * flag appends would swap their meaning for the decoder.
     */
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();

        // A null field logs a warning and then its encodeBinary call throws NullPointerException.
        // The flags have no defaults, so this happens unless each setter was called or the object
        // was decoded.
        if (vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(this.vendorIdentifier.encodeBinary());
        if (parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(this.parameterSubtype.encodeBinary());

        if (this.enableZoneID == null) {
            LOGGER.warn(" enableZoneID not set");
        }
        resultBits.append(this.enableZoneID.encodeBinary());

        if (this.enableZoneName == null) {
            LOGGER.warn(" enableZoneName not set");
        }
        resultBits.append(this.enableZoneName.encodeBinary());

        if (this.enableAntennaPhysicalPortConfig == null) {
            LOGGER.warn(" enableAntennaPhysicalPortConfig not set");
        }
        resultBits.append(this.enableAntennaPhysicalPortConfig.encodeBinary());

        if (this.enablePhase == null) {
            LOGGER.warn(" enablePhase not set");
        }
        resultBits.append(this.enablePhase.encodeBinary());

        if (this.enableBrandIDCheckStatus == null) {
            LOGGER.warn(" enableBrandIDCheckStatus not set");
        }
        resultBits.append(this.enableBrandIDCheckStatus.encodeBinary());

        if (this.enableGPS == null) {
            LOGGER.warn(" enableGPS not set");
        }
        resultBits.append(this.enableGPS.encodeBinary());
        // The reserved bits always follow the last flag, so the block after the header is always
        // six flags plus the 26 reserved bits.
        resultBits.append(this.reserved0.encodeBinary());

        return resultBits;
    }


    /**
     * Reads the header, then the flags, at a running offset; flag n (counting from 0) starts at 2
     * * UnsignedInteger.length() + n * Bit.length(). For example, enablePhase starts at 2 *
     * UnsignedInteger.length() + 3 * Bit.length().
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
        endIndex = offset + Bit.length();
        this.enableZoneID = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        endIndex = offset + Bit.length();
        this.enableZoneName = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        endIndex = offset + Bit.length();
        this.enableAntennaPhysicalPortConfig = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        endIndex = offset + Bit.length();
        this.enablePhase = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        endIndex = offset + Bit.length();
        this.enableBrandIDCheckStatus = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        endIndex = offset + Bit.length();
        this.enableGPS = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();
        // The reserved span is only stepped over, not parsed, so whatever the stream holds in
        // those bits is discarded.
        endIndex = offset + this.reserved0.length();
        offset = endIndex;

    }

    /**
     * Each setter stores the given Bit as is, null included; a null flag only surfaces when
     * encoding.
     */
    public void setEnableZoneID(Bit enableZoneID) {
        this.enableZoneID = enableZoneID;
    }

    public void setEnableZoneName(Bit enableZoneName) {
        this.enableZoneName = enableZoneName;
    }

    public void setEnableAntennaPhysicalPortConfig(Bit enableAntennaPhysicalPortConfig) {
        this.enableAntennaPhysicalPortConfig = enableAntennaPhysicalPortConfig;
    }

    public void setEnablePhase(Bit enablePhase) {
        this.enablePhase = enablePhase;
    }

    public void setEnableBrandIDCheckStatus(Bit enableBrandIDCheckStatus) {
        this.enableBrandIDCheckStatus = enableBrandIDCheckStatus;
    }

    public void setEnableGPS(Bit enableGPS) {
        this.enableGPS = enableGPS;
    }

    public Bit getEnableZoneID() {
        return enableZoneID;
    }

    public Bit getEnableZoneName() {
        return enableZoneName;
    }

    public Bit getEnableAntennaPhysicalPortConfig() {
        return enableAntennaPhysicalPortConfig;
    }

    public Bit getEnablePhase() {
        return enablePhase;
    }

    public Bit getEnableBrandIDCheckStatus() {
        return enableBrandIDCheckStatus;
    }

    public Bit getEnableGPS() {
        return enableGPS;
    }

    /**
     * Returns the constant 0 regardless of the flags.
     */
    public static Integer length() {

        return 0;
    }

    public String getName() {
        return "MotoTagReportContentSelector";
    }
}
