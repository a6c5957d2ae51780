// Stand-in for Zebra RFID API3 SDK's CableLossCompensation (not served by any registry): an antenna cable's length and loss.
package com.zebra.rfid.api3;
public class CableLossCompensation {
    private int antennaID, cableLengthInFeet, cableLossPer100Feet;

    public void setAntennaID(int antennaID) { this.antennaID = antennaID; }
    public int getCableLengthInFeet() { return cableLengthInFeet; }
    public void setCableLengthInFeet(int feet) { cableLengthInFeet = feet; }
    public int getCableLossPer100Feet() { return cableLossPer100Feet; }
    public void setCableLossPer100Feet(int loss) { cableLossPer100Feet = loss; }
}
