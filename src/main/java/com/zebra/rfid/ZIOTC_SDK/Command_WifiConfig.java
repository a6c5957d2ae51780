/*
 * Holds a wifi power switch for the wificonfig text command. setwifion and setwifioff each set
 * their own flag and clear the other's, so at most one of .power_on or .power_off reaches
 * ToString. getWifiOn reflects the last call and is false until either setter runs.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//Command_WifiConfig
public class Command_WifiConfig extends Command

{

    public Command_WifiConfig ()
    {
        _paramPresentDict.put("wifion",false);

        _paramPresentDict.put("wifioff",false);

    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    /**
     * The name is already lower case, so the lowering in ToString leaves it unchanged.
     */
    public static final String commandName = "wificonfig";

    @Override
    public COMMAND_TYPE getCommandType() { return COMMAND_TYPE.COMMAND_WIFICONFIG; }

    @Override
    public String getCommandName() { return commandName; }

    @Override
    public String getCommand() {
        return null;
    }

    private boolean wifion;
    public void setwifion() {
        _paramPresentDict.put("wifion", true);
        // Clearing the opposite flag stops a later switch from emitting both options.
        _paramPresentDict.put("wifioff", false);
        this.wifion = true;
    }

    public boolean getWifiOn() {
        return this.wifion;
    }

    public void setwifioff() {
        _paramPresentDict.put("wifioff", true);
        _paramPresentDict.put("wifion", false);
        this.wifion = false;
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

        // After setwifioff the result is "wificonfig .power_off " with a trailing space. With
        // neither setter called, it is just "wificonfig".
        if (_paramPresentDict.get("wifion"))
        {
            sb.append(" " + ".power_on".toLowerCase(Locale.ENGLISH) + " ");
        }

        if (_paramPresentDict.get("wifioff"))
        {
            sb.append(" " + ".power_off".toLowerCase(Locale.ENGLISH) + " ");
        }

        return sb.toString();
    }

    //FromString
    public void FromString(String strForm)
    {
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");

    }

}
