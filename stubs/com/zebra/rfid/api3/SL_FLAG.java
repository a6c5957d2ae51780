// Stand-in for Zebra RFID API3 SDK's SL_FLAG (not served by any registry): which SL state a query selects; getValue() is 0 (asserted), 1 (deasserted) or 2 (all).
package com.zebra.rfid.api3;
public enum SL_FLAG {
    SL_FLAG_ASSERTED, SL_FLAG_DEASSERTED, SL_ALL;

    public int getValue() {
        return ordinal();
    }

    public static SL_FLAG GetSLFlag(int value) {
        return values()[value];
    }
}
