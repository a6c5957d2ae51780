// Stand-in for Zebra RFID API3 SDK's LedInfo (not served by any registry): LED settings (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class LedInfo {
}
