// Stand-in for Zebra RFID API3 SDK's SetMOdeObject (not served by any registry): one antenna's part of the reader mode JSON.
package com.zebra.rfid.api3;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetMOdeObject {
    private JSONObject mode = new JSONObject();

    /** Starts the mode of the given antenna: {"antennas":[antenna]}. */
    public SetMOdeObject build(int antenna) {
        try {
            mode = new JSONObject().put("antennas", new JSONArray().put(antenna));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    public JSONObject getJSONObject() {
        return mode;
    }

    public void setSetModeObject(JSONObject mode) {
        this.mode = mode;
    }
}
