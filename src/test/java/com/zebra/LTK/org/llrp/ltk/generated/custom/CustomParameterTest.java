/*
 * Every listed custom parameter is filled through LtkValues.fill and round-tripped through
 * encodeBinary and its LLRPBitList constructor. The other tests cover decoding cases that a full
 * fill would not reach. One is a parameter that holds only its second optional child. Another is a
 * generic op spec whose two mixed lists must come back separate. The last is trailing data whose
 * first bytes could be taken for a count.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom;

import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.*;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import org.junit.Test;

import static com.zebra.LTK.org.llrp.ltk.generated.custom.LtkValues.*;
import static org.junit.Assert.*;

/**
 * Custom parameters: encode to LLRP binary and decode back.
 */
public class CustomParameterTest {

    /**
     * Every class listed here needs a public no-argument constructor and an LLRPBitList
     * constructor, because the round trip builds and decodes it by reflection.
     */
    static final Class<?>[] PARAMETERS = {
        AntennaVSWRTableEntry.class, BrandIDCheckStatus.class, ChannelVSWRTableEntry.class, MotoC1G2ExtendedPC.class,
        MotoC1G2LLRPCapabilities.class, MotoC1G2ReadBuffer.class, MotoC1G2ReadBufferOpSpecResult.class,
        MotoC1G2Recommission.class, MotoFujitsuBurstWriteOpSpecResult.class, MotoFujitsuChangeBlockLock.class,
        MotoFujitsuChangeBlockLockOpSpecResult.class, MotoFujitsuChangeBlockOrAreaGroupPassword.class,
        MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult.class, MotoFujitsuChangeWordLock.class,
        MotoFujitsuChangeWordLockOpSpecResult.class, MotoFujitsuReadBlockLock.class,
        MotoFujitsuReadBlockLockOpSpecResult.class, MotoGeneralCapabilities.class, MotoGeneralGetParams.class,
        MotoGeneralRequestCapabilities.class, MotoGenericCustomOpSpec.class, MotoGenericCustomOpSpecResult.class,
        MotoGenericParamData.class, MotoGenericParamValue.class, MotoGenericParameter.class,
        MotoGenericResponseSpec.class, MotoImpinjQT.class, MotoImpinjQTOpSpecResult.class,
        MotoTagReadResultParameters.class, MotoTagReportContentSelector.class, MotoTagReportMode.class,
        MotoTagZoneID.class, MotoTagZoneName.class, MotoTimeLimitParams.class, MotoTimeWindowSizeParams.class,
        MotoTransitionResultParameters.class, MotoTransitionSlopeTable.class, MotoUSBHostParams.class,
        MotoUTCTimestamp.class, MotoVersion.class, MotoVersionList.class, MotoZoneAntennaSequence.class,
        MotoZoneAntennaSequenceList.class, Motozone.class, MovingStationaryTagReport.class,
        NXPBrandIDCheckConfig.class, QTData.class, ZebraDistance.class, ZebraROSpecStartTrigger.class,
        ZebraROSpecStopTrigger.class, ZebraROTriggerSpec.class, ZebraTimelapseStart.class, ZebraTimelapseStop.class,
    };

    /** Job 1: every parameter, all fields, nested parameters and non-empty arrays set, decodes to equal values. */
    @Test
    public void everyParameterRoundTrips() throws Exception {
        for (Class<?> c : PARAMETERS) {
            Custom original = (Custom) fill(c);
            LLRPBitList bits = original.encodeBinary();
            // Decoding goes through the class's own bit-list constructor, so the class under test
            // decides the layout, not Custom.
            Custom decoded = (Custom) c.getConstructor(LLRPBitList.class).newInstance(bits);
            assertSameFields(original, decoded);
            assertEquals(c.getSimpleName(), bits, decoded.encodeBinary());
        }
    }

    /** Optional children are told apart by subtype: a lone second child is not taken for the first. */
    @Test
    public void loneSecondChildIsDecodedAsItself() throws Exception {
        ZebraROSpecStartTrigger start = new ZebraROSpecStartTrigger();
        // The first optional child is left unset, so the distance is the only child encoded, and
        // the null check below tests where it lands.
        start.setZebraDistance(fill(ZebraDistance.class));
        ZebraROSpecStartTrigger startBack = new ZebraROSpecStartTrigger(start.encodeBinary());
        assertNull(startBack.getZebraTimelapseStart());
        assertSameFields(start, startBack);

        ZebraROTriggerSpec spec = new ZebraROTriggerSpec();
        // This is the same case one level up: only the stop trigger is set, so the start-trigger
        // getter must come back null.
        spec.setZebraROSpecStopTrigger(fill(ZebraROSpecStopTrigger.class));
        ZebraROTriggerSpec specBack = new ZebraROTriggerSpec(spec.encodeBinary());
        assertNull(specBack.getZebraROSpecStartTrigger());
        assertSameFields(spec, specBack);
    }

    /** Param specs and response specs of a generic op spec come back in their own lists. */
    @Test
    public void genericOpSpecKeepsParamAndResponseSpecsApart() throws Exception {
        // fill puts one MotoGenericParamValue and then one MotoGenericParamData in the param-spec
        // list, from the MotoGenericParamSpec case in LtkValues.value. It also puts two entries in
        // the response list. The decoded lists must therefore hold exactly 2 and 2, in that order.
        MotoGenericCustomOpSpec spec = fill(MotoGenericCustomOpSpec.class);
        MotoGenericCustomOpSpec back = new MotoGenericCustomOpSpec(spec.encodeBinary());
        assertEquals(2, back.getMotoGenericParamSpecList().size());
        assertTrue(back.getMotoGenericParamSpecList().get(0) instanceof MotoGenericParamValue);
        assertTrue(back.getMotoGenericParamSpecList().get(1) instanceof MotoGenericParamData);
        assertEquals(2, back.getMotoGenericResponseSpecList().size());
    }

    /** Data that runs to the end of the parameter is kept whole, whatever its first bytes are. */
    @Test
    public void bytesToEndDataIsKeptWhole() {
        // The cases are an empty array, high bytes, leading zero bytes, and 0 followed by 1. Each
        // one must come back byte for byte.
        for (byte[] data : new byte[][] {{}, {(byte) 0xAB, (byte) 0xCD}, {0, 0, 0x55}, {0, 1}}) {
            MotoGenericParamData p = new MotoGenericParamData();
            // The bit count is set to match the data at 8 bits per byte, for example 16 for two
            // bytes.
            p.setNumberOfBits(new UnsignedShort(8 * data.length));
            p.setData(new BytesToEnd_HEX(data));
            assertArrayEquals(data, new MotoGenericParamData(p.encodeBinary()).getData().toByteArray());
        }
    }
}
