// Stand-in for Zebra RFID API3 SDK's API3Wrapper (not served by any registry): the static facade that reader management calls go through to the connected reader's protocol.
package com.zebra.rfid.api3;
public class API3Wrapper {
    /** The protocol and address of the connected reader; null while none is connected. */
    static ProtocolAbstract protocol;
    static String hostName;

    /** Makes the region, with the given regulatory standard and all of its channels, the reader's active region. */
    public static RFIDResults SetActiveRegion(String region, String standard) {
        if (protocol == null)
            return RFIDResults.RFID_COMM_OPEN_ERROR;
        RegulatoryConfig config = new RegulatoryConfig();
        config.setRegion(region);
        config.setStandardName(standard);
        return protocol.SetRegulatoryConfig(0, config);
    }

    /** Enables the channels with these 1-based indices of the active region's channel list. */
    public static RFIDResults SetFrequencySetting(int readerHandle, boolean hopping, int[] channelIndices) {
        if (protocol == null)
            return RFIDResults.RFID_COMM_OPEN_ERROR;
        RegulatoryConfig config = new RegulatoryConfig();
        RFIDResults result = protocol.GetRegulatoryConfig(readerHandle, config);
        RegionInfo region = new RegionInfo();
        region.m_sName = config.getRegion();
        if (result != RFIDResults.RFID_API_SUCCESS || (result = protocol.GetRegionInfo(0, region)) != RFIDResults.RFID_API_SUCCESS)
            return result;
        String[] channels = new String[channelIndices.length];
        for (int i = 0; i < channels.length; i++) {
            if (channelIndices[i] < 1 || channelIndices[i] > region.m_SupportedChannels.length)
                return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            channels[i] = region.m_SupportedChannels[channelIndices[i] - 1];
        }
        config.setEnabledChannels(channels);
        return protocol.SetRegulatoryConfig(readerHandle, config);
    }
}
