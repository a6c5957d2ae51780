// Stand-in for Zebra RFID API3 SDK's WifiProfile (not served by any registry): a Wi-Fi profile (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class WifiProfile {
}
