// Stand-in for Zebra RFID API3 SDK's API3Wrapper (not served by any registry): the static facade that reader management calls go through to the connected reader's protocol.
package com.zebra.rfid.api3;
public class API3Wrapper {
    /** The protocol of the connected reader; null while none is connected. */
    static ProtocolAbstract protocol;

    public static RFIDResults SetActiveRegion(String region, String standard) {
        return protocol == null ? RFIDResults.RFID_COMM_OPEN_ERROR : protocol.SetActiveRegion(region, standard);
    }

    public static RFIDResults SetFrequencySetting(int readerHandle, boolean hopping, int[] channelIndices) {
        return protocol == null ? RFIDResults.RFID_COMM_OPEN_ERROR : protocol.SetFrequencySetting(readerHandle, hopping, channelIndices);
    }
}
