// Stand-in for Zebra RFID API3 SDK's ENUM_TRIGGER_ID (not served by any registry): the trigger action a trigger notification reports.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_TRIGGER_ID {
    TRIGGER_PRESS, TRIGGER_RELEASE;

    /** Accepts "press"/"release" or the constant name, in any case. */
    public static ENUM_TRIGGER_ID getEnum(String text) {
        String t = text.trim().toUpperCase();
        for (ENUM_TRIGGER_ID e : values())
            if (e.name().equals(t) || e.name().equals("TRIGGER_" + t))
                return e;
        return null;
    }
}
