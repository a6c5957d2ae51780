// Stand-in for Zebra RFID API3 SDK's Response_VersionInfo (not served by any registry): the reply to GET /cloud/version: version fields such as serialNumber, model, readerApplication.
package com.zebra.rfid.ZIOTC_SDK;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_VersionInfo extends ResponseMsg {
    public HashMap<String, String> versionInfo = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.VERSIONINFO;
    }

    public static Response_VersionInfo FromJson(JSONObject respJSON) {
        Response_VersionInfo r = new Response_VersionInfo();
        try {
            flatten(respJSON, r.versionInfo);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return r;
    }

    /** Puts every top-level key of the "response" object into map as text. */
    static void flatten(JSONObject respJSON, HashMap<String, String> map) throws JSONException {
        JSONObject response = new JSONObject(respJSON.getString("response"));
        Iterator<String> keys = response.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, response.get(key).toString());
        }
    }
}
