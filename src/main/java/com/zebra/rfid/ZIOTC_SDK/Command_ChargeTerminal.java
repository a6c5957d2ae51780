/*
 * Builds the text form of a command that enables or disables the charge terminal. setStatus starts
 * at -1, meaning no choice was made; setEnable and setDisable store 1 or 0, and ToString appends
 * the matching .en flag only after one of them was called.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

public class Command_ChargeTerminal extends Command {

    public static final String commandName = "chargeterminal";

    // Attributes

    private final int DISABLE_CHARGE_TERMINAL = 0;
    private final int ENABLE_CHARGE_TERMINAL = 1;
    /**
     * -1 matches neither constant, so a fresh command renders as the bare name "chargeterminal";
     * the last setEnable or setDisable call wins.
     */
    private int setStatus = -1;

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_CHARGETERMINAL;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    public void setEnable() {
        this.setStatus = ENABLE_CHARGE_TERMINAL;
    }

    public void setDisable() {
        this.setStatus = DISABLE_CHARGE_TERMINAL;
    }

    public Command_ChargeTerminal() {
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
        // Command name, plus ".en 1" or ".en 0" when a status was chosen
        StringBuilder builder = new StringBuilder();
        builder.append(commandName.toLowerCase(Locale.ENGLISH));

        if (this.setStatus == ENABLE_CHARGE_TERMINAL) {
            builder.append(" .en 1".toLowerCase(Locale.ENGLISH));
        }
        // After setDisable the output is "chargeterminal .en 0"; at most one branch runs because
        // setStatus holds a single value.
        if (this.setStatus == DISABLE_CHARGE_TERMINAL) {
            builder.append(" .en 0".toLowerCase(Locale.ENGLISH));
        }

        return builder.toString();
    }

    public void FromString(String str) {

    }
}
