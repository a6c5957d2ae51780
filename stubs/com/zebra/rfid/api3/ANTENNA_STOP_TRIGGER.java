// Stand-in for Zebra RFID API3 SDK's ANTENNA_STOP_TRIGGER (not served by any registry): when an antenna stops, as the reader reports it.
package com.zebra.rfid.api3;
public class ANTENNA_STOP_TRIGGER {
    public ANTENNA_STOP_TRIGGER_TYPE stopTriggerType;
    public int stopTriggerValue;
    public GPITrigger gpiTrigger;
}
