/*
 * Builds and parses the text form of an admconnect command carrying one optional password string.
 * setPassword or FromString flags the password in _paramPresentDict, and ToString appends it only
 * when flagged. There is no cloud route or JSON form, so getCommand and ToJsonString return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_admconnect extends Command

{

    public Command_admconnect()
    {
        _paramPresentDict.put("Password", false);
    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public static final String commandName = "admconnect";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_ADMCONNECT;
    }

    @Override
    public String getCommandName()
    {
        return commandName;
    }

    @Override
    public String getCommand()
    {
        return null;
    }


    private String Password;
    public String getPassword()
    {
        return Password;
    }

    public void setPassword(String value)
    {
        _paramPresentDict.put("Password",true);
        Password = value;
    }

    @Override
    public String ToJsonString()
    {
        return null;
    }

    @Override
    public void FromJsonString(String json){}


    //ToString
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        if (_paramPresentDict.get("Password"))
        {
            sb.append(" " + ".Password".toLowerCase(Locale.ENGLISH) + " ");

            // The password is written as plain text, for example "admconnect .password pw". A null
            // passed to setPassword would print as the text null.
            sb.append(Password);
        }

        return sb.toString();
    }


    //FromString
    public void FromString(String strForm)
    {
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");

        String val =ZIOTCUtil.GetNodeValue(parameters, "Password");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            // The value is taken as the raw segment, with no type conversion. A blank value leaves
            // the previous password and its flag as they were.
            this.Password = val;
            _paramPresentDict.put("Password",true);
        }
    }

}
