/*
 * Describes a GET request for cable-loss compensation: getCommand returns
 * "GET:/cloud/cableLossCompensation", while ToJsonString gives a null body and FromJsonString
 * keeps nothing, so every instance makes the same request.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetCableCompensation extends Command {

    public static final String commandName = "cableLossCompensation";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETCABLELOSSCOMPENSATION;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    public static final String cloudCommand = "GET:/cloud/cableLossCompensation";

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
