// Stand-in for Zebra RFID API3 SDK's TagObservation (not served by any registry): an "after N tags or a timeout" stop condition.
package com.zebra.rfid.api3;
public class TagObservation {
    private short n;
    private int timeout;

    public short getN() { return n; }
    public void setN(short n) { this.n = n; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
}
