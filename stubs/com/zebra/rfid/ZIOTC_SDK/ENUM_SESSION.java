// Stand-in for Zebra RFID API3 SDK's ENUM_SESSION (not served by any registry): Gen2 query session; its JSON value is "S0".."S3".
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_SESSION {
    SESSION_S0("S0", 0),
    SESSION_S1("S1", 1),
    SESSION_S2("S2", 2),
    SESSION_S3("S3", 3);

    private final String json;
    private final int value;

    ENUM_SESSION(String json, int value) {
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

    /** Accepts the api3 number ("1") or the JSON value ("S1"). */
    public static ENUM_SESSION getEnum(String text) {
        String t = text.trim();
        for (ENUM_SESSION e : values())
            if (t.equals(String.valueOf(e.value)) || t.equalsIgnoreCase(e.json))
                return e;
        return null;
    }

    /** Maps a JSON value back to the api3 number; -1 when unknown. */
    public static int getIntValue(String json) {
        ENUM_SESSION e = getEnum(json);
        return e == null ? -1 : e.value;
    }
}
