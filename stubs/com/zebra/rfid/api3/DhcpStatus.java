// Stand-in for Zebra RFID API3 SDK's DhcpStatus (not served by any registry): DHCP state (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class DhcpStatus {
}
