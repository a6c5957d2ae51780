// Stand-in for Zebra RFID API3 SDK's Notification_OperEndSummary (not served by any registry): the summary sent when an inventory ends.
package com.zebra.rfid.ZIOTC_SDK;
public class Notification_OperEndSummary extends Notification {
    public Integer TotalRounds = 0;
    public Integer TotalTags = 0;
    public Long TotalTimeuS = 0L;

    @Override
    public NOTIFICATION_TYPE getNotificationType() {
        return NOTIFICATION_TYPE.OPERENDSUMMARY;
    }
}
