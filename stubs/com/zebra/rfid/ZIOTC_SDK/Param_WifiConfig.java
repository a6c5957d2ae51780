// Stand-in for Zebra RFID API3 SDK's Param_WifiConfig (not served by any registry): extra WPA settings appended to a Command_Wpaconfig text form.
package com.zebra.rfid.ZIOTC_SDK;
public class Param_WifiConfig {
    /** No extra settings are held, so the text form adds nothing. */
    public String ToString() {
        return "";
    }
}
