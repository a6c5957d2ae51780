// Stand-in for Zebra RFID API3 SDK's Notification_StopOperation (not served by any registry): the reader stopped an inventory.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_StopOperation extends Notification {

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.STOPOPERATION;
    }
}
