// Stand-in for Zebra RFID API3 SDK's HEALTH_STATUS (not served by any registry): health states (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
/**
 * Declares no constants in this stub, so only null can be passed; the SDK enum has constants.
 */
public enum HEALTH_STATUS {
}
