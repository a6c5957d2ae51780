// Stand-in for Zebra RFID API3 SDK's INFO_EVENT (not served by any registry): informational event data.
package com.zebra.rfid.api3;
public class INFO_EVENT {
    private String cause;

    public void setCause(String cause) { this.cause = cause; }
}
