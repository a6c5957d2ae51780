/*
 * Reads regulatory region data from a reader reply into public fields. FromJson picks between two
 * reply shapes using the command field. For COMMAND_GETREGION it reads country, standard, hopping
 * flag, transmit power limits and channel list from the top level; otherwise it takes standard,
 * hopping flag and channels from the first SupportedStandards entry. StandardFromJson always uses
 * the SupportedStandards shape and also fills the channel-selection and LBT flags.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_RegulatoryConfig extends ResponseMsg {

    /**
     * Stays false unless StandardFromJson finds isChannelSelectable; FromJson never sets it.
     */
    public boolean isChannelSelectable = false;
    /**
     * Set only by StandardFromJson, where the key is required.
     */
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
     * These defaults remain when the reply omits maxTxPowerSupported or minTxPowerSupported. The
     * paths other than COMMAND_GETREGION never change them.
     */
    public int minTransmitPowerLevelValue = 200;
    public int maxTransmitPowerLevelValue = 100;

    public static Response_RegulatoryConfig FromJson(JSONObject respJSON) {
        Response_RegulatoryConfig _Response = new Response_RegulatoryConfig();
        try {
            JSONObject response = new JSONObject(respJSON.getString("response"));
            if(respJSON.getString("command").equals("COMMAND_GETREGION")) {
                _Response.RegionName = response.getString("country");
                _Response.StandardName = response.getString("regulatoryStandard");
                _Response.HoppingConfigurable = response.getBoolean("FrequencyHopping");
                if (response.has("maxTxPowerSupported")) {
                    _Response.maxTransmitPowerLevelValue = response.getInt("maxTxPowerSupported");
                }
                if (response.has("minTxPowerSupported")) {
                    _Response.minTransmitPowerLevelValue = response.getInt("minTxPowerSupported");
                }
                // Channels are copied as strings through optString, so numeric entries become
                // their text form.
                JSONArray channelData = response.getJSONArray("channelData");
                _Response.SupportedChannels = new String[channelData.length()];
                for(int ch = 0; ch < _Response.SupportedChannels.length ; ch++) {
                    _Response.SupportedChannels[ch] = channelData.optString(ch);
                }
            } else {
                // Only the first supported standard is used, and RegionName stays null on this
                // path.
                JSONArray standards = response.getJSONArray("SupportedStandards");
                JSONObject standard = standards.getJSONObject(0);
                _Response.StandardName = standard.getString("StandardName");
                _Response.HoppingConfigurable = standard.getBoolean("isHoppingConfigurable");
                // This shape spells the key channeldata in lower case, unlike channelData in the
                // COMMAND_GETREGION branch.
                JSONArray channelData = standard.getJSONArray("channeldata");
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

    public static Response_RegulatoryConfig StandardFromJson(JSONObject respJSON) {
        Response_RegulatoryConfig _Response = new Response_RegulatoryConfig();
        try {
            JSONObject response = new JSONObject(respJSON.getString("response"));
            JSONArray standards = response.getJSONArray("SupportedStandards");
            JSONObject standard = standards.getJSONObject(0);
            // RegionName has no separate source here and takes the standard name.
            _Response.RegionName = standard.getString("StandardName");
            _Response.StandardName = standard.getString("StandardName");
            _Response.HoppingConfigurable = standard.getBoolean("isHoppingConfigurable");
			if(standard.has("isChannelSelectable")) {
				_Response.isChannelSelectable = standard.getBoolean("isChannelSelectable");
			}
            _Response.isLBTConfigurable = standard.getBoolean("isLBTConfigurable");
            JSONArray channelData = standard.getJSONArray("channeldata");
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
