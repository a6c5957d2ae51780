// Stand-in for Zebra RFID API3 SDK's OPERATION_END_SUMMARY (not served by any registry): the summary of a finished inventory.
package com.zebra.rfid.api3;
public class OPERATION_END_SUMMARY {
    private int totalRounds, totalTags;
    private long totalTimeuS;

    public void setTotalRounds(int v) { totalRounds = v; }
    public void setTotalTags(int v) { totalTags = v; }
    public void setTotalTimeuS(long v) { totalTimeuS = v; }
}
