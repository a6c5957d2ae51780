// Stand-in for Zebra RFID API3 SDK's HANDHELD_TRIGGER_EVENT_TYPE (not served by any registry): whether the handheld trigger was pressed or released.
package com.zebra.rfid.api3;

public enum HANDHELD_TRIGGER_EVENT_TYPE {
    HANDHELD_TRIGGER_PRESSED,
    HANDHELD_TRIGGER_RELEASED
}
