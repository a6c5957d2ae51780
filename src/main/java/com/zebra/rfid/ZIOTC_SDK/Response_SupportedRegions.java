/*
 * Collects the region names a reader supports from a reply whose "response" value is a
 * JSON-encoded string holding a "SupportedRegions" array. The constructor starts an empty list and
 * FromJson appends the names in array order. A missing key or bad JSON becomes an unchecked
 * exception.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_SupportedRegions extends ResponseMsg
{
	public ArrayList<String> supportedRegion;

	
	@Override
	public RESPONSE_TYPE getResponseType()
	{
		return RESPONSE_TYPE.SUPPORTEDREGIONS;
	}
	
	public Response_SupportedRegions()
	{
		this.supportedRegion = new ArrayList<String>(); 
	}
	
	public static Response_SupportedRegions FromJson(JSONObject respJSON)
	{
	    Response_SupportedRegions _Response = new Response_SupportedRegions();
	    
		try {
			JSONObject response = new JSONObject(respJSON.getString("response"));
			JSONArray regions = response.getJSONArray("SupportedRegions");
			for(int i=0; i<regions.length(); i++)
			{
				_Response.supportedRegion.add(regions.getString(i));
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	    
	    return _Response;
	}

}
