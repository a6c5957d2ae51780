// Stand-in for Zebra RFID API3 SDK's ReaderDevice (not served by any registry): a reader found by Readers.
package com.zebra.rfid.api3;

public class ReaderDevice {
    private final String name;
    private final RFIDReader reader;

    public ReaderDevice(String name, RFIDReader reader) {
        this.name = name;
        this.reader = reader;
    }

    public String getName() {
        return name;
    }

    public RFIDReader getRFIDReader() {
        return reader;
    }
}
