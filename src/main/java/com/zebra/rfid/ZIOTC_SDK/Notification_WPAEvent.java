/*
 * Turns a comma-separated event string into a notification of type WPAEVENT that carries the raw
 * Type and ssid text. FromString splits the string, fetches each named entry through
 * ZIOTCUtil.GetNodeValue1 and copies it only when it is non-blank, so a missing entry leaves its
 * field null.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Notification_WPAEvent extends Notification {

    public String Type;
    public String ssid;

    // Constructor
    public Notification_WPAEvent(){ super();}

    @Override
    public NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.WPAEVENT;
    }
    public static Notification_WPAEvent FromString(String notificationEvt)
    {
        String[] paramSplitComma = notificationEvt.split(",",-1);

        Notification_WPAEvent _Notification = new Notification_WPAEvent();

        // Type
        String val = ZIOTCUtil.GetNodeValue1(paramSplitComma, "Type");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            _Notification.Type = val;
        }

        // ssid
        val = ZIOTCUtil.GetNodeValue1(paramSplitComma, "ssid");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            _Notification.ssid = val;
        }

        return _Notification;
    }
}
