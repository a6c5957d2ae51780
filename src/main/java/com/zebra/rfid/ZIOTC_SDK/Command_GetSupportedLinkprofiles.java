/*
 * Describes a parameterless request sent as "GET:/cloud/config" under the command name
 * GetSupportedLinkprofiles; the JSON methods build no body and parse nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
 REQUEST JSON :    
		Request() {method: 'GET:/cloud/config'},
 */

public class Command_GetSupportedLinkprofiles extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetSupportedLinkprofiles";
	/**
	 * This is the general configuration path. Nothing in the request string narrows it to link
	 * profiles.
	 */
	public static final String cloudCommand = "GET:/cloud/config";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETSUPPORTEDLINKPROFILES;}	
	
	//---------------------------------------------
	// Gets command name
	//---------------------------------------------
	@Override
		public String getCommandName() {
			return commandName;
		}
	
	@Override
	public String ToJsonString() {
		// No body goes with the GET, so null is returned.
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
