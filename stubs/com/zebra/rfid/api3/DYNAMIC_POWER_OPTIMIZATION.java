// Stand-in for Zebra RFID API3 SDK's DYNAMIC_POWER_OPTIMIZATION (not served by any registry): dynamic power settings (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
/**
 * Declares no constants in this stub, so only null can be passed; the SDK enum has constants.
 */
public enum DYNAMIC_POWER_OPTIMIZATION {
}
