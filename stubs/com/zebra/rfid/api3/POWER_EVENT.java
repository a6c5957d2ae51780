// Stand-in for Zebra RFID API3 SDK's POWER_EVENT (not served by any registry): power event data.
package com.zebra.rfid.api3;
public class POWER_EVENT {
    private String cause;
    private float voltage, current, power;

    public void setCause(String cause) { this.cause = cause; }
    public void setVoltage(float v) { voltage = v; }
    public void setCurrent(float v) { current = v; }
    public void setPower(float v) { power = v; }
}
