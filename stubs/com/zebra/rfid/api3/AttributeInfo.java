// Stand-in for Zebra RFID API3 SDK's AttributeInfo (not served by any registry): a reader attribute (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class AttributeInfo {
}
