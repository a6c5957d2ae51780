// Stand-in for Zebra RFID API3 SDK's TriggerInfo (not served by any registry): the start and stop triggers of an operation.
package com.zebra.rfid.api3;
public class TriggerInfo {
    public StartTrigger StartTrigger = new StartTrigger();
    public StopTrigger StopTrigger = new StopTrigger();
}
