// Stand-in for Zebra RFID API3 SDK's ENUM_MEMORY_BANK (not served by any registry): tag memory bank; getEnumValue() is the lower-case bank name.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_MEMORY_BANK {
    EPC("epc"), TID("tid"), USER("user"), RESV("reserved");

    private final String value;

    ENUM_MEMORY_BANK(String value) {
        this.value = value;
    }

    public String getEnumValue() {
        return value;
    }

    public static ENUM_MEMORY_BANK getEnum(String value) {
        for (ENUM_MEMORY_BANK e : values())
            if (e.value.equalsIgnoreCase(value.trim()) || e.name().equalsIgnoreCase(value.trim()))
                return e;
        return null;
    }
}
