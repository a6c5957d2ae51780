// Stand-in for Zebra RFID API3 SDK's STATE_AWARE_ACTION (not served by any registry): the state-aware action of a pre-filter; ordinal is its 0..7 code.
package com.zebra.rfid.api3;
public class STATE_AWARE_ACTION {
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_INV_A_NOT_INV_B = new STATE_AWARE_ACTION(0);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_INV_A = new STATE_AWARE_ACTION(1);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_NOT_INV_B = new STATE_AWARE_ACTION(2);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A = new STATE_AWARE_ACTION(3);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_INV_B_NOT_INV_A = new STATE_AWARE_ACTION(4);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_INV_B = new STATE_AWARE_ACTION(5);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_NOT_INV_A = new STATE_AWARE_ACTION(6);
    public static final STATE_AWARE_ACTION STATE_AWARE_ACTION_NOT_INV_A2BB2A = new STATE_AWARE_ACTION(7);

    public final int ordinal;

    private STATE_AWARE_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }
}
