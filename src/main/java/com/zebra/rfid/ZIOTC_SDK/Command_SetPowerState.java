/*
 * Models the power-state command, whose single integer state is tracked with a presence flag so
 * the flat text form includes it only once it has been set or parsed. setstate and FromString fill
 * the value and raise the flag, ToString reads them, and the command type reported is NON_CONFIG.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_SetPowerState extends Command {

    public static final String commandName = "SetPowerState";


    /**
     * constructor
     */
    public Command_SetPowerState() {

        //Parameters initialization with default values
        _paramPresentDict.put("state", false);

    }

    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public String getCommandName()
    {
        return commandName;
    }

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.NON_CONFIG;}

    /**
     * Local member variables
     */
    private int state;

    public int getstate() {
        return this.state;
    }

    public void setstate(int value) {
        _paramPresentDict.put("state", true);
        this.state = value;
    }

    public String ToJsonString()
    {
        return null;
    }

    public void FromJsonString(String jsonStr)
    {

    }

    public  String getCommand(){
        return null;
    }

    /**
     * ToString() method returns flat string representing current object
     *
     * @return string
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        // Example: after setstate(1) the result is "setpowerstate .state 1"; while the flag is
        // still false it is just "setpowerstate".
        if (_paramPresentDict.get("state") == true) {
            cmd.append(" " + ".state".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(state);
        }

        return cmd.toString();

    }

    /**
     * FromString() method converts input string to object
     *
     * @param cmdStr
     * @return void
     */
    public void FromString(String cmdStr) {
        String[] nodes;
        String value;

        String[] commandNodeList = cmdStr.split(",");

        nodes = commandNodeList[0].split("\\.");

        // Nodes come from the text before the first comma, split on dots. A blank or missing state
        // leaves the current value and flag untouched.
        value = ZIOTCUtil.GetNodeValue(nodes, "state");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The string is converted by ZIOTCUtil, cast to Integer and unboxed into the int
            // field.
            this.state = (Integer) ZIOTCUtil.ParseValueTypeFromString(value, "int", "");
            _paramPresentDict.put("state", true);
        }

    }

}
