/*
 * Wraps one MotoReportFormat value behind the vendor identifier and subtype 122 as a Custom
 * parameter. The no-argument constructor sets only the header, so reportFormat must be set before
 * encodeBinarySpecific writes the header and then the format. decodeBinarySpecific reads the same
 * three fields back in that order, either from a raw bit list or from a re-encoded Custom.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoReportFormat;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTagReportMode extends Custom {

    public static final int PARAMETER_SUBTYPE = 122;

    private static final Logger LOGGER = Logger.getLogger(MotoTagReportMode.class);

    protected MotoReportFormat reportFormat;


    public MotoTagReportMode() {
        super();
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTagReportMode(LLRPBitList binary) {
        decodeBinary(binary);
    }
    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam #Custom to convert
     */
    public MotoTagReportMode(Custom customParam) {
        // Re-encodes the generic Custom and reads those bits with this class's fixed offsets.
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

        // Logs when reportFormat is unset; encoding the null field after that throws
        // NullPointerException.
        if (this.reportFormat == null) {
            LOGGER.warn(" reportFormat not set");
        }
        resultBits.append(this.reportFormat.encodeBinary());

        return resultBits;
    }


    /**
     * The format is read at offset 2 * UnsignedInteger.length(), right after the header, and spans
     * MotoReportFormat.length() bits; this method reads nothing past it.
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
        endIndex = offset + MotoReportFormat.length();
        this.reportFormat = new MotoReportFormat(binary.subList(offset, MotoReportFormat.length()));
        offset += MotoReportFormat.length();
    }

    public void setReportFormat(MotoReportFormat reportFormat) {
        this.reportFormat = reportFormat;
    }

    public MotoReportFormat getReportFormat() {
        return reportFormat;
    }

    /**
     * Returns the constant 0, independent of reportFormat.
     */
    public static Integer length() {

        return 0;
    }

    public String getName() {
        return "MotoTagReportMode";
    }
}
