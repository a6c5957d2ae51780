/*
 * Holds a GPO port number and a state flag and writes them as a JSON body for the cloud request
 * string returned by getCommand. The setters fill the two fields, and ToJsonString reads them back
 * through the getters.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetGpoState extends Command {

    private boolean gpo_state;

    private int Port;

    public static final String commandName = "SetGpoState";
    public static final String cloudCommand = "PUT:/cloud/gpo";

    /**
     * constructor
     */
    public Command_SetGpoState() {
        //Parameters initialization with default values
        _paramPresentDict.put("Port", false);
        _paramPresentDict.put("gpo_state",false);
    }
    public String getCommandName()
    {
        return commandName;
    }
    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETGPOSTATE;}


    public String ToJsonString()
    {
        // Example: port 2 with state true gives {"port":2,"state":true}. Both keys are always
        // written, so an unset port goes out as 0 and an unset state as false. On JSONException
        // the trace is printed and whatever keys were already added are still returned.
        JSONObject gpoParams = new JSONObject();
        try {
            gpoParams.put("port",getPort());
            gpoParams.put("state",isGpo_state());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gpoParams.toString();
    }

    public void FromJsonString(String jsonStr)
    {

    }

    public  String getCommand(){
        return cloudCommand;
    }


    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        Port = port;
    }

    public boolean isGpo_state() {
        return gpo_state;
    }

    public void setGpo_state(boolean gpo_state) {
        this.gpo_state = gpo_state;
    }
}
