/*
 * Turns a GPI state reply into a map from port number to the state string found in the response
 * object.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_GpiState extends ResponseMsg {
	
    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.GPISTATE;
    }
    
    public HashMap<Integer, String> GpiState = new HashMap<>();

    public static Response_GpiState FromJson(JSONObject respJSON) {
        Response_GpiState _Response = new Response_GpiState();
        try {
            JSONObject states = new JSONObject(respJSON.getString("response"));
            // Ports are read as keys "1" through n, where n is the number of keys. Keys "1" and
            // "3" give n = 2, so the missing "2" throws and FromJson fails with a
            // RuntimeException.
            for (int i = 1; i <= states.length(); i++) {
                _Response.GpiState.put(i, states.getString(String.valueOf(i)));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return _Response;
    }
}
