/*
 * Carries the login details for a reader's local REST endpoint. seturi stores a host, and geturi
 * joins it with slashes between an https scheme prefix and cloudCommand. setpassword flags the
 * password so that ToJsonString puts it, with a fixed user name, into the request body.
 * FromJsonString reads dot-separated text, not JSON: bare override and disableLowPower tokens
 * switch those flags on, and a password token's value replaces the password.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_Connect extends Command {

    public static final String commandName = "Connect";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_CONNECT;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    private boolean override;
    private boolean disableLowPower;
    private String password;
    private String uri;

    /**
     * Presence flags for all four parameters, seeded false by the constructor; only the password
     * flag shapes the JSON body.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();
    public boolean getoverride(){
        return override;
    }
    public void setoverride(boolean override){
        _paramPresentDict.put("override", true);
        this.override = override;
    }
    public boolean getdisableLowPower(){
        return disableLowPower;
    }
    public void setdisableLowPower(boolean disableLowPower){
        _paramPresentDict.put("disableLowPower", true);
        this.disableLowPower = disableLowPower;
    }
    public String getpassword(){
        return password;
    }
    public void setpassword(String password){
        _paramPresentDict.put("password", true);
        this.password=password;
    }
    public String geturi(){
        return "https://" + uri +  "/" + cloudCommand;
    }
    public void seturi(String uri){
        _paramPresentDict.put("uri", true);
        this.uri=uri;
    }

    public Command_Connect(){
        _paramPresentDict.put("override", false);
        _paramPresentDict.put("disableLowPower", false);
        _paramPresentDict.put("password", false);
        _paramPresentDict.put("uri", false);
    }

    public static final String cloudCommand = "cloud/localRestLogin";

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String ToJsonString() {

        JSONObject root = new JSONObject();

        try {
            // Without a password the body is the empty object {}, so no user field is sent either.
            if(_paramPresentDict.get("password") == true) {
                root.put("user", "admin");
                root.put("password", password);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root.toString();
    }

    @Override
    public void FromJsonString(String str) {

        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");

        // An absent token sets override back to false, but its presence flag keeps whatever value
        // it had.
        if(ZIOTCUtil.IsNodePresent(split, "override")){
            _paramPresentDict.put("override", true );
            override=true;
        }
        else
        {
            override=false;
        }
        if(ZIOTCUtil.IsNodePresent(split, "disableLowPower")){
            _paramPresentDict.put("disableLowPower", true );
            disableLowPower=true;
        }
        else
        {
            disableLowPower=false;
        }

        String value = ZIOTCUtil.GetNodeValue(split, "password");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            password = value;
            _paramPresentDict.put("password", true );
        }
    }
}
