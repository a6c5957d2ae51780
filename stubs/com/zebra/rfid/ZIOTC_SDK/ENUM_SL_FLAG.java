// Stand-in for Zebra RFID API3 SDK's ENUM_SL_FLAG (not served by any registry): Gen2 query SL selection; its JSON value is "SL", "~SL" or "ALL".
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_SL_FLAG {
    SL_FLAG_ASSERTED("SL", 0),
    SL_FLAG_DEASSERTED("~SL", 1),
    SL_ALL("ALL", 2);

    private final String json;
    private final int value;

    ENUM_SL_FLAG(String json, int value) {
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

    /** Accepts the api3 number ("1") or the JSON value ("~SL"). */
    public static ENUM_SL_FLAG getEnum(String text) {
        String t = text.trim();
        for (ENUM_SL_FLAG e : values())
            if (t.equals(String.valueOf(e.value)) || t.equalsIgnoreCase(e.json))
                return e;
        return null;
    }

    /** Maps a JSON value back to the api3 number; -1 when unknown. */
    public static int getIntValue(String json) {
        ENUM_SL_FLAG e = getEnum(json);
        return e == null ? -1 : e.value;
    }
}
