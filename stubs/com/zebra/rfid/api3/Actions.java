// Stand-in for Zebra RFID API3 SDK's Actions (not served by any registry): reader actions of an RFIDReader.
package com.zebra.rfid.api3;
public class Actions {
    /** The connected reader's protocol; null while not connected. */
    ProtocolAbstract protocol;

    /** Reboots the reader. */
    public void reset() throws InvalidUsageException, OperationFailureException {
        if (protocol == null)
            throw new OperationFailureException("reader not connected");
        RFIDResults result = protocol.Reset(0);
        if (result != RFIDResults.RFID_API_SUCCESS)
            throw new OperationFailureException("reset: " + result);
    }
}
