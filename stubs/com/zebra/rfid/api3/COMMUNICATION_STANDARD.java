// Stand-in for Zebra RFID API3 SDK's COMMUNICATION_STANDARD (not served by any registry): the regulatory standard a reader works under.
package com.zebra.rfid.api3;
public class COMMUNICATION_STANDARD {
    private final String name;

    public COMMUNICATION_STANDARD(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
