// Stand-in for Zebra RFID API3 SDK's WRITE_FIELD_CODE (not served by any registry): specific fields to write (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum WRITE_FIELD_CODE {
}
