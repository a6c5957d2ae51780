// Stand-in for Zebra RFID API3 SDK's Response_GetCableLoss (not served by any registry): the reply to GET /cloud/cableLossCompensation: cable loss per antenna.
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_GetCableLoss extends ResponseMsg {
    /** Antenna id -> {"cableLength": feet, "cableLossPerHundredFt": dB}, as the reader keys it. */
    private JSONObject cableLoss = new JSONObject();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CABLELOSS;
    }

    public static Response_GetCableLoss FromJson(JSONObject respJSON) {
        Response_GetCableLoss r = new Response_GetCableLoss();
        try {
            if (respJSON.has("response"))
                r.cableLoss = new JSONObject(respJSON.getString("response"));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(java.util.logging.Level.WARNING, "cable loss reply is not JSON", e);
        }
        return r;
    }

    public JSONObject getCableLoss() {
        return cableLoss;
    }
}
