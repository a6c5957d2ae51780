/*
 * Describes the request that starts inventory: getCommand returns "PUT:/cloud/start". ToString
 * builds a text form from the lowercase name followed by the optional report and access
 * configuration strings. FromString fills both configurations from the same input and replaces any
 * set before.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
 * REQUEST JSON :
 Request() {method: 'PUT:/cloud/start'},
 
 */
public class Command_Inventory extends Command {
	
	public static final String commandName = "Inventory";
	public static final String cloudCommand = "PUT:/cloud/start";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_INVENTORY;}
	
	private Map<String, Boolean> _paramPresentDict;
	public Param_AccessConfig AccessConfig;
	public Param_ReportConfig ReportConfig;
	
	public Command_Inventory() {
		_paramPresentDict = new HashMap<String, Boolean>();        
	}
	
	@Override
	public String getCommandName() {
		return commandName;
	}
	
	@Override
	public String getCommand() {
		return cloudCommand;
	}
	
	@Override
	public String ToJsonString() {
		return null;
	}
	
	@Override
	public void FromJsonString(String jsonString) {
	}
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		sb.append("Inventory".toLowerCase(Locale.ENGLISH));
		// Report settings are written before access settings, and a null field is skipped, so the
		// result is just "inventory" when neither is set.
		if(ReportConfig!=null){sb.append(ReportConfig.ToString());}
		if(AccessConfig!=null){sb.append(AccessConfig.ToString());}
		return sb.toString();
	}
	
	public void FromString(String commandString){
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
		// Each call builds fresh objects and passes them the whole commandString, not only the
		// part before the comma.
		ReportConfig = new Param_ReportConfig();
		ReportConfig.FromString(commandString);
		AccessConfig = new Param_AccessConfig();
		AccessConfig.FromString(commandString);
	}
}
