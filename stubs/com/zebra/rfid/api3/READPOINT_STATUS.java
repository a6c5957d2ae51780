// Stand-in for Zebra RFID API3 SDK's READPOINT_STATUS (not served by any registry): read point states (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum READPOINT_STATUS {
}
