// Stand-in for Zebra RFID API3 SDK's NETWORK_CONFIG (not served by any registry): the reader's network interfaces.
package com.zebra.rfid.api3;
public enum NETWORK_CONFIG {
    ENET, WIFI
}
