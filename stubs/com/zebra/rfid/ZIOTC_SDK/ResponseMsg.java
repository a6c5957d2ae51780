// Stand-in for Zebra RFID API3 SDK's ResponseMsg (not served by any registry): the base of every parsed reader reply.
package com.zebra.rfid.ZIOTC_SDK;
public abstract class ResponseMsg implements IMsg {
    public abstract RESPONSE_TYPE getResponseType();
}
