// Stand-in for Zebra RFID API3 SDK's HEARTBEAT_EVENT_DATA (not served by any registry): heartbeat event data.
package com.zebra.rfid.api3;
import org.json.JSONObject;

public class HEARTBEAT_EVENT_DATA {
    private JSONObject status;

    public void setStatus(JSONObject status) { this.status = status; }
}
