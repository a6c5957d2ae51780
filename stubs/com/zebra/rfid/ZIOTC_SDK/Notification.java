// Stand-in for Zebra RFID API3 SDK's Notification (not served by any registry): the base of every reader notification.
package com.zebra.rfid.ZIOTC_SDK;
public abstract class Notification {
    public abstract NOTIFICATION_TYPE getNotificationType();
}
