// Stand-in for Zebra RFID API3 SDK's AccessCount (not served by any registry): an "after N accesses or a timeout" stop condition.
package com.zebra.rfid.api3;
public class AccessCount {
    private short n;
    private int timeout;

    public short getN() { return n; }
    public int getTimeout() { return timeout; }
}
