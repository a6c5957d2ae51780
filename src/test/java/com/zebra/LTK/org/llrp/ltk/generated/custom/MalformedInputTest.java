/*
 * Hand-built hex inputs are fed to custom parameter and message constructors, and each refusal's
 * exception type is checked. Parameters must throw IllegalArgumentException and messages
 * InvalidLLRPMessageException. A missing required child must throw MissingParameterException. One
 * case also checks the exact message text, so changing that wording breaks the test.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom;

import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.exceptions.MissingParameterException;
import com.zebra.LTK.org.llrp.ltk.generated.custom.messages.MOTO_C2_COMMAND;
import com.zebra.LTK.org.llrp.ltk.generated.custom.messages.MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MotoGenericCustomOpSpecResult;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MovingStationaryTagReport;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.QTData;
import org.junit.Test;

import static com.zebra.LTK.org.llrp.ltk.generated.custom.LtkValues.bits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * Job 4: malformed input is refused with the exceptions the library declares.
 */
public class MalformedInputTest {

    @Test
    public void malformedParametersAreRefused() {
        // another TLV type, a length field that is not the slice's, a word count beyond the slice
        for (String hex : new String[] {"03FE0010000000A1000001E800011234", "03FF0011000000A1000001E800011234",
                "03FF0010000000A1000001E800021234", "03FF0004"}) {
            // The hex string is the assertion's message, so a failure names the input that was
            // accepted.
            assertThrows(hex, IllegalArgumentException.class, () -> new QTData(bits(hex)));
        }
        // an enumeration byte outside its values
        assertThrows(IllegalArgumentException.class,
                () -> new MovingStationaryTagReport(bits("03FF000F000000A10000007E020010")));
        // the refusal names the parameter
        assertEquals("MotoGenericCustomOpSpecResult: wrong type 1022", assertThrows(IllegalArgumentException.class,
                () -> new MotoGenericCustomOpSpecResult(bits("03FE0004"))).getMessage());
    }

    @Test
    public void malformedMessagesAreRefused() {
        // another message type, a length field that is not the array's, a short header, a string count beyond the body
        for (String hex : new String[] {"07FE0000001300000000000000A11000024142", "07FF0000001400000000000000A11000024142",
                "07FF000000", "07FF0000001300000000000000A11000094142"}) {
            // Each hex string goes through bits and then toByteArray, because the message
            // constructor tested here takes a byte array.
            assertThrows(hex, InvalidLLRPMessageException.class, () -> new MOTO_C2_COMMAND(bits(hex).toByteArray()));
        }
        // a UTCTimestamp where the LLRPStatus is required
        assertThrows(MissingParameterException.class, () -> new MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(
                bits("07FF0000001B00000000000000A10B0080000C0000000000000001").toByteArray()));
    }
}
