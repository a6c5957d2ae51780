/*
 * Decodes the radio stop condition of a reader's JSON reply into a STOP_TRIGGER_TYPE and the
 * values it needs: duration, tag count, antenna cycles or GPI port and signal lists. FromJson
 * picks exactly one case from the keys that are present and sets the matching is-flags alongside
 * the numbers; the getters expose the result. Without "radioStopConditions", every flag stays
 * false and getType returns null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_StopTrigger extends ResponseMsg {

	private boolean isTimeout;
	private boolean isTagCount;
	private int radioStopConditionTagCount;
	private boolean isAntennaCycle;
	private int radioStopConditionDuration;
	private int radioStopConditionAntennaCycles;
	private STOP_TRIGGER_TYPE m_eTriggerType;
	private boolean isRadioStopCondition;
	private String radioStopConditionType;
	private boolean isGpis;
	private int[] gpisPort;
	private String[] gpisSignal;

	public boolean isTimeout() {
		return isTimeout;
	}

	public boolean isAntennaCycle() {
		return isAntennaCycle;
	}

	public boolean isTagCount() {
		return isTagCount;
	}

	public int getRadioStopConditionTagCount() {
		return radioStopConditionTagCount;
	}

	public int getRadioStopConditionDuration() {
		return radioStopConditionDuration;
	}

	public int getRadioStopConditionAntennaCycles() {
		return radioStopConditionAntennaCycles;
	}

	public STOP_TRIGGER_TYPE getType(){
		return m_eTriggerType;
	}
	public boolean isRadioStopCondition() {
		return isRadioStopCondition;
	}

	public String getRadioStopConditionType() {
		return radioStopConditionType;
	}

	public boolean isGpis() {
		return isGpis;
	}

	public int[] getGpisPort() {
		return gpisPort;
	}

	public String[] getGpisSignal() {
		return gpisSignal;
	}

	@Override
	public RESPONSE_TYPE getResponseType()
	{
		return RESPONSE_TYPE.STOPTRIGGER;
	}

	public static Response_StopTrigger FromJson(JSONObject respJSON) {
		Response_StopTrigger _response = new Response_StopTrigger();
		try {
			if (respJSON.has("radioStopConditions")) {
				_response.isRadioStopCondition = true;
				JSONObject objRadioStopCondition = respJSON.getJSONObject("radioStopConditions");
				JSONArray jsonArrayGpis;

				// The branches are tried in this order, so a condition with duration, tagCount and
				// antennaCycles is read as tag observation with timeout and antennaCycles is
				// ignored. Every paired case also requires duration.
				if (objRadioStopCondition.has("duration") && objRadioStopCondition.has("tagCount")) {
					_response.isTimeout = true;
					_response.radioStopConditionDuration = objRadioStopCondition.getInt("duration");
					_response.isTagCount = true;
					_response.radioStopConditionTagCount = objRadioStopCondition.getInt("tagCount");
					_response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT;
				} else if (objRadioStopCondition.has("antennaCycles") && objRadioStopCondition.has("duration")) {
					_response.isAntennaCycle = true;
					_response.radioStopConditionAntennaCycles = objRadioStopCondition.getInt("antennaCycles");
					_response.isTimeout = true;
					_response.radioStopConditionDuration = objRadioStopCondition.getInt("duration");
					_response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT;
				} else if (objRadioStopCondition.has("gpis") && objRadioStopCondition.has("duration")) {
					_response.isTimeout = true;
					_response.radioStopConditionDuration = objRadioStopCondition.getInt("duration");
					_response.isGpis = true;
					jsonArrayGpis = objRadioStopCondition.getJSONArray("gpis");

					int len = jsonArrayGpis.length();
					// The two arrays are parallel: gpisPort[i] and gpisSignal[i] come from the
					// same entry, and an empty gpis array leaves both with length zero.
					_response.gpisPort = new int[len];
					_response.gpisSignal = new String[len];

					for (int i = 0; i < len; i++) {
						JSONObject jsonObjectGpis = jsonArrayGpis.getJSONObject(i);
						_response.gpisPort[i] = jsonObjectGpis.getInt("port");
						_response.gpisSignal[i] = jsonObjectGpis.getString("signal");
					}
					_response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT;
				} else if (objRadioStopCondition.has("duration")) {
					_response.isTimeout = true;
					_response.radioStopConditionDuration = objRadioStopCondition.getInt("duration");
					_response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION;
				} else {
					// Reached whenever the condition object has no duration, whatever other keys
					// it carries.
					_response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE;
				}
			}
		} catch (JSONException e) {
			// A wrong value type, such as a non-numeric duration, surfaces as an unchecked
			// exception.
			throw new RuntimeException(e);
		}

		return _response;
	}
}
