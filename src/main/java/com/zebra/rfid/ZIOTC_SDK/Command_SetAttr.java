/*
 * Carries an attribute number, type, value and offset, each with a presence flag that its setter
 * or FromString switches on. Only the dotted text form is implemented: ToString writes the flagged
 * fields after the lower-cased name and FromString reads them back. ToJsonString and getCommand
 * both return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_SetAttr extends Command
{
    /**
     * Keys start false in the constructor and only ever become true.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();
    private int attnum;
    private String atttype;
    private String attvalue;
    private int offset;

    public static final String commandName = "SetAttr";

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETATTR;
    }

    public Command_SetAttr ()
    {
        _paramPresentDict.put("attnum", false);
        _paramPresentDict.put("atttype", false);
        _paramPresentDict.put("attvalue", false);
        _paramPresentDict.put("offset",false);
    }


    public int getattnum()
    {
        return attnum;
    }
    public void setattnum(int value)
    {
        _paramPresentDict.put("attnum", true);
        this.attnum = value;
    }
    public String getatttype()
    {
        return atttype;
    }
    public void setatttype(String value)
    {
        _paramPresentDict.put("atttype", true);
        this.atttype = value;

    }
    public String getattvalue()
    {
        return attvalue;
    }
    public void setattvalue(String value)
    {
        _paramPresentDict.put("attvalue", true);
        this.attvalue = value;
    }
    public int getoffset()
    {
        return offset;
    }
    public void setoffset(int value)
    {
        _paramPresentDict.put("offset", true);
        this.offset = value;
    }

    public String ToJsonString()
    {


                // No JSON body exists for this command, so callers get null; getCommand likewise
                // gives no cloud endpoint.
                return null;
    }

    public void FromJsonString(String jsonString)
    {

    }

    public String getCommand()
    {
                return null;
    }

    public String getCommandName()
    {
        return commandName;
    }

    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));



        // Each flagged field adds " .name value", so attnum 2 and offset 4 give "setattr .attnum 2
        // .offset 4". An unflagged field is left out even if it holds a value.
        if(_paramPresentDict.get("attnum"))
        {
            sb.append(" " + ".attnum".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(attnum);
        }

        if(_paramPresentDict.get("atttype"))
        {
            sb.append(" " + ".atttype".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(atttype);
        }

        if(_paramPresentDict.get("attvalue"))
        {
            sb.append(" " + ".attvalue".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(attvalue);
        }
        if(_paramPresentDict.get("offset"))
        {
            sb.append(" " + ".offset".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(offset);
        }
        return sb.toString();
    }

    public void FromString(String strVal)
    {
        // Only the text before the first comma is searched, split on dots.
        String[] strNodeList = (strVal.split(","))[0].split("\\.");


        String buf = ZIOTCUtil.GetNodeValue(strNodeList, "attnum");
        if (!ZIOTCUtil.isNullOrBlank(buf))
        {
            // attnum and offset are parsed as int, while atttype and attvalue are kept as raw
            // text. A null or blank value keeps the field and its flag as they were.
            attnum = (int) ZIOTCUtil.ParseValueTypeFromString(buf, "int", "");
            _paramPresentDict.put("attnum", true);
        }

        buf = ZIOTCUtil.GetNodeValue(strNodeList, "atttype");
        if (!ZIOTCUtil.isNullOrBlank(buf))
        {
            atttype = buf;
            _paramPresentDict.put("atttype", true);
        }

        buf = ZIOTCUtil.GetNodeValue(strNodeList, "attvalue");
        if (!ZIOTCUtil.isNullOrBlank(buf))
        {
            attvalue = buf;
            _paramPresentDict.put("attvalue", true);
        }

        buf = ZIOTCUtil.GetNodeValue(strNodeList, "offset");
        if (!ZIOTCUtil.isNullOrBlank(buf))
        {
            offset = (int) ZIOTCUtil.ParseValueTypeFromString(buf, "int", "");
            _paramPresentDict.put("offset", true);
        }
    }
}
