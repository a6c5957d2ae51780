// Stand-in for Zebra RFID API3 SDK's CRADLE_EVENT (not served by any registry): cradle event data.
package com.zebra.rfid.api3;
public class CRADLE_EVENT {
    private String cause;
    private boolean onCradle;

    public void setCause(String cause) { this.cause = cause; }
    public void setOnCradle(boolean onCradle) { this.onCradle = onCradle; }
}
