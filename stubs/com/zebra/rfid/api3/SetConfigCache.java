// Stand-in for Zebra RFID API3 SDK's SetConfigCache (not served by any registry): the reader configuration cache of other protocols (unused by ZIOTC readers).
package com.zebra.rfid.api3;
public class SetConfigCache {
}
