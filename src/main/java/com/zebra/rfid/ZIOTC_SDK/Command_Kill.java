/*
 * Builds the kill access request in two forms. ToJsonString wraps one KILL access in an "accesses"
 * array and adds the password as hex only when it was set. ToString writes the lowercase name, the
 * optional report and access configuration strings, then the password and criteria index when they
 * are flagged. The setters and FromString mark each parameter in the presence map, which both
 * output methods check before writing it.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * REQUEST JSON (sent with 'PUT:/cloud/mode') :
	{
		"accesses": [
			{
				"type": "KILL",
				"config": { "password": "<hex string>" }
			}
		]
	}

 */

public class Command_Kill extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "Kill";
	/**
	 * Kill is sent as a mode change, so this PUT path pairs with the JSON body from ToJsonString.
	 */
	public static final String cloudCommand = "PUT:/cloud/mode";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_KILL;}	
	
	//---------------------------------------------
	// Command Constructor
	//---------------------------------------------
	public Command_Kill() {
		// Both keys start false. The case-sensitive keys must match the lookups in ToString and
		// ToJsonString; otherwise get returns null and unboxing throws.
		_paramPresentDict = new HashMap<String, Boolean>();        
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("CriteriaIndex", false);
	}
	
	//---------------------------------------------
	// Private members
	//---------------------------------------------
	private Map<String, Boolean> _paramPresentDict;
	/**
	 * A zero password is still written once it is flagged, because output depends on the flag and
	 * not on the value.
	 */
	private long _password;
	/**
	 * Only ToString writes this value; the JSON body leaves it out.
	 */
	private short _criteriaIndex;
	
	public Param_AccessConfig AccessConfig;
	public Param_ReportConfig ReportConfig;
	
	//---------------------------------------------
	// Public Properties
	//---------------------------------------------
	/**
	 * Gets password value
	 * @return password value
	 */
	public long getPassword() {
		return _password;
	}
	/**
	 * Sets password
	 * @param password
	 */
	public void setPassword(long password) {
		_paramPresentDict.put("Password", true);
		_password = password;
	}
	/**
	 * Gets criteriaIndex value
	 * @return criteria index
	 */
	public short getCriteriaIndex() {
		return _criteriaIndex;
	}
	/**
	 * Sets criteriaIndex
	 * @param criteriaIndex short value
	 */
	public void setCriteriaIndex(short criteriaIndex) {
		_paramPresentDict.put("CriteriaIndex", true);
		_criteriaIndex = criteriaIndex;
	}
	
	
	//---------------------------------------------
	// Used to generate JSON command string
	//---------------------------------------------
	@Override
	public String ToJsonString() {
		JSONObject json = new JSONObject();
		JSONArray accesses = new JSONArray();
		JSONObject kill = new JSONObject();
		JSONObject config = new JSONObject();
		try {
			// The array is attached first and filled afterwards. The object keeps a reference to
			// it, so the later additions still appear in the output.
			json.put("accesses", accesses);

			// prepare params
			if (_paramPresentDict.get("Password")){
                // Long.toHexString gives lowercase digits with no padding and no sign. For
                // example, 255 becomes "ff" and -1 becomes "ffffffffffffffff".
                String pwdValue = Long.toHexString(_password);
                config.put("password", pwdValue);
			}
			accesses.put(kill);
			kill.put("type", "KILL");
			// Without the password flag, config stays an empty object, giving
			// {"accesses":[{"type":"KILL","config":{}}]}; key order within an object may vary.
			kill.put("config", config);
		} catch (JSONException e) {
			// JSONException is checked, so it is rethrown unchecked to keep the override's
			// signature.
			throw new RuntimeException(e);
		}

		return json.toString();
	}
	
	@Override
	public void FromJsonString(String jsonString) {
	}
	
	//---------------------------------------------
	// Used to get command name
	//---------------------------------------------
	@Override
	public String getCommandName() {
		return commandName;
	}
	
	//---------------------------------------------
	// Used to get command string
	//---------------------------------------------
	@Override
	public String getCommand() {
		return cloudCommand;
	}
	
	//---------------------------------------------
	// Used to generate command string
	//---------------------------------------------
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		sb.append("Kill".toLowerCase(Locale.ENGLISH));
		if(ReportConfig!=null){sb.append(ReportConfig.ToString());}
		if(AccessConfig!=null){sb.append(AccessConfig.ToString());}
		// The %02X format pads to at least two uppercase digits, so 5 becomes "05" and 255 becomes
		// "FF". This differs from the lowercase, unpadded JSON form.
		if(_paramPresentDict.get("Password").booleanValue()){sb.append(" " +".Password".toLowerCase(Locale.ENGLISH)+" ");
			sb.append(String.format("%02X", _password));
		}
		if(_paramPresentDict.get("CriteriaIndex").booleanValue()){sb.append(" " +".CriteriaIndex".toLowerCase(Locale.ENGLISH)+" ");
			sb.append(_criteriaIndex);
		}
		return sb.toString();
	}
	
	//---------------------------------------------
	// To parse command string
	//---------------------------------------------
	public void FromString(String commandString){
		// The text before the first comma is split on dots so that each node names a parameter
		// followed by its value. The configuration objects, by contrast, parse the whole string.
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
		ReportConfig = new Param_ReportConfig();
		ReportConfig.FromString(commandString);
		AccessConfig = new Param_AccessConfig();
		AccessConfig.FromString(commandString);
		// Command specific parameters
		String password = ZIOTCUtil.GetNodeValue(paramsArray, "Password");
		if (!ZIOTCUtil.isNullOrBlank(password)){
			// The password node is read as hex into a long, and the cast requires the helper to
			// return a Long for the "long" type.
			_password = (Long)ZIOTCUtil.ParseValueTypeFromString(password,"long", "Hex");
			_paramPresentDict.put("Password", true);
		}
		String criteriaIndex = ZIOTCUtil.GetNodeValue(paramsArray, "CriteriaIndex");
		// A missing or blank node leaves the old value and flag as they were, so parsing a second
		// string can keep parameters from the first.
		if (!ZIOTCUtil.isNullOrBlank(criteriaIndex)){
			_criteriaIndex = (Short)ZIOTCUtil.ParseValueTypeFromString(criteriaIndex,"short", "");
			_paramPresentDict.put("CriteriaIndex", true);
		}
	}
}
