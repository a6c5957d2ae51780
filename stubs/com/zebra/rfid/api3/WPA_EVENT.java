// Stand-in for Zebra RFID API3 SDK's WPA_EVENT (not served by any registry): Wi-Fi event data.
package com.zebra.rfid.api3;
public class WPA_EVENT {
    private String type, ssid;

    public void setType(String type) { this.type = type; }
    public void setssid(String ssid) { this.ssid = ssid; }
}
