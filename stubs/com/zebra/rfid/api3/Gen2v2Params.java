// Stand-in for Zebra RFID API3 SDK's Gen2v2Params (not served by any registry): Gen2v2 parameters (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class Gen2v2Params {
}
