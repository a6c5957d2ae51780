// Stand-in for Zebra RFID API3 SDK's RegionInfo (not served by any registry): one region a reader supports, with its standard and channels.
package com.zebra.rfid.api3;
public class RegionInfo {
    public String m_sName;
    public boolean m_bHoppingConfigurable;
    public boolean isChannelSelectable;
    public String[] m_SupportedChannels;
    private String standardName;
    private boolean lbtConfigurable;

    public String getName() { return m_sName; }
    public boolean isHoppingConfigurable() { return m_bHoppingConfigurable; }
    public String[] getSupportedChannels() { return m_SupportedChannels; }
    public String getStandardName() { return standardName; }
    public void setStandardName(String standardName) { this.standardName = standardName; }
    public void setLBTConfigurable(boolean lbtConfigurable) { this.lbtConfigurable = lbtConfigurable; }
}
