// Stand-in for Zebra RFID API3 SDK's AcessOperation (not served by any registry): the outcome of one access operation inside a tag report.
package com.zebra.rfid.ZIOTC_SDK;
public class AcessOperation {
    public String opration;
    public String memoryBank;
    public String memoryBankData;
    public String operationStatus;
    public String BlockPermaLocakResult;
    public short wordsOperationSucceeded;
}
