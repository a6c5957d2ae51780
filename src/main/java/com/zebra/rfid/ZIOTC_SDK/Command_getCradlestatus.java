/*
 * Represents the getcradlestatus command. ToString always produces the fixed text "getcradlestatus
 * .cradle". FromString parses a command string and sets cradleStatus from whether a cradle node
 * appears, which getCradlestatus then returns.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_getCradlestatus extends Command {
    private boolean cradleStatus;
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
    public final static String commandName = "getcradlestatus";

    public boolean getCradlestatus(){
        return cradleStatus;
    }
    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.CRADLE_STATUS;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String jsonStr) {

    }

    public String getCommand() { return null; }


    public String ToString()
    {

        // Lowercasing with Locale.ENGLISH keeps the fixed text independent of the default locale.
        return commandName.toLowerCase(Locale.ENGLISH) + " " + (".cradle").toLowerCase(Locale.ENGLISH);
    }
    public void FromString(String str)
    {
        String[] strArray = str.split(",");
        String[] CmdArray = strArray[0].split("\\.");
        // Only the first comma-separated segment is searched, and any call without the node sets
        // the status back to false.
        if (ZIOTCUtil.IsNodePresent(CmdArray, "cradle"))
            this.cradleStatus = true;
        else
            this.cradleStatus = false;

    }
}
