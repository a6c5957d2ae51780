// Stand-in for Zebra RFID API3 SDK's Notification_FirmwareUpdate (not served by any registry): firmware update progress.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_FirmwareUpdate extends Notification {
    public String status = "";
    public Integer imageDownloadProgress = 0;
    public Integer overallUpdateProgress = 0;

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.FIRMWAREUPDATE;
    }
}
