// Stand-in for Zebra RFID API3 SDK's StopTrigger (not served by any registry): how an inventory stops.
package com.zebra.rfid.api3;
public class StopTrigger {
    public GPITrigger[] GPI = {new GPITrigger(), new GPITrigger()};
    public TagObservation TagObservation = new TagObservation();
    public NumAttempts NumAttempts = new NumAttempts();
    public AccessCount AccessCount = new AccessCount();
    private STOP_TRIGGER_TYPE triggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE;
    private int durationMilliSeconds;

    public STOP_TRIGGER_TYPE getTriggerType() { return triggerType; }
    public void setTriggerType(STOP_TRIGGER_TYPE type) { triggerType = type; }
    public int getDurationMilliSeconds() { return durationMilliSeconds; }
    public void setDurationMilliSeconds(int ms) { durationMilliSeconds = ms; }
}
