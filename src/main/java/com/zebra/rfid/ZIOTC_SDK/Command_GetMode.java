/*
 * Describes the request that reads the reader mode, with an option for details: setVerbose sets a
 * flag that getCommand checks each time it builds the path.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
 * REQUEST JSON :
 			Request() {method: 'GET:/cloud/mode'})
 
	or to get details
	Request() {method: 'GET:/cloud/mode?verbose=true'})
 
 */

public class Command_GetMode extends Command {
	
	public static final String cloudCommand = "GET:/cloud/mode";
	public static final String commandName = "Getmode";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETMODE;}
	private boolean verbose;

	public Command_GetMode() {
		verbose=false;
	}
	
	public void setVerbose(){
		verbose=true;
	}
	
	@Override
		public String getCommandName() {
			return commandName;
		}
	@Override
	public String getCommand() {
		// When verbose is set, a query is appended to give "GET:/cloud/mode?verbose=true";
		// otherwise the bare path is returned.
		if(verbose)
		return cloudCommand +"?verbose=true";
		else
		return cloudCommand;
	}
	@Override
	public String ToJsonString() {
		return null;
	}
	@Override
	public void FromJsonString(String jsonString) {
	}	
}
