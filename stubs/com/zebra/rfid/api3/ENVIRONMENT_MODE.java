// Stand-in for Zebra RFID API3 SDK's ENVIRONMENT_MODE (not served by any registry): the RF environment an antenna works in.
package com.zebra.rfid.api3;
public enum ENVIRONMENT_MODE {
    LOW_INTERFERENCE, HIGH_INTERFERENCE, VERY_HIGH_INTERFERENCE, AUTO_DETECT, DEMO
}
