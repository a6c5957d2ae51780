// Stand-in for Zebra RFID API3 SDK's SoftwareUpdate (not served by any registry): runs a software update on the connected reader.
package com.zebra.rfid.api3;
public class SoftwareUpdate {
    private boolean updated;

    /** Hands the update to the connected reader's protocol; not connected counts as failed. */
    public void Update(SoftwareUpdateInfo info) {
        updated = API3Wrapper.protocol != null && API3Wrapper.protocol.UpdateSoftware(0, info) == RFIDResults.RFID_API_SUCCESS;
    }

    /** true once Update succeeded. */
    public boolean getUpdateStatus() {
        return updated;
    }
}
