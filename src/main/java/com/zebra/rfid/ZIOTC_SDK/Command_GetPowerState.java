/*
 * Builds the text command that asks for the power state. It takes no parameters, so ToString
 * always yields the same lowercase name, and the cloud path and JSON methods return null. The
 * command type is NON_CONFIG, which matches the remarks marking those methods as not required.
 * FromString has no fields to fill.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
 * REQUEST STRING :
 GetPowerState
 
 */
public class Command_GetPowerState extends Command {
	
	//---------------------------------------------
	// Properties
	//---------------------------------------------
	public static final String commandName = "GetPowerState";
	
	//---------------------------------------------
	// Gets command type
	//---------------------------------------------
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.NON_CONFIG;}	
	
	//---------------------------------------------
	// Command Constructor
	//---------------------------------------------
	public Command_GetPowerState() {
		// The map starts empty, and no parameter flags are added anywhere in this class.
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

	//---------------------------------------------
	// Not required for non config command
	//---------------------------------------------
	@Override
	public String getCommand() {
		return null;
	}
	
	//---------------------------------------------
	// Not required for non config command
	//---------------------------------------------
	@Override
	public String ToJsonString() {
		return null;
	}
	
	//---------------------------------------------
	// Not required for non config command
	//---------------------------------------------
	public void FromJsonString(String jsonString) {
	}
	
	//---------------------------------------------
	// Used to generate command string
	//---------------------------------------------
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		// Lowercasing with the English locale keeps the output fixed as "getpowerstate" whatever
		// the default locale is.
		sb.append("GetPowerState".toLowerCase(Locale.ENGLISH));
		return sb.toString();
	}
	
	//---------------------------------------------
	// To parse command string
	//---------------------------------------------
	public void FromString(String commandString){
		// The text before the first comma is split on escaped, literal dots, the same first steps
		// the parameterized commands take before they look up nodes. For example,
		// "getpowerstate.x,y" gives ["getpowerstate", "x"], and a null input throws here.
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
	}
}
