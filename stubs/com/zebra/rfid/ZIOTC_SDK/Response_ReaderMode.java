// Stand-in for Zebra RFID API3 SDK's Response_ReaderMode (not served by any registry): the reply to GET /cloud/mode: the reader's current operating mode JSON.
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_ReaderMode extends ResponseMsg {
    private JSONObject readerMode = new JSONObject();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERMODE;
    }

    public static Response_ReaderMode FromJson(JSONObject respJSON) {
        Response_ReaderMode r = new Response_ReaderMode();
        try {
            if (respJSON.has("response"))
                r.readerMode = new JSONObject(respJSON.getString("response"));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(java.util.logging.Level.WARNING, "mode reply is not JSON", e);
        }
        return r;
    }

    public JSONObject getreaderMode() {
        return readerMode;
    }
}
