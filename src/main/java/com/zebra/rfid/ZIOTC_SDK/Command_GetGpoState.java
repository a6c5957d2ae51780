/*
 * Describes the request that reads GPO state. It takes no parameters, so the fixed method-and-path
 * string is all a caller needs, and the JSON conversion methods neither build a body nor read a
 * response.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
 * REQUEST JSON :
            Request() {method: 'GET:/cloud/gpo'},
 
 */
public class Command_GetGpoState extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetGpoState";
	/**
	 * Method and path are joined by a colon, and getCommand returns this string unchanged.
	 */
	public static final String cloudCommand = "GET:/cloud/gpo";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETGPOSTATE;}
	
	//---------------------------------------------
	// Command Constructor
	//---------------------------------------------
	public Command_GetGpoState() {
	}
	
	//---------------------------------------------
	// Gets command name
	//---------------------------------------------
	@Override
	public String getCommandName() {
		return commandName;
	}

	@Override
	public String ToJsonString() {
		// Null means there is no JSON body to send with this GET.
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
