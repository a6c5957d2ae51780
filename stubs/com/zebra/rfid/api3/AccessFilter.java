// Stand-in for Zebra RFID API3 SDK's AccessFilter (not served by any registry): which tags an access operation applies to.
package com.zebra.rfid.api3;
public class AccessFilter {
    public TagPatternBase TagPatternA = new TagPatternBase();
}
