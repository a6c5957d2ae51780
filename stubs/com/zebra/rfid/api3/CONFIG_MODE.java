// Stand-in for Zebra RFID API3 SDK's CONFIG_MODE (not served by any registry): configuration modes (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
/**
 * Declares no constants in this stub, so only null can be passed; the SDK enum has constants.
 */
public enum CONFIG_MODE {
}
