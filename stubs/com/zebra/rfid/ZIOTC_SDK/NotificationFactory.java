// Stand-in for Zebra RFID API3 SDK's NotificationFactory (not served by any registry): turns a websocket {"component":…} record into its Notification.
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONObject;

/**
 * A notification record is {"component": source, "type": kind, "data": …}. The kind (any case) picks the class:
 * start, stop, trigger and wpa (data is "key:value,…" text, e.g. "TriggerValue:press,TriggerType:rfid"),
 * firmwareUpdate {status, imageDownloadProgress, overallUpdateProgress}, heartbeat {…}, operEndSummary {totalRounds,
 * totalTags, totalTimeuS}, batchMode, power {cause, voltage, current, power}, temperature {cause, stm32Temp,
 * radioPATemp}, info {cause}, cradle {cause, onCradle}. Missing fields keep their defaults; an unknown kind gives null.
 */
public class NotificationFactory {
    public static Notification getNotificationInstance(JSONObject record) {
        String type = record.optString("type").toLowerCase();
        JSONObject data = record.optJSONObject("data");
        if (data == null)
            data = new JSONObject();
        switch (type) {
            case "start":
                return new Notification_StartOperation();
            case "stop":
                return new Notification_StopOperation();
            case "trigger":
                return Notification_TriggerEvent.FromString(record.optString("data"));
            case "wpa":
                return Notification_WPAEvent.FromString(record.optString("data"));
            case "firmwareupdate":
                Notification_FirmwareUpdate fw = new Notification_FirmwareUpdate();
                fw.status = data.optString("status", fw.status);
                fw.imageDownloadProgress = data.optInt("imageDownloadProgress");
                fw.overallUpdateProgress = data.optInt("overallUpdateProgress");
                return fw;
            case "heartbeat":
                Notification_Heartbeat.heartBeatObject = data;
                return new Notification_Heartbeat();
            case "operendsummary":
                Notification_OperEndSummary sum = new Notification_OperEndSummary();
                sum.TotalRounds = data.optInt("totalRounds");
                sum.TotalTags = data.optInt("totalTags");
                sum.TotalTimeuS = data.optLong("totalTimeuS");
                return sum;
            case "batchmode":
                return new Notification_BatchModeEvent();
            case "power":
                Notification_PowerEvent power = new Notification_PowerEvent();
                power.Cause = data.optString("cause");
                power.Voltage = (float) data.optDouble("voltage", 0);
                power.Current = (float) data.optDouble("current", 0);
                power.Power = (float) data.optDouble("power", 0);
                return power;
            case "temperature":
                Notification_TemperatureEvent temp = new Notification_TemperatureEvent();
                temp.Cause = data.optString("cause");
                temp.STM32Temp = data.optInt("stm32Temp");
                temp.RadioPATemp = data.optInt("radioPATemp");
                return temp;
            case "info":
                Notification_InfoEvent info = new Notification_InfoEvent();
                info.Cause = data.optString("cause");
                return info;
            case "cradle":
                Notification_CradleEvent cradle = new Notification_CradleEvent();
                cradle.Cause = data.optString("cause");
                cradle.onCradle = data.optBoolean("onCradle");
                return cradle;
            default:
                return null;
        }
    }
}
