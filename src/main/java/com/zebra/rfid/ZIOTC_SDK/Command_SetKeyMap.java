/*
 * Models the keymap command: a key layout and a defaults switch, each paired with a presence flag
 * in _paramPresentDict, so that only values that were set or parsed reach the flat text form. The
 * setters and FromString raise the flags, and ToString reads them to decide which nodes to emit.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ENUM_KEYLAYOUT_TYPE;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_SetKeyMap extends Command {
    public static final String commandName = "keymap";

    /**
     * constructor
     */
    public Command_SetKeyMap() {
        //Parameters initialization with default values
        _paramPresentDict.put("keylayout", false);
        _paramPresentDict.put("defaults", false);
    }

    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_KEYMAP;
    }

    /**
     * Local member variables
     */
    private ENUM_KEYLAYOUT_TYPE keylayoutType;
    private boolean defaults;

    public boolean getdefaults() {
        return this.defaults;
    }

    public void setdefaults(boolean value) {
        _paramPresentDict.put("defaults", true);
        this.defaults = value;
    }

    public ENUM_KEYLAYOUT_TYPE getkeylayoutType() {
        return this.keylayoutType;
    }

    public void setkeylayout(ENUM_KEYLAYOUT_TYPE value) {
        _paramPresentDict.put("keylayout", true);
        this.keylayoutType = value;
    }

    public String ToJsonString()
    {
        return null;
    }

    public void FromJsonString(String jsonStr)
    {

    }

    public String getCommand(){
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

        // Example: with a layout set and defaults true, the output is "keymap .keylayout "
        // followed by the layout's enum value and then " .defaults".
        if (_paramPresentDict.get("keylayout") == true) {
            cmd.append(" " + ".keylayout".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(this.keylayoutType.getEnumValue());
        }

        if (_paramPresentDict.get("defaults") == true) {
            // A defaults flag that is present but false emits nothing, so false and unset read the
            // same in the text.
            if(defaults)
                cmd.append(" " + ".defaults".toLowerCase(Locale.ENGLISH));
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

        // Only the segment before the first comma is split into dot-separated nodes.
        nodes = commandNodeList[0].split("\\.");

        value = ZIOTCUtil.GetNodeValue(nodes, "keylayout");

        // A blank or absent keylayout leaves the earlier layout and its flag as they were.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.keylayoutType = ENUM_KEYLAYOUT_TYPE.getEnum(value);
            _paramPresentDict.put("keylayout", true);
        }

        // Unlike keylayout, defaults is reset to false when its node is absent, while its presence
        // flag is left as it was.
        if (ZIOTCUtil.IsNodePresent(nodes, "defaults")) {
            this._paramPresentDict.put("defaults", true);
            this.defaults = true;
        } else
            this.defaults = false;
    }

}
