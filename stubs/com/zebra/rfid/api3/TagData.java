// Stand-in for Zebra RFID API3 SDK's TagData (not served by any registry): one tag report.
package com.zebra.rfid.api3;

public class TagData {
    public String m_sTagID;
    public short m_PeakRSSI;

    public String getTagID() {
        return m_sTagID;
    }

    public short getPeakRSSI() {
        return m_PeakRSSI;
    }
}
