// Stand-in for Zebra RFID API3 SDK's RegulatoryConfig (not served by any registry): a reader's active region, standard, channels and power range.
package com.zebra.rfid.api3;
/**
 * In this stub the hopping, channel-selectable and LBT flags can be set but not read back; region,
 * standard name and enabled channels have getters.
 */
public class RegulatoryConfig {
    public int minTransmitPowerLevelValue, maxTransmitPowerLevelValue;
    private String region, standardName;
    private String[] enabledChannels;
    private boolean hoppingOn, channelSelectable, lbtConfigurable;

    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public String getStandardName() { return standardName; }
    public void setStandardName(String standardName) { this.standardName = standardName; }
    public String[] getEnabledchannels() { return enabledChannels; }
    public void setEnabledChannels(String[] channels) { enabledChannels = channels; }
    public void setIsHoppingOn(boolean on) { hoppingOn = on; }
    public void setChannelSelectable(boolean selectable) { channelSelectable = selectable; }
    public void setLBTConfigurable(boolean configurable) { lbtConfigurable = configurable; }
    public void setMaxTransmitPowerLevelValue(int v) { maxTransmitPowerLevelValue = v; }
    public void setMinTransmitPowerLevelValue(int v) { minTransmitPowerLevelValue = v; }
}
