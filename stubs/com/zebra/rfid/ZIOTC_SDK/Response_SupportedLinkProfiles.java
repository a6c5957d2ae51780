// Stand-in for Zebra RFID API3 SDK's Response_SupportedLinkProfiles (not served by any registry): the reply to GET /cloud/config: the reader configuration, of which callers read "contact".
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_SupportedLinkProfiles extends ResponseMsg {
    public String contact;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.LINKPROFILES;
    }

    public static Response_SupportedLinkProfiles FromJson(JSONObject respJSON) {
        Response_SupportedLinkProfiles r = new Response_SupportedLinkProfiles();
        try {
            r.contact = new JSONObject(respJSON.getString("response")).optString("contact", null);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return r;
    }
}
