/*
 * Describes a firmware update sent to the reader's PUT:/cloud/os route, whose JSON body carries a
 * download URL built from a host and a file path. setPath and setIp must both be called before
 * ToJsonString. FromString and FromJsonString do nothing, so the object is only ever built through
 * its setters.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_UpdateFirmware extends Command

{
    public Command_UpdateFirmware()
    {

    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_UPDATEFIRMWARE;
    }

    public static final String commandName = "UpdateFirmware";
    private String path;

    private String ip;
    public static final String cloudCommand = "PUT:/cloud/os";
    @Override
    public String getCommandName()
    {
        return commandName;
    }

    @Override
    public String getCommand()
    {
        return cloudCommand;
    }

    // Maps an Android document-provider path to the primary storage path
    public void setPath(String value)
    {
        File file = new File(value);
        // For example "/document/primary:Download/fw.bin" becomes
        // "/storage/emulated/0/Download/fw.bin"; other paths pass through unchanged.
        file = new File(file.toString().replace("/document/primary:", "/storage/emulated/0/"));
        this.path = file.getPath();
    }

    public void setIp(String value)
    {
        this.ip = value;
    }

    //FromString
    public void FromString(String strForm)
    {
    }

    @Override
    public void FromJsonString(String json){
    }

    @Override
    public String ToJsonString()
    {
        JSONObject osobject = new JSONObject();
        try {
            osobject.put("url", "http://" + ip + ":1080" + path);
            osobject.put("authenticationType", "NONE");
            osobject.put("verifyPeer", false);
            osobject.put("verifyHost", false);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return osobject.toString();
    }
}
