/*
 * Parses a connect reply whose response field is itself a JSON string, and stores that inner
 * object's message as the token.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_Connect extends ResponseMsg {
    /**
     * The field is static, so the token from the latest FromJson call is shared by all code. The
     * returned object carries no data of its own.
     */
    public static String token = "";

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CONNECT;
    }

    public static Response_Connect FromJson(JSONObject responseObject) {
        Response_Connect _response = new Response_Connect();
        try {
            JSONObject response = new JSONObject(responseObject.getString("response"));
            token = response.getString("message");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return _response;
    }
}
