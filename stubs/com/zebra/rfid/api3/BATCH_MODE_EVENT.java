// Stand-in for Zebra RFID API3 SDK's BATCH_MODE_EVENT (not served by any registry): batch mode event data.
package com.zebra.rfid.api3;
public class BATCH_MODE_EVENT {
    private int batchMode;
    private boolean repeatTrigger;

    public void setBATCH_MODE(int batchMode) { this.batchMode = batchMode; }
    public void setRepeatTrigger(boolean repeatTrigger) { this.repeatTrigger = repeatTrigger; }
}
