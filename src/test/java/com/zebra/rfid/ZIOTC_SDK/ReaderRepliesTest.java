/*
 * These tests check reply and command classes against JSON. Tag access results are matched by
 * position to the operations of the request queued in ProtocolZIOTC.accessInfoQ. Commands must
 * round-trip through their text form and build JSON only from what was set, and replies must
 * report their own kind. The class runs under Robolectric, which supplies Android classes such as
 * org.json to a local test.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.AccessOperationParams;
import com.zebra.rfid.api3.AccessReqInfo;
import com.zebra.rfid.api3.GPITrigger;
import com.zebra.rfid.api3.MEMORY_BANK;
import com.zebra.rfid.api3.ProtocolZIOTC;
import com.zebra.rfid.api3.TagAccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * The decoding of reader replies (access results per operation that the pending request names, start triggers) and
 * the forms that commands build.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRepliesTest {

    @Test
    public void accessResultsAreDecodedPerRequestedOperation() throws Exception {
        AccessOperationParams params = new AccessOperationParams();
        params.m_ReadAccessParams = new TagAccess().new ReadAccessParams();
        params.m_WriteAccessParams = new TagAccess().new WriteAccessParams();
        // The request has three operations set by index: a read and two writes. The reply's three
        // accessResults line up with them in that order.
        AccessReqInfo request = new AccessReqInfo(3);
        request.set(0, "read", params, "E200");
        request.set(1, "write", params, "12345678");
        request.set(2, "write", params, "1234");
        // The queue is static, so clearing it first leaves this request alone in it, and the
        // finally clears it again so it does not reach other tests.
        ProtocolZIOTC.accessInfoQ.clear();
        ProtocolZIOTC.accessInfoQ.add(request);
        try {
            Response_TagData tag = Response_TagData.FromJson(new JSONObject("{\"data\":{\"eventNum\":\"1\",\"idHex\":\"E200\","
                    + "\"accessResults\":[\"3000ABCD\",\"ACCESS_SUCCESS\",\"Tag CRC error\"]}}"));
            // Each result keeps the position of its request: the hex for the read, ACCESS_SUCCESS
            // for the first write and the error text for the second.
            AcessOperation read = tag.tagAcessOprations[0], written = tag.tagAcessOprations[1], failed = tag.tagAcessOprations[2];
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(read.operationStatus));
            assertEquals("3000ABCD", read.memoryBankData);
            assertSame(MEMORY_BANK.MEMORY_BANK_EPC, MEMORY_BANK.GetMemoryBankValue(read.memoryBank));
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(written.operationStatus));
            assertSame(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE, ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(written.opration));
            assertEquals(2, written.wordsOperationSucceeded);
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_TAG_CRC_ERROR, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(failed.operationStatus));
        } finally {
            ProtocolZIOTC.accessInfoQ.clear();
        }
    }

    /** A command's text form parses back, its JSON builds from what was set, its name and login address are its own. */
    @Test
    public void commandsBuildWhatWasSet() throws Exception {
        Command_GetDeviceInfo info = new Command_GetDeviceInfo(), infoBack = new Command_GetDeviceInfo();
        info.setCradleStatus(true);
        // ToString and FromString must agree: the cradle flag set on one instance comes back on a
        // fresh instance.
        infoBack.FromString(info.ToString());
        assertTrue(infoBack.getOnCradleStatus());
        Command_Wpaconfig wpa = new Command_Wpaconfig(), wpaBack = new Command_Wpaconfig();
        wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_SCAN);
        wpaBack.FromString(wpa.ToString());
        // An enum value is set, but the text form reads back as the string "scan".
        assertEquals("scan", wpaBack.get_wpaconfigCommand());

        Command_SetRegulatory region = new Command_SetRegulatory();
        region.setregion("EU");
        // Enabled channels are set but must not appear in the JSON; only the region is expected.
        region.setenabledchannels("865700");
        assertEquals("{\"region\":\"EU\"}", region.ToJsonString());
        Command_SetStartTrigger immediate = new Command_SetStartTrigger();
        immediate.setRadioStartConditionsType("IMMEDIATE");
        // An IMMEDIATE start trigger must not read back as a GPI trigger.
        assertFalse(Response_StartTrigger.FromJson(new JSONObject(immediate.ToJsonString())).isGpis());

        Command_Connect connect = new Command_Connect();
        connect.seturi("reader:443");
        // seturi takes the host and port, and geturi returns the full HTTPS login address built
        // around them.
        assertEquals("https://reader:443/cloud/localRestLogin", connect.geturi());
        assertEquals("SetAntennaConfiguration", new Command_SetAntennaConfiguration().getCommandName());
    }

    /** A GPI start trigger reads back as one; a reply reports its own kind. */
    @Test
    public void repliesReadTheirOwnKind() throws Exception {
        Command_SetStartTrigger command = new Command_SetStartTrigger();
        command.setRadioStartConditionsType("GPI");
        command.getGPI(new GPITrigger[] {new GPITrigger()});
        Response_StartTrigger trigger = Response_StartTrigger.FromJson(new JSONObject(command.ToJsonString()));
        assertTrue(trigger.isGpis());
        // An empty JSON object still gives ANTENNARFCONFIG, so the reply type does not depend on
        // the JSON content.
        assertSame(RESPONSE_TYPE.ANTENNARFCONFIG, Response_AntennaRFConfig.FromJson(new JSONObject("{}"), (short) 1).getResponseType());
    }
}
