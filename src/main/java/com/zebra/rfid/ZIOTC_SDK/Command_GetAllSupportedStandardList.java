/*
 * Describes a GET request for the standards supported in one region. The region is fixed at
 * construction and appended by getCommand as a query parameter, while ToJsonString supplies no
 * body.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetAllSupportedStandardList extends Command {

    public static final String commandName = "GetAllSupportedStandardList";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETALLSUPPORTEDSTANDARDLIST;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    public static final String cloudCommand = "GET:/cloud/supportedStandardList";
    private String regionName;

    public String getRegionName() {
        return this.regionName;
    }

    public Command_GetAllSupportedStandardList(String regionName) {
        this.regionName = regionName;
    }

    public Command_GetAllSupportedStandardList() {
    }

    @Override
    public String getCommand() {
        // The region is appended as is: region "X" gives
        // "GET:/cloud/supportedStandardList?region=X".
        return cloudCommand + "?region=" + regionName;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String response) {

    }

}
