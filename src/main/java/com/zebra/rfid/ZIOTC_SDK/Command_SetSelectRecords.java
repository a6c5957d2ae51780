/*
 * Holds an array of Param_SelectRecord entries and renders them as a JSON "selects" array for the
 * cloud command or as a flat text command, with each record producing its own part. FromString
 * cuts the input into records and rebuilds the array. Both output methods skip null entries and
 * expect the array to have been set first.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetSelectRecords extends Command {

    public final static String commandName = "SetSelectRecords";
    public final static String cloudCommand = "PUT:cloud/mode";

    /**
     * constructor
     */
    public Command_SetSelectRecords() {

    }

    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETSELECTRECORDS;
    }

    public String getCommandName() {
        return commandName;
    }

    public Param_SelectRecord[] SelectRecord;

    public String ToJsonString()
    {
        JSONObject selects = new JSONObject();
        JSONArray paramsarray = new JSONArray();
        JSONObject param = new JSONObject();
        try {
            // The array is attached to selects before it is filled; org.json keeps the reference,
            // so entries added below still appear in the result.
            selects.put("selects",paramsarray);
            int len = SelectRecord.length;

            for (int i = 0; i < len; i++) {
                // Each record is put at its own array index, so two records give
                // {"selects":[r0,r1]}, where each entry is that record's ToJSON object.
                if (SelectRecord[i] != null)
                    paramsarray = paramsarray.put(i,SelectRecord[i].ToJSON());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return selects.toString();
    }
    public void FromJsonString(String jsonStr)
    {

    }
    public  String getCommand(){
        return cloudCommand;
    }

    /**
     * ToString() method returns flat string representing current object
     *
     * @return string
     */
    public String ToString() {
        StringBuilder strOutput = new StringBuilder();
        strOutput.append(commandName.toLowerCase(Locale.ENGLISH));
        int len = SelectRecord.length;

        for (int i = 0; i < len; i++) {
            if (SelectRecord[i] != null)
                strOutput.append(" ." + SelectRecord[i].ToString());
        }

        return strOutput.toString();
    }

    /**
     * FromString() method converts input string to object
     *
     * @param cmdStr
     * @return void
     */
    public void FromString(String cmdStr) {
        String[] commandNodeList = cmdStr.split(",");

        String[] nodes;

        nodes = commandNodeList[0].split("\\.");

        // The whole input is cut into pieces by GetNodes at the ".SelectRecord" pattern; piece 0,
        // the text before the first marker, is skipped, so the array gets one slot per remaining
        // piece. With fewer than two pieces the existing array is left as it was.
        String[] records = ZIOTCUtil.GetNodes(cmdStr, "\\.SelectRecord");

        if (records != null && records.length > 1) {
            this.SelectRecord = new Param_SelectRecord[records.length - 1];

            for (int i = 1; i < records.length; i++) {
                this.SelectRecord[i - 1] = new Param_SelectRecord();
                this.SelectRecord[i - 1].FromString(records[i]);
            }
        }
    }

}
