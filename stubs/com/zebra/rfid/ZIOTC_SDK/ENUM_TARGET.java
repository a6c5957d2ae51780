// Stand-in for Zebra RFID API3 SDK's ENUM_TARGET (not served by any registry): Gen2 select target; getEnumValue() is S0..S3 = 0..3, SL = 4.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_TARGET {
    SESSION_S0("S0"), SESSION_S1("S1"), SESSION_S2("S2"), SESSION_S3("S3"), SL_FLAG("SL");

    private final String json;

    ENUM_TARGET(String json) {
        this.json = json;
    }

    public int getEnumValue() {
        return ordinal();
    }

    public String getEnumStringValue() {
        return json;
    }

    public static ENUM_TARGET getEnum(String text) {
        for (ENUM_TARGET e : values())
            if (e.json.equalsIgnoreCase(text.trim()) || String.valueOf(e.ordinal()).equals(text.trim()))
                return e;
        return null;
    }
}
