// Stand-in for Zebra RFID API3 SDK's ReaderCapabilities (not served by any registry): what a reader reported it can do.
package com.zebra.rfid.api3;

public class ReaderCapabilities {
    public int[] m_TransmitPowerLevelValues;

    public int[] getTransmitPowerLevelValues() {
        return m_TransmitPowerLevelValues;
    }
}
