// Stand-in for Zebra RFID API3 SDK's ENUM_ACTION (not served by any registry): Gen2 select action; getEnumValue() is its 0..7 code.
package com.zebra.rfid.ZIOTC_SDK;
public enum ENUM_ACTION {
    INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL, INV_A_OR_ASRT_SL, NOT_INV_B_OR_NOT_DSRT_SL, INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL,
    INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL, INV_B_OR_DSRT_SL, NOT_INV_A_OR_NOT_ASRT_SL, NOT_INV_A2BB2A_OR_NOT_NEG_SL;

    public int getEnumValue() {
        return ordinal();
    }

    public static ENUM_ACTION getEnum(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
