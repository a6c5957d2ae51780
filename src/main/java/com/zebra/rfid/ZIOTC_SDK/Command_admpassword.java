/*
 * Holds the three string parameters of the admpassword command and converts them to and from a
 * dotted command string. A setter call, or a non-blank value found by FromString, records the
 * parameter as supplied in _paramPresentDict. ToString then appends only supplied parameters,
 * always in the order Password, ReEnter, OldPassword.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_admpassword extends Command {
    // Attributes
    private Map<String, Boolean> _paramPresentDict ;
    public final static String commandName = "admpassword";

    // Properties
    private String Password;
    private String ReEnter;
    private String OldPassword;


    // CommandType
    public COMMAND_TYPE getCommandType() { return COMMAND_TYPE.COMMAND_ADMPASSWORD; }
    public String getCommandName() { return commandName; }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String jsonStr) {

    }


    // Properties
    public String getPassword() { return Password; }
    /**
     * Any value, including null, marks the parameter present; a null value is then rendered by
     * string concatenation as the text "null".
     */
    public void   setPassword(String _Password) { _paramPresentDict.put("Password", true);Password = _Password; }
    public String getReEnter()     { return ReEnter; }
    public void   setReEnter(String _ReEnter)     { _paramPresentDict.put("ReEnter", true);ReEnter = _ReEnter; }
    public String getOldPassword()     { return OldPassword; }
    public void   setOldPassword(String _OldPassword)     { _paramPresentDict.put("OldPassword", true);OldPassword = _OldPassword; }

    public String getCommand() { return null; }

    // Constructor
    public Command_admpassword()
    {
        // Every key is seeded false so the get calls in ToString always find a Boolean; an absent
        // key would unbox null and throw NullPointerException.
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("Password",false);
        _paramPresentDict.put("ReEnter",false);
        _paramPresentDict.put("OldPassword",false);
    }

    // To and From String
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        // Each supplied parameter adds a space, its lowercased dotted key, a space and the raw
        // value. For example, setPassword("abc") alone gives "admpassword .password abc".
        if (_paramPresentDict.get("Password")) sb.append(" " + (".Password").toLowerCase(Locale.ENGLISH) + " " + Password);
        if (_paramPresentDict.get("ReEnter")) sb.append(" " + (".ReEnter").toLowerCase(Locale.ENGLISH) + " " + ReEnter);
        if (_paramPresentDict.get("OldPassword")) sb.append(" " + (".OldPassword").toLowerCase(Locale.ENGLISH) + " " + OldPassword);

        return sb.toString();
    }
    public void FromString(String str)
    {
        String val = "";
        String[] strArray = str.split(",");
        // Only the text before the first comma is searched, split on dots into the node array
        // passed to GetNodeValue.
        String[] CmdArray = strArray[0].split("\\.");

        // String param
        val = ZIOTCUtil.GetNodeValue(CmdArray,"Password");
        // Values failing the isNullOrBlank check are skipped, so a parameter missing from the
        // input keeps its earlier field value and presence flag.
        if (!ZIOTCUtil.isNullOrBlank(val)) { Password = val; _paramPresentDict.put("Password",true); }

        // String param
        val = ZIOTCUtil.GetNodeValue(CmdArray,"ReEnter");
        if (!ZIOTCUtil.isNullOrBlank(val)) { ReEnter = val; _paramPresentDict.put("ReEnter",true); }

        // String param
        val = ZIOTCUtil.GetNodeValue(CmdArray,"OldPassword");
        if (!ZIOTCUtil.isNullOrBlank(val)) { OldPassword = val; _paramPresentDict.put("OldPassword",true); }

    }
}
