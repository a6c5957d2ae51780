// Stand-in for Zebra RFID API3 SDK's ENUM_STATE (not served by any registry): Gen2 query target state; its JSON value is "A", "B" or "AB".
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_STATE {
    STATE_A("A", 0),
    STATE_B("B", 1),
    STATE_AB_FLIP("AB", 2);

    private final String json;
    private final int value;

    ENUM_STATE(String json, int value) {
        this.json = json;
        this.value = value;
    }

    /** The value of the mode JSON. */
    public String getEnumStringValue() {
        return json;
    }

    /** The number of the matching api3 enum. */
    public int getEnumValue() {
        return value;
    }

    /** Accepts the api3 number ("1") or the JSON value ("B"). */
    public static ENUM_STATE getEnum(String text) {
        String t = text.trim();
        for (ENUM_STATE e : values())
            if (t.equals(String.valueOf(e.value)) || t.equalsIgnoreCase(e.json))
                return e;
        return null;
    }

    /** Maps a JSON value back to the api3 number; -1 when unknown. */
    public static int getIntValue(String json) {
        ENUM_STATE e = getEnum(json);
        return e == null ? -1 : e.value;
    }
}
