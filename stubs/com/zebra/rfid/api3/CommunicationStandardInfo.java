// Stand-in for Zebra RFID API3 SDK's CommunicationStandardInfo (not served by any registry): the channels of one region's regulatory standard.
package com.zebra.rfid.api3;
public class CommunicationStandardInfo {
    public String m_sRregionName;
    public String m_sStandardName;
    public boolean m_bIsHoppingConfigurable;
    public int[] m_ChannelIndexList;
    public int[] m_ChannelFrequencyValueList;
}
