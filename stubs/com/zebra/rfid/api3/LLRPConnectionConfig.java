// Stand-in for Zebra RFID API3 SDK's LLRPConnectionConfig (not served by any registry): LLRP connection settings (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class LLRPConnectionConfig {
}
