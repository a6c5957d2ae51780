/*
 * Builds the parameterless text command "gettags" through ToString, while getCommand returns null
 * and the JSON methods do nothing. Its type is COMMAND_GETTAGS rather than NON_CONFIG, even though
 * getCommand carries the non-config remark. FromString only splits its input into tokens and sets
 * no field.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
REQUEST STRING :
GetTags

*/
public class Command_GetTags extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetTags";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETTAGS;}	
	
	//---------------------------------------------
	// Command Constructor
	//---------------------------------------------
	public Command_GetTags() {
		_paramPresentDict = new HashMap<String, Boolean>();        
	}
	
	//---------------------------------------------
	// Private members
	//---------------------------------------------
	private Map<String, Boolean> _paramPresentDict;
	
	//---------------------------------------------
	// Gets command name
	//---------------------------------------------
	@Override
	public String getCommandName() {
		return commandName;
	}
	
	@Override
	public String ToJsonString() {
		return null;
	}
	@Override
	public void FromJsonString(String jsonString) {
	}
	//---------------------------------------------
	// Not required for non config command
	//---------------------------------------------
	@Override
	public String getCommand() {
		// Null means this command has no cloud method and path; its text form comes from ToString.
		return null;
	}
	//---------------------------------------------
	// Used to generate command string
	//---------------------------------------------
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		// Lowercasing with the English locale makes the result "gettags" whatever the device
		// locale is.
		sb.append("GetTags".toLowerCase(Locale.ENGLISH));
		return sb.toString();
	}
	
	//---------------------------------------------
	// To parse command string
	//---------------------------------------------
	public void FromString(String commandString){
		// The input is cut at the first comma and then split on dots. For example, "gettags" gives
		// an array with the single element "gettags", and a null input throws
		// NullPointerException.
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
	}
}
