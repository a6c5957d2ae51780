// Stand-in for Zebra RFID API3 SDK's Notification_InfoEvent (not served by any registry): an informational reader notification.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_InfoEvent extends Notification {
    public String Cause = "";

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.INFOEVENT;
    }
}
