// Stand-in for Zebra RFID API3 SDK's SESSION (not served by any registry): Gen2 sessions; getValue() is 0..3.
package com.zebra.rfid.api3;
public enum SESSION {
    SESSION_S0, SESSION_S1, SESSION_S2, SESSION_S3;

    public int getValue() {
        return ordinal();
    }

    public static SESSION GetSession(int value) {
        return values()[value];
    }
}
