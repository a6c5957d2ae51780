// Stand-in for Zebra RFID API3 SDK's StartTrigger (not served by any registry): how an inventory starts.
package com.zebra.rfid.api3;
public class StartTrigger {
    public GPITrigger[] GPI = {new GPITrigger(), new GPITrigger()};
    private START_TRIGGER_TYPE triggerType = START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE;

    public START_TRIGGER_TYPE getTriggerType() { return triggerType; }
    public void setTriggerType(START_TRIGGER_TYPE type) { triggerType = type; }
}
