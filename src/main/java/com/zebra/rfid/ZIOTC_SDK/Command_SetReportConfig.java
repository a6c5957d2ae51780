/*
 * Wraps a Param_ReportConfig and hands both output forms and parsing to it. ToJsonString places
 * its JSON array under "tagMetaData", ToString appends its text after the lowercased command name,
 * and FromString replaces it with a freshly parsed instance.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetReportConfig extends Command {


    public final static String commandName = "SetReportConfig";


    /**
     * constructor
     */
    public Command_SetReportConfig() {

    }


    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
    public String getCommandName()
    {
        return commandName;
    }

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETREPORTCONFIG;}

    /**
     * Local member variables
     */


    public Param_ReportConfig ReportConfig;

    public String ToJsonString()
    {
        JSONObject jsonObject = new JSONObject();
        // With no ReportConfig the result is "{}". If ToJsonArray throws JSONException, a warning
        // is logged and "{}" is still returned without the key.
        if (ReportConfig != null) {
            try {
                jsonObject.put("tagMetaData",ReportConfig.ToJsonArray());
            }catch (JSONException e) {
                Response_Status.LOGGER.log(Level.WARNING, "JSONException" + e.getMessage(), e);
            }
        }
        return jsonObject.toString();
    }

    public void FromJsonString(String jsonStr) {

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

        // The nested text is appended with no separator, so any leading space must come from
        // Param_ReportConfig.ToString.
        if (ReportConfig != null)
            cmd.append(ReportConfig.ToString());

        return cmd.toString();

    }

    /**
     * FromString() method converts input string to object
     *
     * @param cmdStr
     * @return void
     */
    public void FromString(String cmdStr) {

        String[] commandNodeList = cmdStr.split(",");

        String[] nodes = commandNodeList[0].split("\\.");

        // The whole input, commas included, goes to a new Param_ReportConfig, so any earlier
        // configuration is dropped rather than merged.
        this.ReportConfig = new Param_ReportConfig();
        this.ReportConfig.FromString(cmdStr);

    }

}
