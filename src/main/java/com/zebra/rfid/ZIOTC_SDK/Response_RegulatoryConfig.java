package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_RegulatoryConfig extends ResponseMsg {

    public boolean isChannelSelectable = false;
    public boolean isLBTConfigurable;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.REGULATORYCONFIG;
    }

    public String RegionName;
    public String[] SupportedChannels;
    public boolean HoppingConfigurable;
    public String StandardName;
    /**
     * These defaults remain only when the reply lacks the min/max fields. StandardFromJson never
     * sets them.
     */
    public int minTransmitPowerLevelValue = 200;
    public int maxTransmitPowerLevelValue = 100;

    public static Response_RegulatoryConfig FromJson(JSONObject respJSON) {
        Response_RegulatoryConfig _Response = new Response_RegulatoryConfig();
        try {
            JSONObject obj = new JSONObject(respJSON.getString("response"));
            // "command" selects the layout. A COMMAND_GETREGION reply carries country, power
            // limits and "channelData". Any other reply is read from the first SupportedStandards
            // entry, with lowercase "channeldata".
            if(respJSON.getString("command").equals("COMMAND_GETREGION")) {
                _Response.RegionName = obj.getString("country");
                _Response.StandardName = obj.getString("regulatoryStandard");
                _Response.HoppingConfigurable = obj.getBoolean("FrequencyHopping");
                if (obj.has("maxTxPowerSupported")) {
                    _Response.maxTransmitPowerLevelValue = obj.getInt("maxTxPowerSupported");
                }
                if (obj.has("minTxPowerSupported")) {
                    _Response.minTransmitPowerLevelValue = obj.getInt("minTxPowerSupported");
                }
                JSONArray channelData = obj.getJSONArray("channelData");
                _Response.SupportedChannels = new String[channelData.length()];
                for(int ch = 0; ch < _Response.SupportedChannels.length ; ch++) {
                    // optString turns each entry into text, so numeric channels become their
                    // decimal strings and a null entry becomes an empty string.
                    _Response.SupportedChannels[ch] = channelData.optString(ch);
                }
            } else {
                JSONArray array = obj.getJSONArray("SupportedStandards");
                // Only the first supported standard is read; an empty array throws.
                obj = array.getJSONObject(0);
                _Response.StandardName = obj.getString("StandardName");
                _Response.HoppingConfigurable = obj.getBoolean("isHoppingConfigurable");
                JSONArray channelData = obj.getJSONArray("channeldata");
                _Response.SupportedChannels = new String[channelData.length()];
                for(int ch = 0; ch < _Response.SupportedChannels.length ; ch++) {
                    _Response.SupportedChannels[ch] = channelData.optString(ch);
                }
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return _Response;
    }

    /**
     * Reads the first supported standard. RegionName takes the standard's name because this layout
     * has no country. isChannelSelectable stays false when absent; isLBTConfigurable must be
     * present.
     */
    public static Response_RegulatoryConfig StandardFromJson(JSONObject respJSON) {
        Response_RegulatoryConfig _Response = new Response_RegulatoryConfig();
        try {
            JSONObject obj = new JSONObject(respJSON.getString("response"));
            JSONArray array = obj.getJSONArray("SupportedStandards");
            obj = array.getJSONObject(0);
            _Response.RegionName = obj.getString("StandardName");
            _Response.StandardName = obj.getString("StandardName");
            _Response.HoppingConfigurable = obj.getBoolean("isHoppingConfigurable");
			if(obj.has("isChannelSelectable")) {
				_Response.isChannelSelectable = obj.getBoolean("isChannelSelectable");
			}
            _Response.isLBTConfigurable = obj.getBoolean("isLBTConfigurable");
            JSONArray channelData = obj.getJSONArray("channeldata");
            _Response.SupportedChannels = new String[channelData.length()];
            for(int ch = 0; ch < _Response.SupportedChannels.length ; ch++) {
                _Response.SupportedChannels[ch] = channelData.optString(ch);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return _Response;
    }

}
