// Stand-in for Zebra RFID API3 SDK's RFIDReader (not served by any registry): one reader and its connection.
package com.zebra.rfid.api3;

public class RFIDReader {
    public Config Config = new Config();
    public ReaderCapabilities ReaderCapabilities = new ReaderCapabilities();
    public Actions Actions = new Actions();
    private final String hostName;
    private final int port;
    private final String password;
    private boolean connected;

    public RFIDReader(String hostName, int port, String password) {
        this.hostName = hostName;
        this.port = port;
        this.password = password;
    }

    public boolean isConnected() {
        return connected;
    }

    public void reconnect() {
        if (!connected) throw new IllegalStateException("not connected");
    }

    /** No transport is joined to readers yet, so connecting fails. */
    public void connect() throws InvalidUsageException, OperationFailureException {
        throw new OperationFailureException("no transport to reach " + hostName + ":" + port);
    }

    public void disconnect() throws InvalidUsageException, OperationFailureException {
        connected = false;
    }
}
