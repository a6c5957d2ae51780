// Stand-in for Zebra RFID API3 SDK's ENUM_ACCESS_PERMISSIONS (not served by any registry): lock permission of one memory field; getEnumValue() is the JSON text.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_ACCESS_PERMISSIONS {
    ACCESSIBLE("UNLOCK"), ALWAYS_NOT_ACCESSIBLE("PERMALOCK"), PERM_ACCESSIBLE("PERMAUNLOCK"), SECURED_ACCESSIBLE("LOCK");

    private final String value;

    ENUM_ACCESS_PERMISSIONS(String value) {
        this.value = value;
    }

    public String getEnumValue() {
        return value;
    }
}
