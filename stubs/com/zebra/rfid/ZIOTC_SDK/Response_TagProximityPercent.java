// Stand-in for Zebra RFID API3 SDK's Response_TagProximityPercent (not served by any registry): a tag locationing report: how near the tag is, in percent.
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_TagProximityPercent extends ResponseMsg {
    public String Proximitypercent;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.PROXIMITY;
    }
}
