/*
 * Describes the request that reads reader status: getCommand returns the fixed "GET:/cloud/status"
 * method and path, and no JSON body is built or parsed.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
 * REQUEST JSON :
 Request() {method: 'GET:/cloud/status'},
 * 
 */
public class Command_GetReaderStatus extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetStatus";
	public static final String cloudCommand = "GET:/cloud/status";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETSTATUS;}	
	
	//---------------------------------------------
	// Gets command name
	//---------------------------------------------
	@Override
	public String getCommandName() {
		// The name reported to callers is "GetStatus", which differs from the class name, so any
		// match on the name must use this string.
		return commandName;
	}

	@Override
	public String ToJsonString() {
		// Null means the GET carries no body.
		return null;
	}

	@Override
	public void FromJsonString(String jsonString) {
	}
	//---------------------------------------------
	// Gets command string
	//---------------------------------------------
	@Override
	public String getCommand() {
		return cloudCommand;
	}
}
