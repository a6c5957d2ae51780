/*
 * Reads the radio start condition from a reader's JSON reply into getter-only fields: whether
 * "radioStartConditions" is present, its "type", and one GPI port and signal. All state is set
 * inside FromJson, so an instance built directly reports false, null and zero.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_StartTrigger extends ResponseMsg {

	private boolean isRadioStartCondition;
	private String radioStartConditionType;
    private boolean isGpis;
    private int gpisPort;
    private String gpisSignal;
    private String Type;
    
	public String getType() {
		return Type;
	}
	
	public boolean isRadioStartCondition() {
		return isRadioStartCondition;
	}

	public String getRadioStartConditionType() {
		return radioStartConditionType;
	}

	public boolean isGpis() {
		return isGpis;
	}

	public int getGpisPort() {
		return gpisPort;
	}

	public String getGpisSignal() {
		return gpisSignal;
	}

	@Override
	public RESPONSE_TYPE getResponseType() 
	{
		return RESPONSE_TYPE.STARTTRIGGER;
	}
	
	public static Response_StartTrigger FromJson(JSONObject respJSON)
	{
		Response_StartTrigger _response = new Response_StartTrigger();
		
		try {	
			    if (respJSON.has("radioStartConditions")) 
				{  
					// This flag is set before "type" is checked, so a start condition with no type
					// still reports true while its type stays null.
					_response.isRadioStartCondition = true;
					
					JSONObject objRadioStartCondition = respJSON.getJSONObject("radioStartConditions");

			        if(objRadioStartCondition.has("type")) 
			        {      	
			        	_response.radioStartConditionType = objRadioStartCondition.getString("type");
			        	
			        	// Only the first "gpis" entry is read; an absent or empty array leaves no GPI.
			        	JSONArray jsonArrayGpis = objRadioStartCondition.optJSONArray("gpis");	
						// GPI data is read only when "type" is present; a "gpis" array in a
						// condition without a type is ignored.
						if (jsonArrayGpis != null && jsonArrayGpis.length() > 0) {
							JSONObject jsonObjectGpis = jsonArrayGpis.getJSONObject(0);
							_response.isGpis = true;
							_response.gpisPort = jsonObjectGpis.getInt("port");
							_response.gpisSignal = jsonObjectGpis.getString("signal");				
						}
			        }
				}
		    
		} catch (JSONException e) {
			// A malformed reply is rethrown unchecked rather than logged, so callers see the
			// failure.
			throw new RuntimeException(e);
		}
	    
	    return _response;
	}

}
