/*
 * Describes the request that reads GPI state: getCommand returns the fixed method-and-path string
 * "GET:/cloud/gpi", and the JSON methods build no body and read no response.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
REQUEST :
Request() {method: 'GET:/cloud/gpi'},
*/
public class Command_GetGpiState extends Command {
	public static final String commandName = "GetGpiState";
	public static final String cloudCommand = "GET:/cloud/gpi";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETGPISTATE;}

	public Command_GetGpiState() {
	}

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
	@Override
	public String getCommand() {
		return cloudCommand;
	}
}
