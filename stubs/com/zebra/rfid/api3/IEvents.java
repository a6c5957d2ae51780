// Stand-in for Zebra RFID API3 SDK's IEvents (not served by any registry): event payloads handed to GetEventData.
package com.zebra.rfid.api3;
public class IEvents {
    // The same progress fields as the event data ProtocolZIOTC keeps.
    public static class FirmwareUpdateEvent extends FIRMWARE_UPDATE_EVENT_DATA {
    }

    /** A handheld trigger event: value 1 = pressed, 0 = released; type 0 = RFID, 1 = scan, 2 = dual. */
    public static class HandheldTriggerEvent {
        private int value, type;

        public void set(Integer value, Integer type) {
            this.value = value;
            this.type = type == null ? 0 : type;
        }
        public HANDHELD_TRIGGER_EVENT_TYPE getHandheldEvent() {
            return value == 1 ? HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED : HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED;
        }
        public int getType() { return type; }
    }
}
