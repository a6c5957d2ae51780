/*
 * Sends each antenna's cable length and loss per hundred feet to
 * "PUT:/cloud/cableLossCompensation", building the JSON body from the array passed to
 * setCableLossCompensation.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.CableLossCompensation;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetCableCompensation extends Command

{
	public static final String commandName = "cableLossCompensation";
	public static final String cloudCommand = "PUT:/cloud/cableLossCompensation";
	private CableLossCompensation[] cableLossCompensationInfo;

	@Override
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETCABLELOSSCOMPENSATION;
	}

	@Override
	public String ToJsonString() {

		// With no array set there is no body, and null is returned.
		if(cableLossCompensationInfo ==null)
			return null;

		JSONObject mCableLossCompensationObject  = new JSONObject();

		try {

			// Keyed by 1-based antenna number
			for(int i =1;i<= cableLossCompensationInfo.length;i++){
				JSONObject mAntennaObject = new JSONObject();
				mAntennaObject.put("cableLength", cableLossCompensationInfo[i-1].getCableLengthInFeet());
				mAntennaObject.put("cableLossPerHundredFt", cableLossCompensationInfo[i-1].getCableLossPer100Feet());
				// Entry i-1 goes under key i, so two entries give {"1":{...},"2":{...}}.
				mCableLossCompensationObject.put(String.valueOf(i),mAntennaObject);
			}

		} catch (JSONException e) {
			// A JSON error also yields null rather than a partial body.
			return null;
		}
		return mCableLossCompensationObject.toString();
	}
	public  String getCommandName() {
		return commandName;
	}
	public void FromJsonString(String jsonString)
	{

	}
	public String getCommand()
	{return cloudCommand;}


	public void setCableLossCompensation(CableLossCompensation[] cableLossCompensationInfo) {
		// The array is stored as given; passing null makes ToJsonString return null again.
		this.cableLossCompensationInfo = cableLossCompensationInfo;
	}


}
