// Stand-in for Zebra RFID API3 SDK's ANTENNA_RF_CONFIG (not served by any registry): an antenna's RF settings as the reader reports them.
package com.zebra.rfid.api3;
public class ANTENNA_RF_CONFIG {
    public int transmitPowerIndex;
    public ENVIRONMENT_MODE environment_mode;
    public ANTENNA_STOP_TRIGGER antennaStopTrigger;
}
