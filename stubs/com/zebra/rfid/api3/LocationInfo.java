// Stand-in for Zebra RFID API3 SDK's LocationInfo (not served by any registry): how near a located tag is.
package com.zebra.rfid.api3;
public class LocationInfo {
    public short m_RelativeDistance;
}
