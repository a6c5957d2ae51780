/*
 * Builds and parses the text form of a command with three optional numeric settings, version, mode
 * and readrate, and reports itself as a non-configuration command. Each setter and FromString
 * records in _paramPresentDict that a field was given. ToString emits only those fields, so an
 * untouched field never appears even though its Java default of zero is still stored. It has no
 * cloud route and no JSON form, so getCommand and ToJsonString return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//Command_SimulateInventory
public class Command_SimulateInventory extends Command

{

    public Command_SimulateInventory()
    {
        _paramPresentDict.put("version", false);

        _paramPresentDict.put("mode", false);

        _paramPresentDict.put("readrate",false);

    }

    /**
     * Field initializers run before the constructor body, so the map exists when the constructor
     * seeds it even though it is declared below. The seeded false entries keep ToString's unboxing
     * of get() from meeting a missing key.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public static final String commandName = "SimulateInventory";

    @Override
    public String getCommandName()
    {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }


    @Override
    public String getCommand()
    {
        return null;
    }

    private short version;
    public short getversion()
    {
        return version;
    }

    public void setversion(short value)
    {
        _paramPresentDict.put("version",true);
        version = value;
    }
    private short mode;
    public short getmode()
    {
        return mode;
    }

    public void setmode(short value)
    {
        _paramPresentDict.put("mode",true);
        mode = value;
    }
    private int readrate;
    public int getreadrate()
    {
        return readrate;
    }

    public void setreadrate(int value)
    {
        _paramPresentDict.put("readrate",true);
        readrate = value;
    }

    @Override
    public String ToJsonString()
    {
        return null;
    }

    @Override
    public void FromJsonString(String json)
    {

    }

    //ToString
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        // With version 1 and readrate 50 set, the result is "simulateinventory .version 1
        // .readrate 50". Fields always appear in this fixed order, whatever order the setters were
        // called in.
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        if (_paramPresentDict.get("version"))
        {
            sb.append(" " + ".version".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(this.version);
        }

        if (_paramPresentDict.get("mode"))
        {
            sb.append(" " + ".mode".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(this.mode);
        }

        if (_paramPresentDict.get("readrate"))
        {
            sb.append(" " + ".readrate".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(this.readrate);
        }

        return sb.toString();
    }

    //FromString
    public void FromString(String strForm)
    {
        // Only the text before the first comma is parsed, split into dot-separated segments. A
        // field whose looked-up value is blank is left unchanged, along with its flag.
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");
        String val =ZIOTCUtil.GetNodeValue(parameters, "version");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.version = (short) ZIOTCUtil.ParseValueTypeFromString(val, "short" , "");
            _paramPresentDict.put("version",true);
        }

        val = ZIOTCUtil.GetNodeValue(parameters, "mode");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.mode = (short) ZIOTCUtil.ParseValueTypeFromString(val, "short" , "");
            _paramPresentDict.put("mode",true);
        }

        val = ZIOTCUtil.GetNodeValue(parameters, "readrate");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.readrate = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int" , "");
            _paramPresentDict.put("readrate",true);
        }
    }
}
