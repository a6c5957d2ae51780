// Stand-in for Zebra RFID API3 SDK's READER_ID_TYPE (not served by any registry): how a reader id is formed.
package com.zebra.rfid.api3;
public enum READER_ID_TYPE {
    MAC_ADDRESS
}
