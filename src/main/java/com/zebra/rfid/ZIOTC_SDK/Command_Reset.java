/*
 * Represents a reset with no parameters: its type is NON_CONFIG, and it returns null for both the
 * JSON body and the cloud endpoint.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_Reset extends Command
{
	private Map<String, Boolean> _paramPresentDict = new HashMap<>();
	public static final String commandName = "Reset";

	public  Command_Reset()
	{
	}

	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.NON_CONFIG;
	}

	public  String ToJsonString()
	{
		return null;
	}

	public void FromJsonString(String jsonString)
	{

	}

	public  String getCommandName()
	{
		return commandName;
	}

	public  String ToString()
	{
		// The text form is just the lower-cased name, "reset".
		return commandName.toLowerCase(Locale.ENGLISH);
	}

	public String getCommand() {
		return null;
	}

	public  void FromString(String strVal)
	{
		String[] strNodeList = (strVal.split(",")[0]).split("\\.");
	}
}
