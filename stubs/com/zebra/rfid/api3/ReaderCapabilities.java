// Stand-in for Zebra RFID API3 SDK's ReaderCapabilities (not served by any registry): what a reader reported it can do.
package com.zebra.rfid.api3;

public class ReaderCapabilities {
    public int[] m_TransmitPowerLevelValues;
    public ReaderID ReaderID = new ReaderID();
    public SupportedRegions SupportedRegions = new SupportedRegions();
    public COMMUNICATION_STANDARD m_eCommunicationStandard;
    public int m_nNumAntennaSupported, m_nNumGPIPorts, m_nNumGPOPorts;
    public String m_sSerialNumber, m_sModelName, m_sFirwareVersion, m_sManufacturerName;

    public int[] getTransmitPowerLevelValues() {
        return m_TransmitPowerLevelValues;
    }
}
