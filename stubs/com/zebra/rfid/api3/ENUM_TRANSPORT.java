// Stand-in for Zebra RFID API3 SDK's ENUM_TRANSPORT (not served by any registry): which transports to look for readers on.
package com.zebra.rfid.api3;

/**
 * Only ALL exists in this stub; the SDK enum also lists single transports such as BLUETOOTH.
 */
public enum ENUM_TRANSPORT {
    ALL
}
