// Stand-in for Zebra RFID API3 SDK's Notification_StartOperation (not served by any registry): the reader started an inventory.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_StartOperation extends Notification {

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.STARTOPERATION;
    }
}
