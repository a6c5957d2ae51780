// Stand-in for Zebra RFID API3 SDK's MetaData (not served by any registry): the base of the column layouts that text replies are read with.
package com.zebra.rfid.ZIOTC_SDK;
public class MetaData {
}
