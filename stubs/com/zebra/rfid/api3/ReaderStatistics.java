// Stand-in for Zebra RFID API3 SDK's ReaderStatistics (not served by any registry): reader statistics (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class ReaderStatistics {
}
