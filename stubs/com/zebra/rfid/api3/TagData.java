// Stand-in for Zebra RFID API3 SDK's TagData (not served by any registry): one tag report.
package com.zebra.rfid.api3;

public class TagData {
    public String m_sTagID;
    public short m_PeakRSSI;
    public short m_AntennaID, m_PhaseInfo;
    public int m_PC, m_TagSeenCount, m_nMemoryBankDataOffset, m_nNumWordsWritten;
    public String m_sCRC, m_Channel, m_TID, m_User, m_ResponseData, m_MemoryBankData, m_PermaLockData;
    public boolean m_bContainsLocationInfo, m_brandIDStatus;
    public ACCESS_OPERATION_CODE m_eOpCode;
    public ACCESS_OPERATION_STATUS m_eOpStatus;
    public MEMORY_BANK m_eMemoryBank;
    public GEN2V2_OPERATION_CODE m_eG2v2OpCode;
    public GEN2V2_OPERATION_STATUS m_eG2v2Status;
    public SeenTime SeenTime = new SeenTime();
    public LocationInfo LocationInfo;

    public String getTagID() {
        return m_sTagID;
    }

    public short getPeakRSSI() {
        return m_PeakRSSI;
    }
}
