// Stand-in for Zebra barcode scanner SDK's DCSScannerInfo (not served by any registry): a scanner the SDK found.
package com.zebra.scannercontrol;

public class DCSScannerInfo {
    private int scannerID;

    public DCSScannerInfo(int scannerID) {
        this.scannerID = scannerID;
    }

    public int getScannerID() {
        return scannerID;
    }
}
