// Stand-in for Zebra RFID API3 SDK's SupportedRegions (not served by any registry): the regions a reader supports.
package com.zebra.rfid.api3;
import java.util.ArrayList;

public class SupportedRegions {
    public ArrayList<RegionInfo> m_SupportedRegions = new ArrayList<>();

    public RegionInfo getRegionInfo(int index) {
        return m_SupportedRegions.get(index);
    }
}
