// Stand-in for Zebra RFID API3 SDK's METADATA_WPAListBSS (not served by any registry): column indexes of a WPA BSS-list text reply (-1 = absent).
package com.zebra.rfid.ZIOTC_SDK;
public class METADATA_WPAListBSS extends MetaData {
    public int state = -1, ssid = -1, Password = -1, Config = -1;
}
