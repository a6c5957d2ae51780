// Stand-in for Zebra RFID API3 SDK's ANTENNA_STOP_TRIGGER_TYPE (not served by any registry): the kinds of antenna stop condition.
package com.zebra.rfid.api3;
public enum ANTENNA_STOP_TRIGGER_TYPE {
    ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS, ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS, GPI, SINGLE_INVENTORY_LIMITED_DURATION
}
