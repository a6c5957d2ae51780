// Stand-in for Zebra RFID API3 SDK's FIRMWARE_UPDATE_EVENT_DATA (not served by any registry): firmware update progress event data.
package com.zebra.rfid.api3;
public class FIRMWARE_UPDATE_EVENT_DATA {
    private String status;
    private int imageDownloadProgress, overallUpdateProgress;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int getImageDownloadProgress() { return imageDownloadProgress; }
    public void setImageDownloadProgress(int p) { imageDownloadProgress = p; }
    public int getOverallUpdateProgress() { return overallUpdateProgress; }
    public void setOverallUpdateProgress(int p) { overallUpdateProgress = p; }
}
