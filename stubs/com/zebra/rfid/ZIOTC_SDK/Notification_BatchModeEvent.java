// Stand-in for Zebra RFID API3 SDK's Notification_BatchModeEvent (not served by any registry): a batch-mode notification (not forwarded by ZIOTCHelper).
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_BatchModeEvent extends Notification {

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.BATCHMODE;
    }
}
