// Stand-in for Zebra RFID API3 SDK's AntennaInfo (not served by any registry): the antennas an operation runs on.
package com.zebra.rfid.api3;
public class AntennaInfo {
    private short[] antennaID;

    public short[] getAntennaID() { return antennaID; }
    public void setAntennaID(short[] antennaID) { this.antennaID = antennaID; }
}
