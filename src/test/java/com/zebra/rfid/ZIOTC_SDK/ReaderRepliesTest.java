package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.AccessOperationParams;
import com.zebra.rfid.api3.AccessReqInfo;
import com.zebra.rfid.api3.MEMORY_BANK;
import com.zebra.rfid.api3.ProtocolZIOTC;
import com.zebra.rfid.api3.TagAccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * The decoding of access results in a tag data reply, per operation that the pending request names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRepliesTest {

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
        } finally {
            ProtocolZIOTC.accessInfoQ.clear();
        }
    }
}
