// Stand-in for Zebra RFID API3 SDK's ENUM_KEYLAYOUT_TYPE (not served by any registry): trigger key layouts; getEnumValue() is the text form.
package com.zebra.rfid.api3;
public enum ENUM_KEYLAYOUT_TYPE {
    UPPER_TRIGGER_FOR_RFID, UPPER_TRIGGER_FOR_SCAN;

    public String getEnumValue() {
        return name().toLowerCase();
    }

    public static ENUM_KEYLAYOUT_TYPE getEnum(String value) {
        for (ENUM_KEYLAYOUT_TYPE e : values())
            if (e.getEnumValue().equalsIgnoreCase(value.trim()))
                return e;
        return null;
    }
}
