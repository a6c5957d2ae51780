// Stand-in for Zebra RFID API3 SDK's DeviceStatus (not served by any registry): a reader's status as GET /cloud/status reports it.
package com.zebra.rfid.api3;
import java.util.HashMap;

public class DeviceStatus {
    public int numOfAntennas;
    /** Antenna id -> its state text. */
    public HashMap<Integer, String> antennaStatus = new HashMap<>();
    public String radioActivity, temperature, powerNegotiation, powerSource, radioConnection, systemTime, uptime;
}
