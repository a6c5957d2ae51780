/*
 * Carries three read-result values as a vendor Custom parameter with subtype 912: a reads count
 * for a trigger window, a timestamp and a confidence. The no-argument constructor fills in the
 * vendor identifier and subtype, so a caller only sets the three values before encoding. The two
 * other constructors fill every field, header included, from bits. encodeBinarySpecific writes
 * vendor identifier, subtype, readsDuringTriggerWindow, readTimeStamp and confidence in that
 * order, and decodeBinarySpecific reads them back in the same order, so the two methods must
 * change together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong_DATETIME;

public class MotoTagReadResultParameters extends Custom {

    public static final int PARAMETER_SUBTYPE = 912;

    private static final Logger LOGGER = Logger.getLogger(MotoTagReadResultParameters.class);

    /**
     * These three fields have no defaults, so they stay null until a setter or a decode fills
     * them.
     */
    protected UnsignedInteger readsDuringTriggerWindow;
    protected UnsignedLong_DATETIME readTimeStamp;
    protected UnsignedInteger confidence;


    public MotoTagReadResultParameters() {
        super();
        // These header values are written first by encodeBinarySpecific; the decoding constructors
        // do not set them here but take them from the stream instead.
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTagReadResultParameters(LLRPBitList binary) {
        decodeBinary(binary);
    }
    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam The parameter to convert
     */
    public MotoTagReadResultParameters(Custom customParam) {
        // Re-encodes the generic Custom and parses those bits with this class's fixed offsets, so
        // the Custom is expected to carry this exact field layout.
        decodeBinary(customParam.encodeBinary());
    }

    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();

        // A null field only logs a warning; the encodeBinary call on it that follows then throws
        // NullPointerException, so every field must be set before encoding.
        if (vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(this.vendorIdentifier.encodeBinary());
        if (parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(this.parameterSubtype.encodeBinary());

        if (this.readsDuringTriggerWindow == null) {
            LOGGER.warn(" readsDuringTriggerWindow not set");
        }
        resultBits.append(this.readsDuringTriggerWindow.encodeBinary());

        if (this.readTimeStamp == null) {
            LOGGER.warn(" readTimeStamp not set");
        }
        resultBits.append(this.readTimeStamp.encodeBinary());

        if (this.confidence == null) {
            LOGGER.warn(" confidence not set");
        }
        resultBits.append(this.confidence.encodeBinary());

        return resultBits;
    }


    /**
     * Walks a running offset through fixed-width fields, each slice starting at offset and
     * spanning that type's length() bits. For example, readTimeStamp starts at 3 *
     * UnsignedInteger.length() and confidence at 3 * UnsignedInteger.length() +
     * UnsignedLong_DATETIME.length().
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
        endIndex = offset + UnsignedInteger.length();
        this.readsDuringTriggerWindow = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        endIndex = offset + UnsignedLong_DATETIME.length();
        this.readTimeStamp = new UnsignedLong_DATETIME(binary.subList(offset, UnsignedLong_DATETIME.length()));
        offset += UnsignedLong_DATETIME.length();
        endIndex = offset + UnsignedInteger.length();
        this.confidence = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset = endIndex;
    }

    public void setReadsDuringTriggerWindow(UnsignedInteger readsDuringTriggerWindow) {
        this.readsDuringTriggerWindow = readsDuringTriggerWindow;
    }

    public void setReadTimeStamp(UnsignedLong_DATETIME readTimeStamp) {
        this.readTimeStamp = readTimeStamp;
    }

    public void setConfidence(UnsignedInteger confidence) {
        this.confidence = confidence;
    }

    public UnsignedInteger getReadsDuringTriggerWindow() {
        return readsDuringTriggerWindow;
    }

    public UnsignedLong_DATETIME getReadTimeStamp() {
        return readTimeStamp;
    }

    public UnsignedInteger getConfidence() {
        return confidence;
    }

    /**
     * Returns the constant 0 whatever the field values are.
     */
    public static Integer length() {

        return 0;
    }

    public String getName() {
        return "MotoTagReadResultParameters";
    }
}
