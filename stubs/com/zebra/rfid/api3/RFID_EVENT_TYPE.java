// Stand-in for Zebra RFID API3 SDK's RFID_EVENT_TYPE (not served by any registry): the kinds of reader event; getValue() is the event number (0 = none).
package com.zebra.rfid.api3;
public enum RFID_EVENT_TYPE {
    INVALID_NO_EVENT, TAG_READ_EVENT, INVENTORY_START_EVENT, INVENTORY_STOP_EVENT,
    HANDHELD_TRIGGER_EVENT, BATCH_MODE_EVENT, OPERATION_END_SUMMARY_EVENT, POWER_EVENT,
    BATTERY_EVENT, CRADLE_EVENT, WPA_EVENT, TEMPERATURE_ALARM_EVENT,
    INFO_EVENT, DISCONNECTION_EVENT, FIRMWARE_UPDATE_EVENT, HEARTBEAT_EVENT;

    public int getValue() {
        return ordinal();
    }
}
