// Stand-in for Zebra RFID API3 SDK's Notification_Heartbeat (not served by any registry): a reader heartbeat; the last one's data is kept in heartBeatObject.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_Heartbeat extends Notification {
    public static org.json.JSONObject heartBeatObject = new org.json.JSONObject();

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.HEARTBEAT;
    }
}
