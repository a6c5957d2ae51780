/*
 * Describes the request for version information: getCommand always returns the fixed method and
 * path "GET:/cloud/version", and the JSON methods neither build a body nor read a response.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
 * REQUEST JSON :
 Request() {method: 'GET:/cloud/version'},
 
 */

public class Command_GetVersionInfo extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetVersionInfo";
	/**
	 * Method and path share one string, separated by a colon.
	 */
	public static final String cloudCommand = "GET:/cloud/version";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETVERSIONINFO;}	
	
	//---------------------------------------------
	// Gets command name
	//---------------------------------------------
	@Override
	public String getCommandName() {
		return commandName;
	}

	@Override
	public String ToJsonString() {
		// Null means this GET carries no body.
		return null;
	}

	@Override
	public void FromJsonString(String jsonString) {
	}

	@Override
	public String getCommand() {
		return cloudCommand;
	}
}
