// Stand-in for Zebra RFID API3 SDK's Notification_CradleEvent (not served by any registry): the reader was put on or taken off its cradle.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_CradleEvent extends Notification {
    public String Cause = "";
    public Boolean onCradle = false;

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.CRADLEEVENT;
    }
}
