// Stand-in for Zebra RFID API3 SDK's INVENTORY_STATE (not served by any registry): Gen2 inventoried state to query; getValue() is 0 (A), 1 (B) or 2 (flip).
package com.zebra.rfid.api3;
public enum INVENTORY_STATE {
    INVENTORY_STATE_A, INVENTORY_STATE_B, INVENTORY_STATE_AB_FLIP;

    public int getValue() {
        return ordinal();
    }

    public static INVENTORY_STATE GetInventoryState(int value) {
        return values()[value];
    }
}
