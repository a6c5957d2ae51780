// Stand-in for Zebra RFID API3 SDK's BatteryStatistics (not served by any registry): battery statistics (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class BatteryStatistics {
}
