// Stand-in for Zebra RFID API3 SDK's Response_ReportConfig (not served by any registry): the mode's tagMetaData array read back as a Param_ReportConfig.
package com.zebra.rfid.ZIOTC_SDK;
import org.json.JSONArray;

public class Response_ReportConfig extends ResponseMsg {
    public Param_ReportConfig ReportConfig;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.REPORTCONFIG;
    }

    /** A null array leaves ReportConfig null. */
    public static Response_ReportConfig FromJson(JSONArray tagMetaData) {
        Response_ReportConfig r = new Response_ReportConfig();
        if (tagMetaData != null)
            r.ReportConfig = Param_ReportConfig.FromJsonArray(tagMetaData);
        return r;
    }
}
