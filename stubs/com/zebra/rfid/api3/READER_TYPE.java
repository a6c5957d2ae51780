// Stand-in for Zebra RFID API3 SDK's READER_TYPE (not served by any registry): reader types (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum READER_TYPE {
}
