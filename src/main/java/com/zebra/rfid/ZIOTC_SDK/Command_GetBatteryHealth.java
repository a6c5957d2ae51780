/*
 * Renders the parameterless command that asks for battery health: ToString always returns
 * "getbatteryhealth", and getCommandType reports a non-config command. With no parameters, the
 * presence map stays empty; the JSON members and getCommand return null or do nothing, and
 * FromString only tokenises its input.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_GetBatteryHealth extends Command {

    public static final String commandName = "GetBatteryHealth";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_GetBatteryHealth() {
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String response) {

    }

    @Override
    public String getCommand() {
        return null;
    }

    public String ToString() {
        return commandName.toLowerCase(Locale.ENGLISH);
    }

    public void FromString(String str) {
        String[] split = str.split(",");
        split = split[0].split("\\.");
    }
}
