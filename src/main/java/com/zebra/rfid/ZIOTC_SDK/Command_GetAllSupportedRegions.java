/*
 * Describes a request for the list of regions the reader supports: getCommand returns the method
 * and path "GET:/cloud/supportedRegionList", ToJsonString returns null for the body, and
 * FromJsonString keeps nothing from the reply.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetAllSupportedRegions extends Command {

    public static final String commandName = "GetAllSupportedRegions";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETALLSUPPORTEDREGIONS;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    public static final String cloudCommand = "GET:/cloud/supportedRegionList";

    @Override
    public String getCommand() {
        return cloudCommand;
    }
    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String response) {

    }

}
