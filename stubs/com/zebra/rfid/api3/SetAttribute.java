// Stand-in for Zebra RFID API3 SDK's SetAttribute (not served by any registry): a reader attribute to set (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class SetAttribute {
}
