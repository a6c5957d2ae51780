// Stand-in for Zebra RFID API3 SDK's ENUM_CHANGE_CONFIG_MODE (not served by any registry): configuration mode of Command_ChangeConfig; getEnumValue() is its text form.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_CHANGE_CONFIG_MODE {
    ENTER, EXIT;

    public String getEnumValue() {
        return name().toLowerCase();
    }

    public static ENUM_CHANGE_CONFIG_MODE getEnum(String value) {
        for (ENUM_CHANGE_CONFIG_MODE e : values())
            if (e.getEnumValue().equalsIgnoreCase(value.trim()))
                return e;
        return null;
    }
}
