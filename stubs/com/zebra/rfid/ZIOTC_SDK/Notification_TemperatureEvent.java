// Stand-in for Zebra RFID API3 SDK's Notification_TemperatureEvent (not served by any registry): a temperature alarm.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_TemperatureEvent extends Notification {
    public String Cause = "";
    public Integer STM32Temp = 0;
    public Integer RadioPATemp = 0;

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.TEMPERATUREEVENT;
    }
}
