// Stand-in for Zebra RFID API3 SDK's ENUM_NEW_KEYLAYOUT_TYPE (not served by any registry): trigger key layouts (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
/**
 * Declares no constants in this stub, so only null can be passed; the SDK enum has constants.
 */
public enum ENUM_NEW_KEYLAYOUT_TYPE {
}
