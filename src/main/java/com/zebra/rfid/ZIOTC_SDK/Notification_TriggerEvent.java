/*
 * Turns a comma-separated event string into a trigger-event notification whose type is
 * TRIGGEREVENT. FromString splits the string, asks ZIOTCUtil.GetNodeValue1 for the TriggerValue
 * and TriggerType entries, and converts each non-blank one to its enum. A missing or blank
 * TriggerType leaves the TRIGGER_RFID default that the constructor sets.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Notification_TriggerEvent extends Notification {

    public ENUM_TRIGGER_ID TriggerValue;
    public ENUM_TRIGGER_TYPE TriggerType;

    // Constructor
    public Notification_TriggerEvent(){

        super();
        TriggerType = ENUM_TRIGGER_TYPE.TRIGGER_RFID;
    }

    @Override
    public NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.TRIGGEREVENT;
    }
    public static Notification_TriggerEvent FromString(String notificationEvt)
    {
        // The -1 limit keeps trailing empty fields, so every comma-separated slot stays in the
        // array even when it is empty.
        String[] paramSplitComma = notificationEvt.split(",",-1);

        Notification_TriggerEvent _Notification = new Notification_TriggerEvent();

        // TriggerValue
        String val = ZIOTCUtil.GetNodeValue1(paramSplitComma, "TriggerValue");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
             _Notification.TriggerValue = ENUM_TRIGGER_ID.getEnum(val);
        }

        // TriggerType
        val = ZIOTCUtil.GetNodeValue1(paramSplitComma, "TriggerType");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            _Notification.TriggerType = ENUM_TRIGGER_TYPE.getEnum(val);
        }

        return _Notification;
    }
}
