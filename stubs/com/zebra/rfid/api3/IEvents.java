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
}
