// Stand-in for Zebra RFID API3 SDK's RUN_STATUS (not served by any registry): user app run states (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum RUN_STATUS {
}
