package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the text form of the changeconfig command, with Mode as its only optional parameter.
 */
public class Command_ChangeConfig extends Command {

    public static final String commandName = "ChangeConfig";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    // Attributes
    private ENUM_CHANGE_CONFIG_MODE Mode;
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    /**
     * Get the param Mode of ChangeConfig command
     *
     * @return Mode
     */
    public ENUM_CHANGE_CONFIG_MODE getMode() {
        return Mode;
    }

    /**
     * Set the param Mode of ChangeConfig command
     *
     * @param Mode
     */
    public void setMode(ENUM_CHANGE_CONFIG_MODE Mode) {
        _paramPresentDict.put("Mode", true);
        this.Mode = Mode;
    }

    public Command_ChangeConfig() {
        // Seeding the flag as false keeps the Boolean lookup in ToString from unboxing a missing
        // entry.
        _paramPresentDict.put("Mode", false);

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
        // Command name followed by each set parameter as " .name value"
        StringBuilder builder = new StringBuilder();
        builder.append(commandName.toLowerCase(Locale.ENGLISH));

        if (_paramPresentDict.get("Mode")) {
            // The key goes out as ".mode" because the literal is lowercased, followed by the
            // enum's own value.
            builder.append(" " + ".Mode".toLowerCase(Locale.ENGLISH) + " ");
            builder.append(Mode.getEnumValue());
        }

        return builder.toString();
    }

    /**
     * Only the segment before the first comma is searched, and the node name is "Mode" as written.
     * A blank value leaves Mode and its flag as they were.
     */
    public void FromString(String str) {
        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");
        String value = ZIOTCUtil.GetNodeValue(split, "Mode");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            Mode = ENUM_CHANGE_CONFIG_MODE.getEnum(value);
            _paramPresentDict.put("Mode", true);
        }

    }

}
