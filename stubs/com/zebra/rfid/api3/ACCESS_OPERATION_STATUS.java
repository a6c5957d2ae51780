// Stand-in for Zebra RFID API3 SDK's ACCESS_OPERATION_STATUS (not served by any registry): the outcome of a tag access operation.
package com.zebra.rfid.api3;
public enum ACCESS_OPERATION_STATUS {
    ACCESS_SUCCESS, ACCESS_TAG_NON_SPECIFIC_ERROR, ACCESS_NO_RESPONSE_FROM_TAG, ACCESS_TAG_CRC_ERROR, ACCESS_TAG_INSUFFICIENT_POWER;

    /** "OK" and "ACCESS_SUCCESS" are success; the decoded failure texts map to their errors, anything else to non-specific. */
    public static ACCESS_OPERATION_STATUS GetAccessOperationStatusValue(String status) {
        if (status == null)
            return ACCESS_TAG_NON_SPECIFIC_ERROR;
        if (status.equals("OK") || status.contains("ACCESS_SUCCESS"))
            return ACCESS_SUCCESS;
        if (status.contains("no response from tag"))
            return ACCESS_NO_RESPONSE_FROM_TAG;
        if (status.contains("tag response crc error"))
            return ACCESS_TAG_CRC_ERROR;
        if (status.contains("tag insufficient power"))
            return ACCESS_TAG_INSUFFICIENT_POWER;
        return ACCESS_TAG_NON_SPECIFIC_ERROR;
    }
}
