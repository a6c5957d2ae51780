// Stand-in for Zebra barcode scanner SDK's IDcsSdkApiDelegate (not served by any registry): the app's side of
// the SDK, told of each barcode a scanner in session reads.
package com.zebra.scannercontrol;

public interface IDcsSdkApiDelegate {
    /**
     * Only the barcode event is declared in this stub, unlike the SDK's delegate, which also
     * declares events such as dcssdkEventScannerAppeared and
     * dcssdkEventCommunicationSessionEstablished that its implementers must provide.
     */
    void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int fromScannerID);
}
