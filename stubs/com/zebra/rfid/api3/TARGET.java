// Stand-in for Zebra RFID API3 SDK's TARGET (not served by any registry): the target of a state-aware pre-filter; ordinal is SL = 0, S0..S3 = 1..4.
package com.zebra.rfid.api3;
public class TARGET {
    public static final TARGET TARGET_SL = new TARGET(0);
    public static final TARGET TARGET_INVENTORIED_STATE_S0 = new TARGET(1);
    public static final TARGET TARGET_INVENTORIED_STATE_S1 = new TARGET(2);
    public static final TARGET TARGET_INVENTORIED_STATE_S2 = new TARGET(3);
    public static final TARGET TARGET_INVENTORIED_STATE_S3 = new TARGET(4);

    public final int ordinal;

    private TARGET(int ordinal) {
        this.ordinal = ordinal;
    }
}
