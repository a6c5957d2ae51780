package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.AccessOperationParams;
import com.zebra.rfid.api3.AccessReqInfo;
import com.zebra.rfid.api3.MEMORY_BANK;
import com.zebra.rfid.api3.ProtocolZIOTC;
import com.zebra.rfid.api3.TagAccess;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * The rules of the stood-in ZIOTC types that the reader jobs run on: reply parsing, notification records,
 * the singulation and tag-metadata mappings and the decoding of access results.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRepliesTest {

    private static JSONObject reply(String command, String body) throws Exception {
        return new JSONObject().put("command", command).put("responseCode", 200).put("response", body);
    }

    @Test
    public void statusAndGpoRepliesAreParsed() throws Exception {
        Response_ReaderStatus status = Response_ReaderStatus.FromJson(
                reply("COMMAND_GETSTATUS", "{\"radioActivity\":\"inactive\",\"antennas\":{\"1\":\"connected\",\"2\":\"disconnected\"}}"));
        assertEquals("2", status.readerStatus.get("numAntennasSupported"));
        assertEquals("disconnected", status.readerStatus.get("Antenna_2"));
        assertEquals("inactive", status.readerStatus.get("radioActivity"));
        // a count the reader gives wins over the size of "antennas"
        status = Response_ReaderStatus.FromJson(reply("COMMAND_GETSTATUS", "{\"numAntennasSupported\":4,\"antennas\":{\"1\":\"connected\"}}"));
        assertEquals("4", status.readerStatus.get("numAntennasSupported"));

        Response_GpoState gpo = Response_GpoState.FromJson(reply("COMMAND_GETGPOSTATE", "{\"1\":\"HIGH\",\"2\":\"LOW\",\"3\":\"LOW\"}"));
        assertEquals(3, gpo.GpoState.size());
        assertEquals("HIGH", gpo.GpoState.get(1));
    }

    @Test
    public void notificationRecordsBecomeTheirNotifications() throws Exception {
        Notification n = NotificationFactory.getNotificationInstance(
                new JSONObject("{\"component\":\"RFID\",\"type\":\"trigger\",\"data\":\"TriggerValue:press,TriggerType:rfid\"}"));
        assertSame(ENUM_TRIGGER_ID.TRIGGER_PRESS, ((Notification_TriggerEvent) n).TriggerValue);
        assertSame(ENUM_TRIGGER_TYPE.TRIGGER_RFID, ((Notification_TriggerEvent) n).TriggerType);
        n = NotificationFactory.getNotificationInstance(
                new JSONObject("{\"component\":\"RFID\",\"type\":\"TRIGGER\",\"data\":\"TriggerValue:release,TriggerType:scan\"}"));
        assertSame(ENUM_TRIGGER_ID.TRIGGER_RELEASE, ((Notification_TriggerEvent) n).TriggerValue);
        assertSame(ENUM_TRIGGER_TYPE.TRIGGER_SCAN, ((Notification_TriggerEvent) n).TriggerType);

        assertTrue(NotificationFactory.getNotificationInstance(new JSONObject("{\"component\":\"RFID\",\"type\":\"stop\"}"))
                instanceof Notification_StopOperation);
        // fields a record leaves out are never null: ZIOTCHelper queues them
        Notification_PowerEvent power = (Notification_PowerEvent) NotificationFactory.getNotificationInstance(
                new JSONObject("{\"component\":\"power\",\"type\":\"power\",\"data\":{\"voltage\":12.5}}"));
        assertEquals(12.5f, power.Voltage, 0f);
        assertNotNull(power.Cause);
        assertNotNull(power.Current);
        assertNull(NotificationFactory.getNotificationInstance(new JSONObject("{\"component\":\"RFID\",\"type\":\"other\"}")));
    }

    @Test
    public void singulationSettingsMapToTheQueryAndBack() throws Exception {
        // SetSingulationControl builds the query from the api3 numbers, GetSingulationControl maps the JSON back
        Command_SetQueryParams params = new Command_SetQueryParams();
        params.setQuerySession(ENUM_SESSION.getEnum("2"));
        params.setQueryTarget(ENUM_STATE.getEnum("1"));
        params.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_DEASSERTED);
        JSONObject query = new JSONObject(params.ToJsonString()).getJSONArray("query").getJSONObject(0);
        assertEquals(2, ENUM_SESSION.getIntValue(query.getString("session")));
        assertEquals(1, ENUM_STATE.getIntValue(query.getString("target")));
        assertEquals(1, ENUM_SL_FLAG.getIntValue(query.getString("sel")));
        assertEquals(-1, ENUM_SESSION.getIntValue("S9"));
    }

    @Test
    public void tagMetaDataRoundTrips() throws Exception {
        Param_ReportConfig config = new Param_ReportConfig();
        config.setRSSI(true);
        config.setPC(true);
        config.setTID(true);
        Command_SetReportConfig command = new Command_SetReportConfig();
        command.ReportConfig = config;
        JSONArray tagMetaData = new JSONObject(command.ToJsonString()).getJSONArray("tagMetaData");
        Param_ReportConfig back = Response_ReportConfig.FromJson(tagMetaData).ReportConfig;
        assertTrue(back.isRSSI() && back.isPC() && back.isTID());
        assertFalse(back.isCRC() || back.isAntenna() || back.isSeenCount() || back.isUSER() || back.isPhase() || back.isChannel());
        assertNull(Response_ReportConfig.FromJson(null).ReportConfig);
    }

    @Test
    public void accessResultsAreDecodedPerRequestedOperation() throws Exception {
        AccessOperationParams params = new AccessOperationParams();
        params.m_ReadAccessParams = new TagAccess().new ReadAccessParams();
        params.m_WriteAccessParams = new TagAccess().new WriteAccessParams();
        AccessReqInfo request = new AccessReqInfo(3);
        request.set(0, "read", params, "E200");
        request.set(1, "write", params, "12345678");
        request.set(2, "write", params, "1234");
        ProtocolZIOTC.accessInfoQ.clear();
        ProtocolZIOTC.accessInfoQ.add(request);
        try {
            Response_TagData tag = Response_TagData.FromJson(new JSONObject("{\"data\":{\"eventNum\":\"1\",\"idHex\":\"E200\","
                    + "\"accessResults\":[\"3000ABCD\",\"ACCESS_SUCCESS\",\"Tag CRC error\"]}}"));
            AcessOperation read = tag.tagAcessOprations[0], written = tag.tagAcessOprations[1], failed = tag.tagAcessOprations[2];
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(read.operationStatus));
            assertEquals("3000ABCD", read.memoryBankData);
            assertSame(MEMORY_BANK.MEMORY_BANK_EPC, MEMORY_BANK.GetMemoryBankValue(read.memoryBank));
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(written.operationStatus));
            assertSame(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE, ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(written.opration));
            assertEquals(2, written.wordsOperationSucceeded);
            assertSame(ACCESS_OPERATION_STATUS.ACCESS_TAG_CRC_ERROR, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(failed.operationStatus));
            assertSame(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE, ACCESS_OPERATION_CODE.GetAccessOperationCodeValue("blockerase"));
        } finally {
            ProtocolZIOTC.accessInfoQ.clear();
        }
    }
}
