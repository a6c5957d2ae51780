// Stand-in for Zebra RFID API3 SDK's ENUM_TRIGGER_TYPE (not served by any registry): which trigger a trigger notification reports.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_TRIGGER_TYPE {
    TRIGGER_RFID, TRIGGER_SCAN, TRIGGER_DUAL;

    /** Accepts "rfid"/"scan"/"dual" or the constant name, in any case. */
    public static ENUM_TRIGGER_TYPE getEnum(String text) {
        String t = text.trim().toUpperCase();
        for (ENUM_TRIGGER_TYPE e : values())
            if (e.name().equals(t) || e.name().equals("TRIGGER_" + t))
                return e;
        return null;
    }
}
