/*
 * Represents the admlistconnections command, which takes no parameters. getCommandType maps it to
 * COMMAND_ADMLISTCONNECTIONS, and ToString produces the bare lowercase command name as the whole
 * command string.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_admlistconnections extends Command {
    // Attributes
    private Map<String, Boolean> _paramPresentDict ;
    /**
     * Serves both as the value of getCommandName and as the text ToString emits, so the two always
     * match.
     */
    public final static String commandName = "admlistconnections";

    // Constructor
    public Command_admlistconnections()
    {
        _paramPresentDict = new HashMap<String, Boolean>();
    }

    // CommandType
    public COMMAND_TYPE getCommandType() { return COMMAND_TYPE.COMMAND_ADMLISTCONNECTIONS; }
    public String getCommandName() { return commandName; }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String jsonStr) {

    }

    // Public methods
    public String getCommand() { return null; }

    // Public methods (To and From String)
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // With no parameters to append, the builder holds only this name, giving exactly
        // "admlistconnections"; the English locale keeps the case conversion independent of the
        // default locale.
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        return sb.toString();
    }
    public void FromString(String str)
    {
        String[] strArray = str.split(",");
        String[] CmdArray = strArray[0].split("\\.");
    }

}
