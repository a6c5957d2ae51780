// Stand-in for Zebra RFID API3 SDK's Notification_PowerEvent (not served by any registry): a power source notification.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_PowerEvent extends Notification {
    public String Cause = "";
    public Float Voltage = 0f;
    public Float Current = 0f;
    public Float Power = 0f;

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.POWEREVENT;
    }
}
