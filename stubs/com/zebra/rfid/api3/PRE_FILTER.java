// Stand-in for Zebra RFID API3 SDK's PRE_FILTER (not served by any registry): a pre-filter (Gen2 select) as the native API passes it.
package com.zebra.rfid.api3;
public class PRE_FILTER {
    public short antennaID;
    public MEMORY_BANK memoryBank;
    public short bitOffset;
    public byte[] tagPattern;
    public short tagPatternBitCount;
    public FILTER_ACTION filterAction;
    public FilterActionParams filterActionParams = new FilterActionParams();
    public TRUNCATE_ACTION truncateAction;
}
