// Stand-in for Zebra barcode scanner SDK's SDKHandler (not served by any registry): finds the scanner attached
// to the device (the stand-in standin.SledScanner), opens and closes a session with it and hands each barcode
// it reads in session to the delegate.
package com.zebra.scannercontrol;

import android.content.Context;

import java.util.ArrayList;

import standin.SledScanner;

public class SDKHandler {
    private IDcsSdkApiDelegate delegate;

    /**
     * The context is ignored in this stub, unlike the SDK's handler, which works through it to
     * reach the device's scanners.
     */
    public SDKHandler(Context context) {
    }

    public void dcssdkSetDelegate(IDcsSdkApiDelegate delegate) {
        this.delegate = delegate;
    }

    public ArrayList<DCSScannerInfo> dcssdkGetAvailableScannersList() {
        ArrayList<DCSScannerInfo> list = new ArrayList<>();
        SledScanner scanner = SledScanner.attached();
        if (scanner != null) {
            list.add(new DCSScannerInfo(scanner.id));
        }
        return list;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerID) {
        SledScanner scanner = SledScanner.attached();
        if (scanner == null || scanner.id != scannerID) {
            return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
        }
        boolean opened = scanner.open((data, type) -> {
            if (delegate != null) {
                delegate.dcssdkEventBarcode(data, type, scannerID);
            }
        });
        return opened ? DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS : DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerID) {
        SledScanner scanner = SledScanner.attached();
        if (scanner == null || scanner.id != scannerID) {
            return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
        }
        scanner.close();
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }
}
