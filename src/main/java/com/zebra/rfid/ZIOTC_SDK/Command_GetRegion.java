package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;

/*
REQUEST JSON :
Request() {method: 'GET:/cloud/region'},
		 
 */
 
public class Command_GetRegion extends Command {

	public static final String commandName = "GetRegion";
	public static final String cloudCommand = "GET:/cloud/region";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETREGION;}	

	private String _region;
	private Map<String, Boolean> _paramPresentDict;
	
	public Command_GetRegion() {
		_paramPresentDict = new HashMap<String, Boolean>();        
		// region starts absent. setregion marks it present even when it is given null.
		_paramPresentDict.put("region", false);
	}
		@Override
	public String getCommandName() {
		return commandName;
	}
	
	/**
	 * Gets region value
	 * @return region value
	 */
	public String getregion() {
		return _region;
	}
	/**
	 * Sets region
	 * @param region region value
	 */
	public void setregion(String region) {
		_paramPresentDict.put("region", true);
		_region = region;
	}
	
	public String getCommand() {
		// A region set on this object is asked for as a query, e.g. "GET:/cloud/region?region=EU".
		return _paramPresentDict.get("region") ? cloudCommand + "?region=" + _region : cloudCommand;
	}
	
	@Override
	public String ToJsonString() {
		return null;
	}

	@Override
	public void FromJsonString(String jsonString) {
	}
	
	public void FromString(String commandString){
		
	}
	
}
