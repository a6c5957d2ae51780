package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the text form of getattrinfo with an optional attribute number.
 */
public class Command_GetAttrInfo extends Command {

    public static final String commandName = "GetAttrInfo";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETATTRINFO;
    }

    /**
     * Get the param name of GetAttrInfo command
     *
     * @return commandName, the name of the command
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    // Attributes
    private int attnum;
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    /**
     * Get the param attribute number of GetAttrInfo command
     *
     * @return attribute number
     */
    public int getattnum() {
        return attnum;
    }

    /**
     * Set the param attribute number of GetAttrInfo command
     *
     * @param attnum
     */
    public void setattnum(int attnum) {
        _paramPresentDict.put("attnum", true);
        this.attnum = attnum;
    }

    public Command_GetAttrInfo() {
        // Because the flag starts as false, an unset attnum is left out entirely rather than sent
        // as 0.
        _paramPresentDict.put("attnum", false);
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

    /**
     * Generate the command in string format (lowercase)
     *
     * @return the command in string format (lower case)
     */
    public String ToString() {
        // Command name followed by " .attnum value" when set
        StringBuilder builder = new StringBuilder();
        builder.append(commandName.toLowerCase(Locale.ENGLISH));

        // For example, setattnum(12) gives "getattrinfo .attnum 12".
        if (_paramPresentDict.get("attnum") == true) {
            builder.append(" " + ".attnum".toLowerCase(Locale.ENGLISH) + " ");
            builder.append(attnum);
        }

        return builder.toString();
    }

    /**
     * Only the part before the first comma is read. A blank or missing value leaves attnum and its
     * flag unchanged.
     */
    public void FromString(String str) {
        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");
        String value = ZIOTCUtil.GetNodeValue(split, "attnum");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The cast throws ClassCastException unless the parser returns an Integer for "int".
            attnum = (Integer) ZIOTCUtil.ParseValueTypeFromString(value, "int", "");
            _paramPresentDict.put("attnum", true);
        }
    }

}
