// Stand-in for Zebra RFID API3 SDK's BATTERY_EVENT (not served by any registry): battery event data.
package com.zebra.rfid.api3;
public class BATTERY_EVENT {
    private String cause;
    private int level;
    private boolean charging;

    public void setCause(String cause) { this.cause = cause; }
    public void setLevel(int level) { this.level = level; }
    public void setCharging(boolean charging) { this.charging = charging; }
}
