// Stand-in for Zebra RFID API3 SDK's SeenTime (not served by any registry): when a tag was seen.
package com.zebra.rfid.api3;
public class SeenTime {
    private final UpTime upTime = new UpTime();

    public UpTime getUpTime() {
        return upTime;
    }
}
