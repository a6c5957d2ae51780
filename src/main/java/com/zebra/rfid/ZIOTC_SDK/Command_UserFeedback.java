/*
 * Builds and parses the text form of a user-feedback command carrying one optional integer,
 * profile. setprofile or FromString marks profile as present in _paramPresentDict, and ToString
 * adds it only then. The command has no cloud route or JSON form, so getCommand and ToJsonString
 * return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//Command_UserFeedback
public class Command_UserFeedback extends Command

{

    public Command_UserFeedback()
    {
        // Seeding the key to false lets ToString unbox get("profile") without meeting null before
        // any setter runs.
        _paramPresentDict.put("profile",false);
    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public static final String commandName = "UserFeedback";


    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_USERFEEDBACK;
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

    private int profile;
    public int getprofile()
    {
        return profile;
    }

    public void setprofile(int value)
    {
        _paramPresentDict.put("profile",true);
        profile = value;
    }

    //ToJsonString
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

        // Profile 3 gives "userfeedback .profile 3"; with no profile set, only "userfeedback" is
        // returned.
        if (_paramPresentDict.get("profile"))
        {
            sb.append(" " + ".profile".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(this.profile);
        }

        return sb.toString();
    }


    //FromString
    public void FromString(String strForm)
    {
        // Only the text before the first comma is looked at. A blank profile value leaves both the
        // field and its flag as they were.
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");


        String val =ZIOTCUtil.GetNodeValue(parameters, "profile");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.profile = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int" , "");
            _paramPresentDict.put("profile",true);
        }

    }

}
