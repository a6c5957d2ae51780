// Stand-in for Zebra RFID API3 SDK's ENUM_WIFI_PROTOCOL_TYPE (not served by any registry): the WPA key management kinds.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_WIFI_PROTOCOL_TYPE {
    WPAPSK, IEEE8021X
}
