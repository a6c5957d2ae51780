// Stand-in for Zebra RFID API3 SDK's GEN2V2_OPERATION_STATUS (not served by any registry): the outcome of a Gen2v2 operation.
package com.zebra.rfid.api3;
public enum GEN2V2_OPERATION_STATUS {
    G2V2_SUCCESS, G2V2_FAILURE;

    /** "OK" or any text containing "SUCCESS" is success. */
    public static GEN2V2_OPERATION_STATUS GetAccessOperationStatusValue(String result) {
        return result.equals("OK") || result.contains("SUCCESS") ? G2V2_SUCCESS : G2V2_FAILURE;
    }
}
