// Stand-in for Zebra RFID API3 SDK's SoftwareUpdate (not served by any registry): runs a software update on the connected reader.
package com.zebra.rfid.api3;
import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SoftwareUpdate {
    private boolean updated;

    /**
     * Serves the file on port 1080 and has the connected reader fetch it from this device's address on the reader's
     * network; a missing file or no connected reader counts as failed.
     */
    public void Update(SoftwareUpdateInfo info) throws IOException {
        updated = false;
        if (API3Wrapper.protocol == null || info.path == null || !new File(info.path).isFile())
            return;
        String ip;
        try (DatagramSocket route = new DatagramSocket()) {
            route.connect(InetAddress.getByName(API3Wrapper.hostName), ziotcHTTPServer.PORT);
            ip = route.getLocalAddress().getHostAddress();
        }
        ziotcHTTPServer.getInstance().onStart();
        updated = API3Wrapper.protocol.UpdateFirmware(info.path, ip) == RFIDResults.RFID_API_SUCCESS;
    }

    /** true once Update succeeded. */
    public boolean getUpdateStatus() {
        return updated;
    }
}
