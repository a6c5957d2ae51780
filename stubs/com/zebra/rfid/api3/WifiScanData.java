// Stand-in for Zebra RFID API3 SDK's WifiScanData (not served by any registry): Wi-Fi scan results (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class WifiScanData {
}
