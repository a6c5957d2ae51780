// Stand-in for Zebra RFID API3 SDK's RegionMapping (not served by any registry): region name -> "code,name" of the regions reader management may select.
package com.zebra.rfid.api3;
import java.util.HashMap;

public class RegionMapping {
    /** The regions by name; the code is what the reader's region list names. */
    public static HashMap<String, String> regionMap = new HashMap<>();

    static {
        regionMap.put("European Union", "EU,European Union");
        regionMap.put("United States", "US,United States");
    }
}
