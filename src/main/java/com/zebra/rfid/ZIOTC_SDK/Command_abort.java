/*
 * Represents the abort command, sent over the reader's PUT:/cloud/stop route and written in text
 * form as the bare word "abort". It takes no parameters, so ToJsonString returns null and
 * FromString reads nothing back.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_abort extends Command

{

    public Command_abort()
    {

    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public static final String commandName = "abort";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_ABORT;
    }

    @Override
    public String getCommandName()
    {
        return commandName;
    }

    /**
     * Unlike the other commands' routes, this one is a private instance field rather than a public
     * static constant, so it is only reachable through getCommand.
     */
    private final String cloudCommand = "PUT:/cloud/stop";

    @Override
    public String getCommand()
    {
        return cloudCommand;
    }

    @Override
    public String ToJsonString()
    {
        return null;
    }

    //FromJsonString
    @Override
    public void FromJsonString(String strForm)
    {

    }

    //ToString
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        return sb.toString();
    }

    //FromString
    public void FromString(String strForm)
    {
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");
    }

}
