// Stand-in for Zebra RFID API3 SDK's Actions (not served by any registry): reader actions of an RFIDReader.
package com.zebra.rfid.api3;
public class Actions {
    /** The connected reader's protocol; null while not connected. */
    ProtocolAbstract protocol;
    public Inventory Inventory = new Inventory();

    public class Inventory {
        /** Starts reading tags: the reader takes the cached mode and starts. */
        public void perform() throws InvalidUsageException, OperationFailureException {
            check("perform", protocol().PerformInventory(0, null, null, null));
        }

        public void stop() throws InvalidUsageException, OperationFailureException {
            check("stop", protocol().StopInventory(0));
        }
    }

    private ProtocolAbstract protocol() throws OperationFailureException {
        if (protocol == null)
            throw new OperationFailureException("reader not connected");
        return protocol;
    }

    private static void check(String what, RFIDResults result) throws OperationFailureException {
        if (result != RFIDResults.RFID_API_SUCCESS)
            throw new OperationFailureException(what + ": " + result);
    }

    /** Up to count of the tags read since the last call; empty when none. */
    public TagData[] getReadTags(int count) throws OperationFailureException {
        TagData[] tags = protocol().GetReadTags(0, null, count, false);
        return tags == null ? new TagData[0] : tags;
    }

    /** Reboots the reader. */
    public void reset() throws InvalidUsageException, OperationFailureException {
        check("reset", protocol().Reset(0));
    }
}
