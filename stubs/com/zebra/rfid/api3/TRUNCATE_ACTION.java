// Stand-in for Zebra RFID API3 SDK's TRUNCATE_ACTION (not served by any registry): whether a pre-filter truncates replies; ordinal 1 = do not truncate, 2 = truncate.
package com.zebra.rfid.api3;
public class TRUNCATE_ACTION {
    public static final TRUNCATE_ACTION TRUNCATE_ACTION_DO_NOT_TRUNCATE = new TRUNCATE_ACTION(1);
    public static final TRUNCATE_ACTION TRUNCATE_ACTION_TRUNCATE = new TRUNCATE_ACTION(2);

    public final int ordinal;

    private TRUNCATE_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }
}
