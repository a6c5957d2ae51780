// Stand-in for Zebra RFID API3 SDK's READER_POWER_STATE (not served by any registry): reader power states (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum READER_POWER_STATE {
}
