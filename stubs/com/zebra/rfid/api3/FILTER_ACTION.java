// Stand-in for Zebra RFID API3 SDK's FILTER_ACTION (not served by any registry): whether a pre-filter acts on tag states.
package com.zebra.rfid.api3;
public enum FILTER_ACTION {
    FILTER_ACTION_STATE_AWARE, FILTER_ACTION_STATE_UNAWARE
}
