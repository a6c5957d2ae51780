/*
 * Carries two UnsignedInteger delays, motionDelay and lostEventDelay, behind the vendor identifier
 * and subtype 909 as a Custom parameter. The no-argument constructor fills only the header, so
 * both delays must be set before encodeBinarySpecific writes the header, motionDelay and
 * lostEventDelay in that order. decodeBinarySpecific reads the same four UnsignedInteger-wide
 * fields back at consecutive offsets. The two methods together define the layout and must change
 * together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTimeLimitParams extends Custom {

    public static final int PARAMETER_SUBTYPE = 909;

    private static final Logger LOGGER = Logger.getLogger(MotoTimeLimitParams.class);

    /**
     * Both delays are raw UnsignedInteger values; this class applies no unit or range to them.
     */
    protected UnsignedInteger motionDelay;
    protected UnsignedInteger lostEventDelay;


    public MotoTimeLimitParams() {
        super();
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTimeLimitParams(LLRPBitList binary) {
        decodeBinary(binary);
    }
    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam #Custom to convert
     */
    public MotoTimeLimitParams(Custom customParam) {
        // Re-encodes the generic Custom and reads those bits as header plus the two delays.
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

        // Each missing delay is logged, and then its encodeBinary call throws
        // NullPointerException, so no partial encoding is returned.
        if (this.motionDelay == null) {
            LOGGER.warn(" motionDelay not set");
        }
        resultBits.append(this.motionDelay.encodeBinary());

        if (this.lostEventDelay == null) {
            LOGGER.warn(" lostEventDelay not set");
        }
        resultBits.append(this.lostEventDelay.encodeBinary());

        return resultBits;
    }


    /**
     * All four fields share one width, so field k (from 0) starts at k * UnsignedInteger.length():
     * motionDelay at 2 * UnsignedInteger.length() and lostEventDelay at 3 *
     * UnsignedInteger.length().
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
        this.motionDelay = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        endIndex = offset + UnsignedInteger.length();
        this.lostEventDelay = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset = endIndex;

    }

    /**
     * Each setter stores the reference as given; passing null defers the failure to encoding.
     */
    public void setMotionDelay(UnsignedInteger motionDelay) {
        this.motionDelay = motionDelay;
    }

    public void setLostEventDelay(UnsignedInteger lostEventDelay) {
        this.lostEventDelay = lostEventDelay;
    }

    public UnsignedInteger getMotionDelay() {
        return motionDelay;
    }

    public UnsignedInteger getLostEventDelay() {
        return lostEventDelay;
    }

    /**
     * Returns 0 whatever the delays hold.
     */
    public static Integer length() {

        return 0;
    }

    public String getName() {
        return "MotoTimeLimitParams";
    }
}
