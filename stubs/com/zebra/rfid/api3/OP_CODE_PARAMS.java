// Stand-in for Zebra RFID API3 SDK's OP_CODE_PARAMS (not served by any registry): an access operation code holder.
package com.zebra.rfid.api3;
public class OP_CODE_PARAMS {
    public ACCESS_OPERATION_CODE opCode;
}
