// Stand-in for Zebra RFID API3 SDK's IEvents (not served by any registry): event payloads handed to GetEventData.
package com.zebra.rfid.api3;
public class IEvents {
    public static class FirmwareUpdateEvent {
        private String status;
        private int imageDownloadProgress, overallUpdateProgress;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public int getImageDownloadProgress() { return imageDownloadProgress; }
        public void setImageDownloadProgress(int p) { imageDownloadProgress = p; }
        public int getOverallUpdateProgress() { return overallUpdateProgress; }
        public void setOverallUpdateProgress(int p) { overallUpdateProgress = p; }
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
