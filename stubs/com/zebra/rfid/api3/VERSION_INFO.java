// Stand-in for Zebra RFID API3 SDK's VERSION_INFO (not served by any registry): version information (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class VERSION_INFO {
}
