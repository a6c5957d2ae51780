/*
 * Builds the text form of a wpaconfig command from an operation keyword plus an optional ssid,
 * password and nested Param_WifiConfig. The constructor fills wifi_cmdmap, mapping
 * ENUM_WIFI_COMMAND_TYPE to the keyword the command line expects, and set_wpaconfigCommand stores
 * that keyword. ToString writes each part whose flag in _paramPresentDict is set. FromString reads
 * the option, ssid and password back as raw strings, while the nested config is only written.
 * There is no cloud route or JSON form.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_Wpaconfig extends Command

{

    public Command_Wpaconfig ()
    {
        // These keys end in a trailing space, and every put and get must spell them exactly the
        // same way. An unseeded or misspelled key makes the Boolean unboxing in ToString throw.
        _paramPresentDict.put("Command ",false);

        _paramPresentDict.put("ssid ",false);

        _paramPresentDict.put("password ",false);

        _paramPresentDict.put("config ", false);

        // The mapped strings are the keywords placed after .option in ToString; for example,
        // WIFI_SCAN yields "scan".
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SETCONFIG, "set");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS, "status");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_ENABLE , "enable");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DISABLE , "disable");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_ADDBSS , "add");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DELETEBSS , "delete");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS , "list");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SAVEBSS, "save");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SCAN , "scan");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_CONNECT , "connect");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DISCONNECT , "disconnect");

        wifi_protocolmap.put(ENUM_WIFI_PROTOCOL_TYPE.WPAPSK, "WPA-PSK");
        wifi_protocolmap.put(ENUM_WIFI_PROTOCOL_TYPE.IEEE8021X, "IEE8021X");
    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();
    /**
     * The map is public and mutable, so callers can read or change the keyword table after
     * construction.
     */
    public EnumMap<ENUM_WIFI_COMMAND_TYPE, String> wifi_cmdmap = new EnumMap<>(ENUM_WIFI_COMMAND_TYPE.class);
    private EnumMap<ENUM_WIFI_PROTOCOL_TYPE, String> wifi_protocolmap = new EnumMap<>(ENUM_WIFI_PROTOCOL_TYPE.class);

    public static final String commandName = "wpaconfig";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_WPACONFIG;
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


    private String Command;
    public String get_wpaconfigCommand()
    {
        return Command;
    }

    /**
     * Stores the mapped keyword rather than the enum, so get_wpaconfigCommand returns, for
     * example, "connect" for WIFI_CONNECT. The presence flag is set even if the map has no entry
     * for value.
     */
    public void set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE value)
    {
        _paramPresentDict.put("Command ",true);
        if (this.wifi_cmdmap.size() > 0 && this.wifi_cmdmap != null) {
            Command = this.wifi_cmdmap.get(value); }
    }
    private String ssid;
    public String get_wifissid()
    {
        return ssid;
    }

    public void set_wifissid(String value)
    {
        _paramPresentDict.put("ssid ",true);
        ssid = value;
    }

    private String password;
    public String get_wifipassword()
    {
        return password;
    }

    public void set_wifipassword(String value)
    {
        _paramPresentDict.put("password ",true);
        password = value;
    }

    public Param_WifiConfig Paramwificonfig = null;

    public Param_WifiConfig get_paramwificonfig()
    {
        return Paramwificonfig;
    }
    public void set_paramwificonfig(Param_WifiConfig value)
    {
        _paramPresentDict.put("config ",true);
        Paramwificonfig = value;
    }

    @Override
    public String ToJsonString()
    {
        return null;
    }

    @Override
    public void FromJsonString(String strForm){}
    //ToString
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("Command "))
        {
            // The label already ends with a space, so option WIFI_SCAN with ssid "lab" gives
            // "wpaconfig .option scan .ssid lab".
            sb.append(" " + ".option ".toLowerCase(Locale.ENGLISH));
            sb.append(this.Command);
        }
        if (_paramPresentDict.get("ssid "))
        {
            sb.append(" " + ".ssid ".toLowerCase(Locale.ENGLISH));
            sb.append(this.ssid);
        }
        if (_paramPresentDict.get("password "))
        {
            sb.append(" " + ".password ".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(this.password);
        }
        if (_paramPresentDict.get("config "))
        {
            // The flag alone is not enough: a null config passed to set_paramwificonfig adds
            // nothing. A non-null config appends its own ToString output directly, with no
            // separator added here.
            if (Paramwificonfig != null){
                sb.append(Paramwificonfig.ToString());
            }
        }

        return sb.toString();
    }

    //FromString
    public void FromString(String strForm)
    {
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");

        // The option value is taken as given, with no check that it is one of the keywords in
        // wifi_cmdmap.
        String val =ZIOTCUtil.GetNodeValue(parameters, "option");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.Command = val;
            _paramPresentDict.put("Command ",true);
        }
        val =ZIOTCUtil.GetNodeValue(parameters, "ssid");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.ssid = val;
            _paramPresentDict.put("ssid ",true);
        }
        val =ZIOTCUtil.GetNodeValue(parameters, "password");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.password = val;
            _paramPresentDict.put("password ",true);
        }
    }

}
