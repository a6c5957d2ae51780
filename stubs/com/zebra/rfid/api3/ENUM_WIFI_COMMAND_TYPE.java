// Stand-in for Zebra RFID API3 SDK's ENUM_WIFI_COMMAND_TYPE (not served by any registry): the WPA configuration sub-commands.
package com.zebra.rfid.api3;
public enum ENUM_WIFI_COMMAND_TYPE {
    WIFI_SETCONFIG, WIFI_GETSTATUS, WIFI_ENABLE, WIFI_DISABLE, WIFI_ADDBSS, WIFI_DELETEBSS, WIFI_lISTBSS, WIFI_SAVEBSS, WIFI_SCAN,
    WIFI_CONNECT, WIFI_DISCONNECT
}
