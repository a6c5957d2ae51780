// Stand-in for Zebra RFID API3 SDK's Response_GpoState (not served by any registry): the reply to GET /cloud/gpo: state text per GPO port.
package com.zebra.rfid.ZIOTC_SDK;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_GpoState extends ResponseMsg {
    public HashMap<Integer, String> GpoState = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.GPOSTATE;
    }

    /** "response" is {"1":"HIGH","2":"LOW",…}; every numeric key becomes a port. */
    public static Response_GpoState FromJson(JSONObject respJSON) {
        Response_GpoState r = new Response_GpoState();
        try {
            JSONObject states = new JSONObject(respJSON.getString("response"));
            Iterator<String> keys = states.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                r.GpoState.put(Integer.parseInt(key), states.getString(key));
            }
        } catch (JSONException | NumberFormatException e) {
            throw new RuntimeException(e);
        }
        return r;
    }
}
