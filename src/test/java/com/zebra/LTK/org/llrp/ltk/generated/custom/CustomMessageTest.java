/*
 * Each listed custom message is filled with test values and encoded, and its first 15 bytes are
 * compared with an expected header. The bytes are then decoded through both the byte-array and the
 * bit-list constructor. Each decoded copy must match the fields, version, message ID and subtype,
 * and must encode to the same bytes again.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom;

import com.zebra.LTK.org.llrp.ltk.generated.custom.messages.*;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import org.junit.Test;

import java.util.Arrays;

import static com.zebra.LTK.org.llrp.ltk.generated.custom.LtkValues.*;
import static org.junit.Assert.*;

/**
 * Job 2: custom messages encode with an LLRP custom message header and decode back.
 */
public class CustomMessageTest {

    static final Class<?>[] MESSAGES = {
        MOTO_C2_COMMAND.class, MOTO_C2_COMMAND_RESPONSE.class, MOTO_GET_RADIO_UPDATE_STATUS.class,
        MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE.class, MOTO_UPDATE_RADIO_FIRMWARE.class,
        MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE.class,
    };

    @Test
    public void everyMessageHasItsHeaderAndRoundTrips() throws Exception {
        for (Class<?> c : MESSAGES) {
            LLRPMessage original = (LLRPMessage) fill(c);
            original.setMessageID(new UnsignedInteger(0x01020304));
            byte[] bytes = original.encodeBinary();
            // Each class's public static subtype field gives the byte that the header and
            // getMessageSubtype must both carry.
            int subtype = ((UnsignedByte) c.getField("subtype").get(null)).toInteger();
            // The header is two fixed leading bytes, a 4-byte length equal to the whole encoding's
            // size, the message ID set above, four fixed bytes and the subtype. That is 2+4+4+4+1,
            // the 15 bytes compared below.
            String header = String.format("07FF%08X01020304000000A1%02X", bytes.length, subtype);
            assertEquals(c.getSimpleName(), header, hex(Arrays.copyOf(bytes, 15)));

            for (LLRPMessage decoded : new LLRPMessage[] {(LLRPMessage) c.getConstructor(byte[].class).newInstance(bytes),
                    (LLRPMessage) c.getConstructor(LLRPBitList.class).newInstance(new LLRPBitList(bytes))}) {
                assertSameFields(original, decoded);
                assertEquals(1, decoded.getVersion());
                assertEquals(new UnsignedInteger(0x01020304), decoded.getMessageID());
                assertEquals(new SignedByte(subtype), c.getMethod("getMessageSubtype").invoke(decoded));
                // Re-encoding must give identical bytes, which catches data that the getters do
                // not expose.
                assertArrayEquals(c.getSimpleName(), bytes, decoded.encodeBinary());
            }
        }
    }

}
