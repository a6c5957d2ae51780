/*
 * Builds one tag report from a reader's JSON event by copying the optional fields under "data".
 * When "accessResults" is present, it also pairs each result with the pending access request. That
 * request is read from the head of ProtocolZIOTC.accessInfoQ and kept in a static field shared by
 * every instance, so setAccessReqInfo on any instance replaces it for all later reports.
 * decodeMemBankData, decodeStatus and maperror turn each raw result string into data and a status,
 * chosen by the operation name.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.AccessReqInfo;
import com.zebra.rfid.api3.ProtocolZIOTC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_TagData extends ResponseMsg
{
	/** Tag PC bits */
    public String PC;
	/** Tag CRC */
    public String CRC;
	/** Timestamp at which the tag was seen first time in the current tag report */
    public String Firstseentime;
	/** Timestamp at which the tag was seen last time in the current tag report */
    public String Lastseentime;
	/** Antenna port number through which the tag is seen */
    public int antennaId ;
	/** Peak RSSI of the tag */
    public String RSSI;
	/** Indicates the Tag phase information */
    public String Phase;
	/** Channel index on which the tag is seen */
    public String Channel;
	/** Number of times the tag seen for a given inventory round */
    public String TagSeenCount;

 	/** Tag ID */
    public String TID;
	/** Tag USER Memory */
    public String USER;
	/** Tag EPC */
    public String EPCId;
	/** Tag Access Operation Status */
    public String g2v2Accessoperation;
	/** Results of each access operation in the pending access request */
    public AcessOperation[] tagAcessOprations;

    public String response;
    public String result;

	/** Brand id status */
	public String BrandIdStatus;
	
	private static AccessReqInfo _accessReqInfo=null;

	@Override
	public RESPONSE_TYPE getResponseType() 
	{
		return RESPONSE_TYPE.TAGDATA;
	}
	
	public Response_TagData()
	{
	}
	
	public static Response_TagData FromJson (JSONObject tagData)
	{
		Response_TagData _Response = new Response_TagData();
		
		// peek leaves the request queued; when the queue is empty, the request stored by an
		// earlier call stays in use.
		AccessReqInfo accessReqInfo = ProtocolZIOTC.accessInfoQ.peek();
		if(accessReqInfo != null)
		{
			_accessReqInfo = accessReqInfo;
		}
			
		
		try {
			JSONObject data = tagData.getJSONObject("data");
			_Response.Firstseentime = data.getString("eventNum");
			_Response.Lastseentime = data.getString("eventNum");
			if (data.has("PC")) {
				_Response.PC = data.getString("PC");
			}
			if (data.has("CRC")) {
				_Response.CRC = data.getString("CRC");
			}
			if (data.has("antenna")) {
				// The antenna arrives as a string; a non-numeric value throws
				// NumberFormatException, which the JSONException handler does not catch.
				_Response.antennaId = Integer.parseInt(data.getString("antenna"));
			}
			if (data.has("peakRssi")) {
				_Response.RSSI = data.getString("peakRssi");
			}
			if (data.has("phase")) {
				_Response.Phase = data.getString("phase");
			}
			if (data.has("channel")) {
				_Response.Channel = data.getString("channel");
			}
			if (data.has("reads")) {
				_Response.TagSeenCount = data.getString("reads");
			}
			if (data.has("TID")) {
				_Response.TID = data.getString("TID");
			}
			if (data.has("USER")) {
				_Response.USER = data.getString("USER");
			}
			if (data.has("EPC")) {
				_Response.EPCId = data.getString("EPC");
			} else {
				// Without EPC the id falls back to idHex; if neither is present, getString throws
				// and the whole report fails.
				_Response.EPCId = data.getString("idHex");
			}
			if(data.has("accessResults") && _accessReqInfo!=null)
			{
				int index=0;
				_Response.tagAcessOprations = new AcessOperation[_accessReqInfo.getCount()];

				  JSONArray results = data.getJSONArray("accessResults");
				  // A non-zero access password adds a leading ACCESS result the request does not count.
				  int skip = Math.max(0, results.length() - _accessReqInfo.getCount());
				  
				  // The output is sized by the request count, not by the results. With 3 results
				  // and a count of 2, skip is 1, so entries 0 and 1 read results 1 and 2. With
				  // fewer results than the count, the lookup throws once the index runs past the
				  // array.
				  for(index=0; index < _accessReqInfo.getCount(); index++)
				  {
					  AcessOperation accesOp = new AcessOperation();
					  accesOp.memoryBank = _accessReqInfo.getAt(index).memBank;
						accesOp.memoryBankData = decodeMemBankData(_accessReqInfo.getAt(index),results.getString(index + skip));
					
					  accesOp.operationStatus = results.getString(index + skip);

					
					  accesOp.operationStatus = decodeStatus(_accessReqInfo.getAt(index).access,accesOp.operationStatus, _accessReqInfo.getAt(index));


					    if (accesOp.operationStatus.contains("ACCESS_SUCCESS") || accesOp.operationStatus.contains("OK")) {
							// The number of words that succeeded is the requested data length
							// divided by four, with the remainder dropped; for example, 10
							// characters give 2.
							accesOp.wordsOperationSucceeded = (short) (_accessReqInfo.getAt(index).data.length()/4);
					    }
					   accesOp.opration = _accessReqInfo.getAt(index).access;
					  _Response.tagAcessOprations[index] = accesOp;
				  }
				  
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		
		
		return _Response;
	}

	/**
	 * A read returns the tag's result text unless that text contains "Error", in which case it
	 * returns an empty string. Write, lock and kill echo the data that was requested, and any
	 * other operation gives an empty string.
	 */
	private static String decodeMemBankData(AccessReqInfo.AccessInfo accessInfo,String memoryBankData){

		String operation = accessInfo.access;

		if(operation.contains("read"))
		{
			if(memoryBankData.contains("Error")) {
				return "";
			}
			return memoryBankData;
		}
		else if(operation.contains("write")){
			return accessInfo.data;
		}
		else if(operation.contains("lock")){
			return accessInfo.data;
		}
		else if(operation.contains("kill")){
			return accessInfo.data;
		}

		return "";
	}


	/**
	 * Checks the operation name in the order read, write, lock, kill. A read becomes "OK" unless
	 * its result contains "Error", and a SUCCESS result for the other three becomes the
	 * ACCESS_SUCCESS name, which FromJson tests before counting words.
	 */
	private static String decodeStatus(String operation,String operationStatus, AccessReqInfo.AccessInfo accessInfo)
	{

		if(operation.contains("read")) {
			if (operationStatus.contains("Error")) {
				return operationStatus;
			}
			return "OK";
		}
		else if(operation.contains("write")){
			if(operationStatus.contains("SUCCESS"))
			{
				return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
			}
			// Only write failures are mapped to fixed texts; lock and kill failures keep the
			// reader's raw string.
			return maperror(operationStatus);
		}
		else if(operation.contains("lock")){
			if(operationStatus.contains("SUCCESS"))
			{
				return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
			}
			return operationStatus;
		}
		else if(operation.contains("kill")){
			if(operationStatus.contains("SUCCESS"))
			{
				return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
			}
			return operationStatus;
		}
		return "ok";
	}

	/**
	 * Any text without one of the two known phrases maps to "no response from tag".
	 */
	private static String maperror(String operationStatus)
	{
		if(operationStatus.contains("CRC error"))
			return  "tag response crc error";
		else if(operationStatus.contains("Insufficient power"))
			return  "tag insufficient power";
		else
			return  "no response from tag";
	}

    public void setAccessReqInfo(AccessReqInfo accessReqInfo)
	{
		_accessReqInfo = accessReqInfo;
	}

	public static Response_TagData FromString(String tagString, MetaData mData)
	{
		// A string input yields no tag data; this method always returns null.
		return null;
		
	}

}
