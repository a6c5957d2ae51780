// Stand-in for Zebra RFID API3 SDK's Command_Lock (not served by any registry): a LOCK access: lock permission per memory field, as mode "accesses".
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_Lock extends Command {
    public Param_AccessConfig AccessConfig;
    private long password;
    private ENUM_ACCESS_PERMISSIONS killPwd, accessPwd, epcMem, tidMem, userMem;

    public void setPassword(long password) { this.password = password; }
    public void setKillPwd(ENUM_ACCESS_PERMISSIONS p) { killPwd = p; }
    public void setAccessPwd(ENUM_ACCESS_PERMISSIONS p) { accessPwd = p; }
    public void setEpcMem(ENUM_ACCESS_PERMISSIONS p) { epcMem = p; }
    public void setTidMem(ENUM_ACCESS_PERMISSIONS p) { tidMem = p; }
    public void setUserMem(ENUM_ACCESS_PERMISSIONS p) { userMem = p; }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_LOCK;
    }

    @Override
    public String getCommandName() {
        return "Lock";
    }

    /** Sent as part of the reader mode. */
    @Override
    public String getCommand() {
        return "PUT:/cloud/mode";
    }

    @Override
    public String ToJsonString() {
        try {
            // Only the fields given a permission are named: {"killPassword","accessPassword","epc","tid","user"}.
            JSONObject config = new JSONObject();
            if (killPwd != null) config.put("killPassword", killPwd.getEnumValue());
            if (accessPwd != null) config.put("accessPassword", accessPwd.getEnumValue());
            if (epcMem != null) config.put("epc", epcMem.getEnumValue());
            if (tidMem != null) config.put("tid", tidMem.getEnumValue());
            if (userMem != null) config.put("user", userMem.getEnumValue());
            return accesses(password, new JSONObject().put("type", "LOCK").put("config", config));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void FromJsonString(String s) {
    }

    /** {"accesses":[{"type":"ACCESS","config":{"password":hex}} when password != 0, access]}. */
    static String accesses(long password, JSONObject access) {
        try {
            JSONArray list = new JSONArray();
            if (password != 0)
                list.put(new JSONObject().put("type", "ACCESS").put("config", new JSONObject().put("password", Long.toHexString(password))));
            list.put(access);
            return new JSONObject().put("accesses", list).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
