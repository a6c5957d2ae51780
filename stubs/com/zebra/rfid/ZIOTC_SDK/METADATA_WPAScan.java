// Stand-in for Zebra RFID API3 SDK's METADATA_WPAScan (not served by any registry): column indexes of a WPA scan text reply (-1 = absent).
package com.zebra.rfid.ZIOTC_SDK;
public class METADATA_WPAScan extends MetaData {
    public int ssid = -1, macaddress = -1, key = -1;
}
