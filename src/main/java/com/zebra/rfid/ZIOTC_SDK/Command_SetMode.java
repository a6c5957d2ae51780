/*
 * Carries a reader-mode JSON object for the cloud request named by getCommand. setReaderMode
 * stores the caller's object itself, and ToJsonString serializes it as given, so it must be set
 * before serializing and later changes by the caller show up.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

public class Command_SetMode extends Command {

    public final static String commandName = "Setmode";
    public final static String cloudCommand = "PUT:/cloud/mode";

    private JSONObject mReaderMode;

    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETMODE;}

    public String ToJsonString()
    {
        return mReaderMode.toString();
    }

    public void FromJsonString(String jsonStr)
    {

    }


    public String getCommandName() {
        return commandName;
    }


    public  String getCommand(){
        return cloudCommand;
    }

    public void setReaderMode(JSONObject readerMode) {
        this.mReaderMode = readerMode;

    }
}
