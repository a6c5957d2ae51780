// Stand-in for Zebra RFID API3 SDK's SERVICE_ID (not served by any registry): reader services (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public enum SERVICE_ID {
}
