// Stand-in for Zebra RFID API3 SDK's ERROR_INFO (not served by any registry): details of the last failed call.
package com.zebra.rfid.api3;
public class ERROR_INFO {
    public RFIDResults rfidStatusCode;
    public int enumRfidStatusCode;
    public String statusDesc;
    public String vendorMessage;
    public SYSTEMTIME errorTimeStamp = new SYSTEMTIME((short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
}
