// Stand-in for Zebra RFID API3 SDK's ReaderInfo (not served by any registry): reader information (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class ReaderInfo {
}
