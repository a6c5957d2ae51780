/*
 * Reads one scan result line into ssid, MAC address and key by taking the comma-separated field at
 * each index that METADATA_WPAScan supplies. An index of -1, or one past the end, leaves that
 * field null.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Response_WPAScan extends ResponseMsg
{
	
	public String ssid;
	public String macaddress;
	public String key;
	
	@Override
	public RESPONSE_TYPE getResponseType() 
	{
		return RESPONSE_TYPE.WPACONFIG_SCAN;
	}
	
	public Response_WPAScan()
	{
		
	}
	
	public static Response_WPAScan FromString(String dataString , MetaData mData)
	{
		METADATA_WPAScan metaData = (METADATA_WPAScan)mData;

		Response_WPAScan _Response = new Response_WPAScan();
		// The -1 limit keeps trailing empty columns, so "net,mac," still yields an empty key
		// rather than null.
		String[] fields = dataString.split(",",-1);
		if(-1!=metaData.ssid && metaData.ssid < fields.length)
		{
			String val = fields[metaData.ssid]; 
			if(val!=null)
				_Response.ssid = val;
		}
		if(-1!=metaData.macaddress && metaData.macaddress < fields.length)
		{
			String val = fields[metaData.macaddress]; 
			if(val!=null)
				_Response.macaddress = val;
		}
		if(-1!=metaData.key && metaData.key < fields.length)
		{
			String val = fields[metaData.key]; 
			if(val!=null)
				_Response.key = val;
		}
	
		return _Response;
	}

}
