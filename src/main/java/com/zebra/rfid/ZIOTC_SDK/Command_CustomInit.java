/*
 * Describes the request that switches the reader to custom mode: getCommand yields the method and
 * path "PUT:/cloud/mode", and ToJsonString yields a fixed body. No fields are kept, so every
 * instance produces the same request.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_CustomInit extends Command {

    public static final String commandName = "CustomInit";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_CUSTOMINIT;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    public static final String cloudCommand = "PUT:/cloud/mode";

    @Override
    public String getCommand() {
        return cloudCommand;
    }

    /**
     * The body is always {"type":"CUSTOM"}.
     */
    @Override
    public String ToJsonString() {
        JSONObject root = new JSONObject();
        try {
            root.put("type", "CUSTOM");
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown wrapped in an unchecked exception to
            // keep the overriding signature.
            throw new RuntimeException(e);
        }

        return root.toString();
    }

    @Override
    public void FromJsonString(String str) {

        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");

    }
}
