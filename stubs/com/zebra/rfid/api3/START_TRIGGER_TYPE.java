// Stand-in for Zebra RFID API3 SDK's START_TRIGGER_TYPE (not served by any registry): how an inventory starts.
package com.zebra.rfid.api3;
public enum START_TRIGGER_TYPE {
    START_TRIGGER_TYPE_IMMEDIATE, START_TRIGGER_TYPE_GPI
}
