/*
 * Builds and parses the flat text form of the dynamic-power command, which carries only an enable
 * or disable choice held in status. setEnable and setDisable write status, ToString turns it into
 * a suffix, and FromString sets status back from text.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

public class Command_SetDynamicPower extends Command {

    public final static int DISABLE_DYNAMIC_POWER = 0;
    public final static int ENABLE_DYNAMIC_POWER = 1;

    // -1 means neither enable nor disable has been requested
    private int status = -1;

    public final static String commandName = "setdynamicpower";

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETDYNAMICPOWER;}

    public void setEnable()
    {
        status = ENABLE_DYNAMIC_POWER;
    }
    public void setDisable()
    {
        status = DISABLE_DYNAMIC_POWER;
    }

    public int getStatus()
    {
        return status;
    }

    public String ToJsonString()
    {
        return null;
    }

    public void FromJsonString(String jsonStr)
    {

    }

    public String getCommand(){
        return null;
    }


    public String ToString()
    {

        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        // Example: after setEnable this yields "setdynamicpower .enable"; with status still -1
        // neither branch matches and only the bare name is returned.
        if(status == Command_SetDynamicPower.ENABLE_DYNAMIC_POWER)
            cmd.append(" .enable".toLowerCase(Locale.ENGLISH));

        if(status == Command_SetDynamicPower.DISABLE_DYNAMIC_POWER)
            cmd.append(" .disable".toLowerCase(Locale.ENGLISH));

        return cmd.toString();
    }

    public void FromString(String cmdStr)
    {
        String [] commandNodeList = cmdStr.split(",");

        String [] nodes;

        // Only the text before the first comma is used, so "setdynamicpower .disable" splits on
        // dots into "setdynamicpower " and "disable". If both nodes are found, disable wins
        // because it is checked last.
        nodes = commandNodeList[0].split("\\.");

        if(ZIOTCUtil.IsNodePresent(nodes, "enable"))
            setEnable();

        if(ZIOTCUtil.IsNodePresent(nodes,"disable"))
            setDisable();
    }
}
