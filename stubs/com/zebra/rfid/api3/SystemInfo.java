// Stand-in for Zebra RFID API3 SDK's SystemInfo (not served by any registry): system information (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class SystemInfo {
}
