/*
 * Reads one BSS list line into state, ssid, password and config by taking each field at the column
 * position the metadata gives. The metadata is cast to METADATA_WPAListBSS, so any other MetaData
 * type throws ClassCastException.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Response_WPAListBSS extends ResponseMsg
{
	public String state;
	public String ssid;
	public String password;
	
	@Override
	public RESPONSE_TYPE getResponseType() 
	{
		return RESPONSE_TYPE.WPACONFIG_BSSLIST;
	}
	
	public Response_WPAListBSS()
	{
		
	}
	
	
	public static Response_WPAListBSS FromString(String dataString , MetaData mData)
	{
		METADATA_WPAListBSS metaData = (METADATA_WPAListBSS)mData;

		Response_WPAListBSS _Response = new Response_WPAListBSS();
		// The -1 limit keeps trailing empty fields, so "a,b," has three fields and an index of 2
		// yields an empty string. An index of -1, or one past the end, leaves that field null.
		String[] fields = dataString.split(",",-1);
		if(-1!=metaData.state && metaData.state < fields.length)
		{
			String val = fields[metaData.state]; 
			if(val!=null)
				_Response.state = val;
		}
		if(-1!=metaData.ssid && metaData.ssid < fields.length)
		{
			String val = fields[metaData.ssid]; 
			if(val!=null)
				_Response.ssid = val;
		}
		if(-1!=metaData.Password && metaData.Password < fields.length)
		{
			String val = fields[metaData.Password]; 
			if(val!=null)
				_Response.password = val;
		}
		if(-1!=metaData.Config && metaData.Config < fields.length)
		{
			String val = fields[metaData.Config]; 
			if(val!=null)
				_Response.config = val;
		}

		return _Response;
	}

	public String config;
}
