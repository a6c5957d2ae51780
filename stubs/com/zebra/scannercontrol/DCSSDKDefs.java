// Stand-in for Zebra barcode scanner SDK's DCSSDKDefs (not served by any registry): the SDK's result codes.
package com.zebra.scannercontrol;

public class DCSSDKDefs {
    /**
     * The SDK's own result enum has further codes, such as DCSSDK_RESULT_SCANNER_NOT_AVAILABLE,
     * while every failure in this stub is DCSSDK_RESULT_FAILURE.
     */
    public enum DCSSDK_RESULT {
        DCSSDK_RESULT_SUCCESS,
        DCSSDK_RESULT_FAILURE
    }
}
