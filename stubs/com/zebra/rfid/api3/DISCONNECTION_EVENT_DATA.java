// Stand-in for Zebra RFID API3 SDK's DISCONNECTION_EVENT_DATA (not served by any registry): disconnection event data.
package com.zebra.rfid.api3;
public class DISCONNECTION_EVENT_DATA {
    private String readerName;

    public void setreadername(String readerName) { this.readerName = readerName; }
}
