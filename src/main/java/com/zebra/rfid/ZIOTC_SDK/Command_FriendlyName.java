/*
 * Builds the command that sets or queries a friendly name. A name stored by setFriendlyName, or
 * read by FromString from a setcmfriendlyname token, raises the presence flag, and ToString then
 * appends ".sn" with the name; otherwise it appends ".gn". FromString also accepts a value under
 * getcmfriendlyname, reading only the part before the first comma.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_FriendlyName extends Command {


    public static final String commandName = "cmfriendlyname";
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public String getFriendlyName() {
        return friendlyName;
    }

    private String friendlyName;

    public Command_FriendlyName() {

        this._paramPresentDict.put("friendlyName", false);
    }

    public void setFriendlyName(String friendlyName) {
        this._paramPresentDict.put("friendlyName", true);
        this.friendlyName = friendlyName;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String response) {

    }

    @Override
    public String getCommand() {
        return null;
    }

    public String ToString() {
        StringBuilder builder = new StringBuilder();
        builder.append(commandName.toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("friendlyName")) {
            // a name was set, so send it with .sn
            builder.append(" " + ".sn".toLowerCase(Locale.ENGLISH) + " ");
            // The name is appended as given, with no case change or quoting, so a name with spaces
            // becomes several words after .sn.
            builder.append(friendlyName);
        } else {
            // no name set, so query it with .gn
            builder.append(" " + ".gn".toLowerCase(Locale.ENGLISH) + " ");
        }
        return builder.toString();
    }

    public void FromString(String str) {
        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");
        String value = ZIOTCUtil.GetNodeValue(split, "setcmfriendlyname");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            _paramPresentDict.put("friendlyName", true);
            friendlyName = value;
        }
        value = ZIOTCUtil.GetNodeValue(split, "getcmfriendlyname");
        // This value replaces the name but leaves the flag alone, so unless a setcmfriendlyname
        // value was also read, ToString still emits .gn.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            friendlyName = value;
        }
    }
}
