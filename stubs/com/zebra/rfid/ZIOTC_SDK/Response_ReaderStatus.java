// Stand-in for Zebra RFID API3 SDK's Response_ReaderStatus (not served by any registry): the reply to GET /cloud/status: reader status fields such as numAntennasSupported, Antenna_<n>, radioActivity, temperature.
package com.zebra.rfid.ZIOTC_SDK;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_ReaderStatus extends ResponseMsg {
    public HashMap<String, String> readerStatus = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERSTATUS;
    }

    /**
     * Top-level keys are kept as text. An "antennas" object {"1":"connected",…} becomes Antenna_1 … Antenna_n and, when the
     * reply gives no numAntennasSupported, its size.
     */
    public static Response_ReaderStatus FromJson(JSONObject respJSON) {
        Response_ReaderStatus r = new Response_ReaderStatus();
        try {
            Response_VersionInfo.flatten(respJSON, r.readerStatus);
            JSONObject antennas = new JSONObject(respJSON.getString("response")).optJSONObject("antennas");
            if (antennas != null) {
                r.readerStatus.remove("antennas");
                Iterator<String> keys = antennas.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    r.readerStatus.put("Antenna_" + key, antennas.get(key).toString());
                }
                if (!r.readerStatus.containsKey("numAntennasSupported"))
                    r.readerStatus.put("numAntennasSupported", String.valueOf(antennas.length()));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return r;
    }
}
