// Stand-in for Zebra RFID API3 SDK's IMsg (not served by any registry): a message parsed from the reader.
package com.zebra.rfid.ZIOTC_SDK;
public interface IMsg {
}
