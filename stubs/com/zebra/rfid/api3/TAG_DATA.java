// Stand-in for Zebra RFID API3 SDK's TAG_DATA (not served by any registry): the native tag buffer of other transports (unused by ZIOTC readers).
package com.zebra.rfid.api3;
public class TAG_DATA {
}
