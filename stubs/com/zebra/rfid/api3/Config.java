// Stand-in for Zebra RFID API3 SDK's Config (not served by any registry): a reader's settings.
package com.zebra.rfid.api3;

public class Config {
    public Antennas Antennas = new Antennas();
    /** The connected reader's protocol; null while not connected. */
    ProtocolAbstract protocol;

    /** Hands the trigger mode to the reader when enabled; a reader without trigger modes keeps its own. */
    public void setTriggerMode(ENUM_TRIGGER_MODE mode, boolean enable) {
        if (protocol != null && enable)
            protocol.SetTriggerMode(0, mode);
    }

    public void resetFactoryDefaults() throws InvalidUsageException, OperationFailureException {
        if (protocol == null)
            throw new OperationFailureException("reader not connected");
        RFIDResults result = protocol.ResetConfigToFactoryDefaults(0);
        if (result != RFIDResults.RFID_API_SUCCESS)
            throw new OperationFailureException("resetFactoryDefaults: " + result);
    }
}
