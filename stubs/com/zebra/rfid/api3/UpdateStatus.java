// Stand-in for Zebra RFID API3 SDK's UpdateStatus (not served by any registry): software update status (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class UpdateStatus {
}
