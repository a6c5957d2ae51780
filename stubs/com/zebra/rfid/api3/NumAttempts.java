// Stand-in for Zebra RFID API3 SDK's NumAttempts (not served by any registry): an "after N inventory rounds or a timeout" stop condition.
package com.zebra.rfid.api3;
public class NumAttempts {
    private short n;
    private int timeout;

    public short getN() { return n; }
    public void setN(short n) { this.n = n; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
}
