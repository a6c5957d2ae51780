/*
 * Holds four query settings (select flag, session, target and tag population), each paired with a
 * presence flag. It renders them either as a JSON body for the cloud command or as a flat text
 * command. Setters and FromString write a value and raise its flag, and ToJsonString and ToString
 * emit only flagged values, so an unset field never reaches either output. Enum fields use
 * getEnumStringValue in JSON but getEnumValue in the flat text.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetQueryParams extends Command {




    public final static String commandName = "SetQueryParams";
    public final static String cloudCommand = "PUT:cloud/mode";



    /**
     * constructor
     */
    public Command_SetQueryParams() {

        //Parameters initialization with default values
        _paramPresentDict.put("QuerySelect", false);
        _paramPresentDict.put("QuerySession", false);
        _paramPresentDict.put("QueryTarget", false);
        _paramPresentDict.put("Population", false);

    }

    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETQUERYPARAMS;}

    public String getCommandName()
    {
        return commandName;
    }

    public String getCommand(){return cloudCommand;}

    /**
     * Local member variables
     */

    private ENUM_STATE QueryTarget;
    private ENUM_SESSION QuerySession;
    private ENUM_SL_FLAG QuerySelect;


    /**
     * Population stays 0 until it is set, but it is emitted only once its flag is raised.
     */
    private int Population;

    public ENUM_SL_FLAG getQuerySelect() {
        return this.QuerySelect;
    }

    public void setQuerySelect(ENUM_SL_FLAG value) {
        _paramPresentDict.put("QuerySelect", true);
        this.QuerySelect = value;
    }

    public ENUM_SESSION getQuerySession() {
        return this.QuerySession;
    }

    public void setQuerySession(ENUM_SESSION value) {
        _paramPresentDict.put("QuerySession", true);
        this.QuerySession = value;
    }

    public ENUM_STATE getQueryTarget() {
        return this.QueryTarget;
    }

    public void setQueryTarget(ENUM_STATE value) {
        _paramPresentDict.put("QueryTarget", true);
        this.QueryTarget = value;
    }

    public int getPopulation() {
        return Population;
    }

    public void setPopulation(int value) {
        _paramPresentDict.put("Population", true);
        this.Population = value;
    }

    public String ToJsonString()
    {
        // Example: with only setPopulation(32) called the result is
        // {"query":[{"tagPopulation":32}]}, and with nothing set it is {"query":[{}]}.
        JSONObject query = new JSONObject();
        JSONArray paramsarray = new JSONArray();
        JSONObject param = new JSONObject();
        try {
            // The array is placed in query before it is filled; org.json keeps the reference, so
            // the param added later still appears in the output.
            query.put("query",paramsarray);

            if(_paramPresentDict.get("QuerySelect"))
                param.put("sel",QuerySelect.getEnumStringValue());

            if(_paramPresentDict.get("QuerySession"))
                param.put("session",QuerySession.getEnumStringValue());

            if(_paramPresentDict.get("QueryTarget"))
                param.put("target",QueryTarget.getEnumStringValue());

            if(_paramPresentDict.get("Population"))
                param.put("tagPopulation",Population);

            // All settings go into one object at index 0 of the array.
            paramsarray.put(0,param);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked rather than producing partial output.
            throw new RuntimeException(e);
        }
        return query.toString();
    }

    public void FromJsonString(String jsonStr)
    {

    }



    /**
     * ToString() method returns flat string representing current object
     *
     * @return string
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        // Field names are lowercased, so with session and population set the text reads
        // "setqueryparams .querysession <value> .population <n>".
        if (_paramPresentDict.get("QuerySelect") == true) {
            cmd.append(" " + ".QuerySelect".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(QuerySelect.getEnumValue());
        }

        if (_paramPresentDict.get("QuerySession") == true) {
            cmd.append(" " + ".QuerySession".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(QuerySession.getEnumValue());
        }

        if (_paramPresentDict.get("QueryTarget") == true) {
            cmd.append(" " + ".QueryTarget".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(QueryTarget.getEnumValue());
        }

        if (_paramPresentDict.get("Population") == true) {
            cmd.append(" " + ".Population".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(Population);
        }

        return cmd.toString();

    }

    /**
     * FromString() method converts input string to object
     *
     * @param cmdStr
     * @return void
     */
    public void FromString(String cmdStr) {
        String[] nodes;
        String value;

        String[] commandNodeList = cmdStr.split(",");

        // Only the part before the first comma is searched, and each setting that is absent or
        // blank keeps its earlier value and flag.
        nodes = commandNodeList[0].split("\\.");

        value = ZIOTCUtil.GetNodeValue(nodes, "QuerySelect");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.QuerySelect = ENUM_SL_FLAG.getEnum(value);
            _paramPresentDict.put("QuerySelect", true);
        }

        value = ZIOTCUtil.GetNodeValue(nodes, "QuerySession");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.QuerySession = ENUM_SESSION.getEnum(value);
            _paramPresentDict.put("QuerySession", true);
        }

        value = ZIOTCUtil.GetNodeValue(nodes, "QueryTarget");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.QueryTarget = ENUM_STATE.getEnum(value);
            _paramPresentDict.put("QueryTarget", true);
        }

        value = ZIOTCUtil.GetNodeValue(nodes, "Population");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // Population is parsed by ZIOTCUtil as an int and unboxed after the cast.
            this.Population = (Integer) ZIOTCUtil.ParseValueTypeFromString(value, "int", "");
            _paramPresentDict.put("Population", true);
        }

    }

}
