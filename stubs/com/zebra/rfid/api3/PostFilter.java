// Stand-in for Zebra RFID API3 SDK's PostFilter (not served by any registry): a filter applied to tag reports (ignored by ZIOTC readers).
package com.zebra.rfid.api3;
public class PostFilter {
}
