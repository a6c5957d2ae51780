/*
 * Turns a reader's JSON reply into a flat array of select records from its "selects" array, whose
 * entries are either single objects or nested arrays of objects. A first pass sizes the array and
 * a second fills it, building each record with Param_SelectRecord.FromJson and the outer position
 * it came from. A JSONException is logged and the partly filled response is still returned.
 * Without a "selects" key, SelectRecord stays null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_SelectRecords extends ResponseMsg
{
	/** Select records */
    public Param_SelectRecord [] SelectRecord;
	
	@Override
	public RESPONSE_TYPE getResponseType() 
	{
		return RESPONSE_TYPE.SELECTRECORDS;
	}

	
	public static Response_SelectRecords FromJson(JSONObject respJSON) 
	{
		Response_SelectRecords _response = new Response_SelectRecords();
		try 
		{
			if(respJSON.has("selects"))
			{
				  JSONArray selectsArray = respJSON.getJSONArray("selects");				
				  // A plain-object entry takes its own place; a nested array (one per antenna) takes
				  // one place per record, its records following each other.
				  int count = 0;
				  for (int i = 0; i < selectsArray.length(); i++)
					  count += selectsArray.get(i) instanceof JSONArray ? selectsArray.getJSONArray(i).length() : 1;
				  _response.SelectRecord = new Param_SelectRecord[count];

				  // n is the next free slot. A nested array advances it once per record and any
				  // other entry advances it once through the else, so [obj,[a,b]] fills slots 0, 1
				  // and 2.
				  for (int i = 0, n = 0; i < selectsArray.length(); i++) {
					  Object entry =  selectsArray.get(i);
					  if (entry instanceof JSONObject)
					  {
						  // Records from a nested array also get its outer index i, so records
						  // from the same array share one index.
						  _response.SelectRecord[n] = Param_SelectRecord.FromJson(i, selectsArray.getJSONObject(i));
					  }
					  if (entry instanceof JSONArray)
					  {
						  JSONArray antennaSelects =  selectsArray.getJSONArray(i);

						  for( int j = 0 ; j < antennaSelects.length(); j++, n++ )
						  {
							  _response.SelectRecord[n] = Param_SelectRecord.FromJson(i, antennaSelects.getJSONObject(j));
						  }
					  }
					  else n++;

				  }
			}
		} 
		catch (JSONException e)
		{
			Response_Status.LOGGER.log(Level.WARNING, "JSONException" + e.getMessage(), e);
		}
	    return _response;
	}
}
