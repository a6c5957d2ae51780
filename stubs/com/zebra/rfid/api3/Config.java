// Stand-in for Zebra RFID API3 SDK's Config (not served by any registry): a reader's settings.
package com.zebra.rfid.api3;

public class Config {
    public void setTriggerMode(ENUM_TRIGGER_MODE mode, boolean enable) {
    }
}
