// Stand-in for Zebra RFID API3 SDK's TEMPERATURE_ALARM_DATA (not served by any registry): temperature alarm event data.
package com.zebra.rfid.api3;
public class TEMPERATURE_ALARM_DATA {
    private String cause;
    private int ambientTemp, paTemp;

    public void setCause(String cause) { this.cause = cause; }
    public void setAmbientTemp(int t) { ambientTemp = t; }
    public void setPATemp(int t) { paTemp = t; }
}
