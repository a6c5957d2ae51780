// Stand-in for Zebra RFID API3 SDK's RegionMapping (not served by any registry): region name -> "code,name" of the regions reader management may select.
package com.zebra.rfid.api3;
import java.util.HashMap;

public class RegionMapping {
    /** Empty: no region list is configured for reader management. */
    public static HashMap<String, String> regionMap = new HashMap<>();
}
