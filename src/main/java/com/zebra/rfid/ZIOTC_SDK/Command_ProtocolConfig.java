/*
 * Holds the settings of an HLRP ProtocolConfig command and converts them to and from HLRP text.
 * Each of the 31 settings has a private field and an entry in a shared presence map. The
 * constructor seeds every entry with false, and the setters and FromString flip an entry to true
 * when they store a value. ToString walks the settings in a fixed order and emits a lowercase,
 * dot-prefixed token for each boolean that is both present and true, plus a token and number for
 * DebugLevel when it is present. FromString reads the first comma-separated segment, splits it on
 * dots and sets each boolean from whether its node appears, while the JSON methods and getCommand
 * do no conversion.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/// <summary>
/// HLRP protocol configuration command.
/// </summary>
public class Command_ProtocolConfig extends Command {

    // HLRP command name
    public static final String commandName = "ProtocolConfig";

    /**
     * Returns the same enum constant for every instance, so code holding a plain Command can
     * branch on the command type without inspecting any fields.
     */
    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_PROTOCOLCONFIG;
    }

    /// <summary>
    /// Echo On parameter
    /// </summary>
    private boolean EchoOn;
    /// <summary>
    /// Echo Off parameter
    /// </summary>
    private boolean EchoOff;
    /// <summary>
    /// Include CRC16 parameter
    /// </summary>
    private boolean IncCRC;
    /// <summary>
    /// Exclude CRC16 parameter
    /// </summary>
    private boolean ExcCRC;
    /// <summary>
    /// Enable Debug Output parameter
    /// </summary>
    private boolean EnableDebug;
    /// <summary>
    /// Disable Debug Output parameter
    /// </summary>
    private boolean DisableDebug;
    /// <summary>
    /// Debug Level parameter
    /// </summary>
    private byte DebugLevel;
    /// <summary>
    /// Include Operation End Summary Notify parameter
    /// </summary>
    private boolean IncOperEndSummaryNotify;
    /// <summary>
    /// Exclude Operation End Summary Notify parameter
    /// </summary>
    private boolean ExcOperEndSummaryNotify;
    /// <summary>
    /// Include Inventory End Summary Notify parameter
    /// </summary>
    private boolean IncInvEndSummaryNotify;
    /// <summary>
    /// Exclude Inventory End Summary Notify parameter
    /// </summary>
    private boolean ExcInvEndSummaryNotify;
    /// <summary>
    /// Include Start Operation Notify parameter
    /// </summary>
    private boolean IncStartOperationNotify;
    /// <summary>
    /// Exclude Start Operation Notify parameter
    /// </summary>
    private boolean ExcStartOperationNotify;
    /// <summary>
    /// Include Stop Operation Notify parameter
    /// </summary>
    private boolean IncStopOperationNotify;
    /// <summary>
    /// Exclude Stop Operation Notify parameter
    /// </summary>
    private boolean ExcStopoperationNotify;
    /// <summary>
    /// Include Trigger Event Notify parameter
    /// </summary>
    private boolean Inctriggereventnotify;
    /// <summary>
    /// Exclude Trigger Event Notify parameter
    /// </summary>
    private boolean Exctriggereventnotify;
    /// <summary>
    /// Include Battery Event Notify parameter
    /// </summary>
    private boolean IncBatteryEventNotify;
    /// <summary>
    /// Exclude Battery Event Notify parameter
    /// </summary>
    private boolean ExcBatteryEventNotify;
    /// <summary>
    /// Include Temperature Event Notify parameter
    /// </summary>
    private boolean IncTemperatureEventNotify;
    /// <summary>
    /// Exclude Temperature Event Notify parameter
    /// </summary>
    private boolean ExcTemperatureEventNotify;
    /// <summary>
    /// Include Power Event Notify parameter
    /// </summary>
    private boolean IncPowerEventNotify;
    /// <summary>
    /// Exclude Power Event Notify parameter
    /// </summary>
    private boolean ExcPowerEventNotify;
    /// <summary>
    /// Include Database Event Notify parameter
    /// </summary>
    private boolean IncDatabaseEventNotify;
    /// <summary>
    /// Exclude Database Event Notify parameter
    /// </summary>
    private boolean ExcDatabaseEventNotify;
    /// <summary>
    /// Include Radio Error Event Notify parameter
    /// </summary>
    private boolean IncRadioerrorEventNotify;
    /// <summary>
    /// Exclude Radio Error Event Notify parameter
    /// </summary>
    private boolean ExcRadioerrorEventNotify;
    /// <summary>
    /// Include Batch Mode Event Notify parameter
    /// </summary>
    private boolean IncBatchmodeEventNotify;
    /// <summary>
    /// Exclude Batch Mode Event Notify parameter
    /// </summary>
    private boolean ExcBatchmodeEventNotify;
    /// <summary>
    /// Include WPA Event Notify parameter
    /// </summary>
    private boolean IncWpaEventNotify;
    /// <summary>
    /// Exclude WPA Event Notify parameter
    /// </summary>
    private boolean ExcWpaEventNotify;

    /**
     * Maps each parameter name to whether it has been given a value. Keys are exact,
     * case-sensitive field names, including irregular casings such as ExcStopoperationNotify.
     * ToString unboxes the result of get directly, so a key absent from the map would make get
     * return null and throw NullPointerException. No method sets an entry back to false after the
     * constructor, so once a parameter is marked present it stays marked for the life of the
     * object.
     */
    private Map<String,Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    /// <summary>
    /// Default constructor.
    /// </summary>
    public Command_ProtocolConfig() {
        // Mark every parameter as not yet set
        _paramPresentDict.put("EchoOn", false);
        // All 31 keys must be inserted here because ToString reads each one unconditionally. A new
        // parameter needs an entry in this list, a setter that marks it, and matching checks in
        // ToString and FromString.
        _paramPresentDict.put("EchoOff", false);
        _paramPresentDict.put("IncCRC", false);
        _paramPresentDict.put("ExcCRC", false);
        _paramPresentDict.put("EnableDebug", false);
        _paramPresentDict.put("DisableDebug", false);
        // DebugLevel is the only non-boolean setting, and its flag alone decides whether ToString
        // emits it. A level of 0 that was set explicitly is still written, while the default 0 of
        // an unset field is not.
        _paramPresentDict.put("DebugLevel", false);
        _paramPresentDict.put("IncOperEndSummaryNotify", false);
        _paramPresentDict.put("ExcOperEndSummaryNotify", false);
        _paramPresentDict.put("IncInvEndSummaryNotify", false);
        _paramPresentDict.put("ExcInvEndSummaryNotify", false);
        _paramPresentDict.put("IncStartOperationNotify", false);
        _paramPresentDict.put("ExcStartOperationNotify", false);
        _paramPresentDict.put("IncStopOperationNotify", false);
        _paramPresentDict.put("ExcStopoperationNotify", false);
        _paramPresentDict.put("Inctriggereventnotify", false);
        _paramPresentDict.put("Exctriggereventnotify", false);
        _paramPresentDict.put("IncBatteryEventNotify", false);
        _paramPresentDict.put("ExcBatteryEventNotify", false);
        _paramPresentDict.put("IncTemperatureEventNotify", false);
        _paramPresentDict.put("ExcTemperatureEventNotify", false);
        _paramPresentDict.put("IncPowerEventNotify", false);
        _paramPresentDict.put("ExcPowerEventNotify", false);
        _paramPresentDict.put("IncDatabaseEventNotify", false);
        _paramPresentDict.put("ExcDatabaseEventNotify", false);
        _paramPresentDict.put("IncRadioerrorEventNotify", false);
        _paramPresentDict.put("ExcRadioerrorEventNotify", false);
        _paramPresentDict.put("IncBatchmodeEventNotify", false);
        _paramPresentDict.put("ExcBatchmodeEventNotify", false);
        _paramPresentDict.put("IncWpaEventNotify", false);
        _paramPresentDict.put("ExcWpaEventNotify", false);
    }

    /// <summary>
    /// Get/Set property for EchoOn.
    /// </summary>
    public boolean getEchoOn() {
        // Returns the stored field only and does not consult the presence map, so an unset
        // parameter reads the same as one set to false.
        return EchoOn;
    }
    public void setEchoOn(boolean value) {
        // The presence flag is marked even when value is false. ToString emits a boolean token
        // only when the flag and the value are both true, so setEchoOn(false) contributes nothing
        // to the output.
        _paramPresentDict.put("EchoOn", true);
        EchoOn = value;
    }

    /// <summary>
    /// Get/Set property for EchoOff.
    /// </summary>
    public boolean getEchoOff() {
        return EchoOff;
    }

    public void setEchoOff(boolean value) {
        // EchoOff is tracked independently of EchoOn, and neither setter clears the other. Setting
        // both to true makes ToString emit both tokens, with .echoon first.
        _paramPresentDict.put("EchoOff", true);
        EchoOff = value;
    }

    /// <summary>
    /// Get/Set property for IncCRC.
    /// </summary>
    public boolean getIncCRC() {
        return IncCRC;
    }
    public void setIncCRC(boolean value) {
        // Every boolean setter follows the same pattern: mark the key, then store the value. The
        // key string must equal the one used in the constructor, ToString and FromString, because
        // the map is keyed by text rather than by field.
        _paramPresentDict.put("IncCRC", true);
        IncCRC = value;
    }
    /// <summary>
    /// Get/Set property for ExcCRC.
    /// </summary>
    public boolean getExcCRC() {
        return ExcCRC;
    }
    public void setExcCRC(boolean value) {
        // Each Inc/Exc pair is checked separately. For example, after setIncCRC(true) and
        // setExcCRC(true), ToString yields protocolconfig .inccrc .exccrc.
        _paramPresentDict.put("ExcCRC", true);
        ExcCRC = value;
    }
    /// <summary>
    /// Get/Set property for EnableDebug.
    /// </summary>
    public boolean getEnableDebug() {
        return EnableDebug;
    }
    public void setEnableDebug(boolean value) {
        // EnableDebug and DisableDebug are independent of DebugLevel. ToString always writes the
        // enable or disable token before the level token, regardless of which setter was called
        // first.
        _paramPresentDict.put("EnableDebug", true);
        EnableDebug = value;
    }
    /// <summary>
    /// Get/Set property for DisableDebug.
    /// </summary>
    public boolean getDisableDebug() {
        return DisableDebug;
    }
    public void setDisableDebug(boolean value) {
        _paramPresentDict.put("DisableDebug", true);
        DisableDebug = value;
    }
    /// <summary>
    /// Get/Set property for DebugLevel.
    /// </summary>
    public byte getDebugLevel() {
        // Returns 0 until a level is set or parsed, since a byte field defaults to 0.
        return DebugLevel;
    }
    public void setDebugLevel(byte value) {
        // Accepts the full signed byte range, -128 to 127. A caller passing a cast such as
        // (byte)200 stores -56, and ToString prints that signed value.
        _paramPresentDict.put("DebugLevel", true);
        DebugLevel = value;
    }
    /// <summary>
    /// Get/Set property for IncOperEndSummaryNotify.
    /// </summary>
    public boolean getIncOperEndSummaryNotify() {
        return IncOperEndSummaryNotify;
    }

    public void setIncOperEndSummaryNotify(boolean value) {
        // Marking works per key, so calling this setter again only rewrites the value; the flag is
        // already true.
        _paramPresentDict.put("IncOperEndSummaryNotify", true);
        IncOperEndSummaryNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcOperEndSummaryNotify.
    /// </summary>
    public boolean getExcOperEndSummaryNotify() {
        return ExcOperEndSummaryNotify;
    }
    public void setExcOperEndSummaryNotify(boolean value) {
        _paramPresentDict.put("ExcOperEndSummaryNotify", true);
        ExcOperEndSummaryNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncInvEndSummaryNotify.
    /// </summary>
    public boolean getIncInvEndSummaryNotify() {
        return IncInvEndSummaryNotify;
    }
    public void setIncInvEndSummaryNotify(boolean value) {
        _paramPresentDict.put("IncInvEndSummaryNotify", true);
        IncInvEndSummaryNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcInvEndSummaryNotify.
    /// </summary>
    public boolean getExcInvEndSummaryNotify() {
        return ExcInvEndSummaryNotify;
    }
    public void setExcInvEndSummaryNotify(boolean value) {
        _paramPresentDict.put("ExcInvEndSummaryNotify", true);
        ExcInvEndSummaryNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncStartOperationNotify.
    /// </summary>
    public boolean getIncStartOperationNotify() {
        return IncStartOperationNotify;
    }
    public void setIncStartOperationNotify(boolean value) {
        _paramPresentDict.put("IncStartOperationNotify", true);
        IncStartOperationNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcStartOperationNotify.
    /// </summary>
    public boolean getExcStartOperationNotify() {
        return ExcStartOperationNotify;
    }
    public void setExcStartOperationNotify(boolean value) {
        _paramPresentDict.put("ExcStartOperationNotify", true);
        ExcStartOperationNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncStopOperationNotify.
    /// </summary>
    public boolean getIncStopOperationNotify() {
        return IncStopOperationNotify;
    }
    public void setIncStopOperationNotify(boolean value) {
        _paramPresentDict.put("IncStopOperationNotify", true);
        IncStopOperationNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcStopoperationNotify.
    /// </summary>
    public boolean getExcStopoperationNotify() {
        return ExcStopoperationNotify;
    }
    public void setExcStopoperationNotify(boolean value) {
        // The key text ExcStopoperationNotify keeps a lowercase o. It must be typed the same way
        // here, in the constructor, in ToString and in FromString, or the map lookups disagree.
        _paramPresentDict.put("ExcStopoperationNotify", true);
        ExcStopoperationNotify = value;
    }
    /// <summary>
    /// Get/Set property for Inctriggereventnotify.
    /// </summary>
    public boolean getInctriggereventnotify() {
        return Inctriggereventnotify;
    }
    public void setInctriggereventnotify(boolean value) {
        // The key and field use the all-lowercase spelling Inctriggereventnotify. ToString
        // lowercases the token anyway, so the output is .inctriggereventnotify.
        _paramPresentDict.put("Inctriggereventnotify", true);
        Inctriggereventnotify = value;
    }
    /// <summary>
    /// Get/Set property for Exctriggereventnotify.
    /// </summary>
    public boolean getExctriggereventnotify() {
        return Exctriggereventnotify;
    }
    public void setExctriggereventnotify(boolean value) {
        _paramPresentDict.put("Exctriggereventnotify", true);
        Exctriggereventnotify = value;
    }
    /// <summary>
    /// Get/Set property for IncBatteryEventNotify.
    /// </summary>
    public boolean getIncBatteryEventNotify() {
        return IncBatteryEventNotify;
    }
    public void setIncBatteryEventNotify(boolean value) {
        _paramPresentDict.put("IncBatteryEventNotify", true);
        IncBatteryEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcBatteryEventNotify.
    /// </summary>
    public boolean getExcBatteryEventNotify() {
        return ExcBatteryEventNotify;
    }
    public void setExcBatteryEventNotify(boolean value) {
        _paramPresentDict.put("ExcBatteryEventNotify", true);
        ExcBatteryEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncTemperatureEventNotify.
    /// </summary>
    public boolean getIncTemperatureEventNotify() {
        return IncTemperatureEventNotify;
    }
    public void setIncTemperatureEventNotify(boolean value) {
        _paramPresentDict.put("IncTemperatureEventNotify", true);
        IncTemperatureEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcTemperatureEventNotify.
    /// </summary>
    public boolean getExcTemperatureEventNotify() {
        return ExcTemperatureEventNotify;
    }
    public void setExcTemperatureEventNotify(boolean value) {
        _paramPresentDict.put("ExcTemperatureEventNotify", true);
        ExcTemperatureEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncPowerEventNotify.
    /// </summary>
    public boolean getIncPowerEventNotify() {
        return IncPowerEventNotify;
    }
    public void setIncPowerEventNotify(boolean value) {
        _paramPresentDict.put("IncPowerEventNotify", true);
        IncPowerEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcPowerEventNotify.
    /// </summary>
    public boolean getExcPowerEventNotify() {
        return ExcPowerEventNotify;
    }
    public void setExcPowerEventNotify(boolean value) {
        _paramPresentDict.put("ExcPowerEventNotify", true);
        ExcPowerEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncDatabaseEventNotify.
    /// </summary>
    public boolean getIncDatabaseEventNotify() {
        return IncDatabaseEventNotify;
    }
    public void setIncDatabaseEventNotify(boolean value) {
        _paramPresentDict.put("IncDatabaseEventNotify", true);
        IncDatabaseEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcDatabaseEventNotify.
    /// </summary>
    public boolean getExcDatabaseEventNotify() {
        return ExcDatabaseEventNotify;
    }
    public void setExcDatabaseEventNotify(boolean value) {
        _paramPresentDict.put("ExcDatabaseEventNotify", true);
        ExcDatabaseEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncRadioerrorEventNotify.
    /// </summary>
    public boolean getIncRadioerrorEventNotify() {
        return IncRadioerrorEventNotify;
    }
    public void setIncRadioerrorEventNotify(boolean value) {
        _paramPresentDict.put("IncRadioerrorEventNotify", true);
        IncRadioerrorEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcRadioerrorEventNotify.
    /// </summary>
    public boolean getExcRadioerrorEventNotify() {
        return ExcRadioerrorEventNotify;
    }
    public void setExcRadioerrorEventNotify(boolean value) {
        _paramPresentDict.put("ExcRadioerrorEventNotify", true);
        ExcRadioerrorEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncBatchmodeEventNotify.
    /// </summary>
    public boolean getIncBatchmodeEventNotify() {
        return IncBatchmodeEventNotify;
    }
    public void setIncBatchmodeEventNotify(boolean value) {
        _paramPresentDict.put("IncBatchmodeEventNotify", true);
        IncBatchmodeEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcBatchmodeEventNotify.
    /// </summary>
    public boolean getExcBatchmodeEventNotify() {
        return ExcBatchmodeEventNotify;
    }
    public void setExcBatchmodeEventNotify(boolean value) {
        _paramPresentDict.put("ExcBatchmodeEventNotify", true);
        ExcBatchmodeEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for IncWpaEventNotify.
    /// </summary>
    public boolean getIncWpaEventNotify() {
        return IncWpaEventNotify;
    }
    public void setIncWpaEventNotify(boolean value) {
        _paramPresentDict.put("IncWpaEventNotify", true);
        IncWpaEventNotify = value;
    }
    /// <summary>
    /// Get/Set property for ExcWpaEventNotify.
    /// </summary>
    public boolean getExcWpaEventNotify() {
        return ExcWpaEventNotify;
    }
    public void setExcWpaEventNotify(boolean value) {
        _paramPresentDict.put("ExcWpaEventNotify", true);
        ExcWpaEventNotify = value;
    }

    /// <summary>
    /// JSON conversion is not supported by this command.
    /// </summary>
    /// <returns>Always null</returns>
    @Override
    public String ToJsonString() {
        // Produces no JSON; a caller asking for it receives null rather than a string.
        return null;
    }

    /// <summary>
    /// JSON parsing is not supported by this command; does nothing.
    /// </summary>
    /// <param name="rspObject">The JSON string, ignored</param>
    @Override
    public void FromJsonString(String rspObject) {

    }

    @Override
    public String getCommand() {
        // Returns null for this command; the HLRP text for it is produced by ToString.
        return null;
    }

    /// <summary>
    /// Command name property.
    /// </summary>
    @Override
    public String getCommandName() {
        // Returns the mixed-case constant ProtocolConfig, while ToString writes the lowercase form
        // protocolconfig.
        return commandName;
    }

    /// <summary>
    /// ToString overridden method
    /// </summary>
    /// <returns>Command in HLRP format</returns>

    public String ToString() {
        // Builds the text in a fixed order: the name, the six echo, CRC and debug toggles, the
        // debug level, then the notify pairs with each Inc before its Exc. For example, after
        // setEchoOn(true), setIncCRC(false) and setDebugLevel((byte)3), the result is
        // protocolconfig .echoon .debuglevel 3; IncCRC is present but false, so it is dropped.
        // Because the name starts with a capital T, this method does not override Object.toString,
        // so string concatenation or logging of the object does not call it.
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));
        // The flag is checked first, and with && the field is read only when the key is marked;
        // both must hold for the token to be written. Each token is preceded by a space and a dot.
        if (_paramPresentDict.get("EchoOn") && EchoOn) {
            sb.append(" " + ".EchoOn".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("EchoOff") && EchoOff) {
            sb.append(" " + ".EchoOff".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncCRC") && IncCRC) {
            sb.append(" " + ".IncCRC".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcCRC") && ExcCRC) {
            sb.append(" " + ".ExcCRC".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("EnableDebug") && EnableDebug) {
            sb.append(" " + ".EnableDebug".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("DisableDebug") && DisableDebug) {
            sb.append(" " + ".DisableDebug".toLowerCase(Locale.ENGLISH));
        }
        // Unlike the booleans, the level is written whenever its flag is set, whatever its value,
        // including 0.
        if (_paramPresentDict.get("DebugLevel")) {
            sb.append(" " + ".DebugLevel".toLowerCase(Locale.ENGLISH) + " ");
            // The byte widens to int for append, so it is written as a signed decimal number;
            // (byte)-1 appears as -1, not 255.
            sb.append(DebugLevel);
        }
        // From here on the parameters come in Inc/Exc pairs. Each half is tested on its own, so
        // both halves of a pair can appear in the output.
        if (_paramPresentDict.get("IncOperEndSummaryNotify") && IncOperEndSummaryNotify) {
            sb.append(" " + ".IncOperEndSummaryNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcOperEndSummaryNotify") && ExcOperEndSummaryNotify) {
            sb.append(" " + ".ExcOperEndSummaryNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncInvEndSummaryNotify") && IncInvEndSummaryNotify) {
            sb.append(" " + ".IncInvEndSummaryNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcInvEndSummaryNotify") && ExcInvEndSummaryNotify) {
            sb.append(" " + ".ExcInvEndSummaryNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncStartOperationNotify") && IncStartOperationNotify) {
            sb.append(" " + ".IncStartOperationNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcStartOperationNotify") && ExcStartOperationNotify) {
            sb.append(" " + ".ExcStartOperationNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncStopOperationNotify") && IncStopOperationNotify) {
            sb.append(" " + ".IncStopOperationNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcStopoperationNotify") && ExcStopoperationNotify) {
            sb.append(" " + ".ExcStopoperationNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("Inctriggereventnotify") && Inctriggereventnotify) {
            sb.append(" " + ".Inctriggereventnotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("Exctriggereventnotify") && Exctriggereventnotify) {
            sb.append(" " + ".Exctriggereventnotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncBatteryEventNotify") && IncBatteryEventNotify) {
            sb.append(" " + ".IncBatteryEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcBatteryEventNotify") && ExcBatteryEventNotify) {
            sb.append(" " + ".ExcBatteryEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncTemperatureEventNotify") && IncTemperatureEventNotify) {
            sb.append(" " + ".IncTemperatureEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcTemperatureEventNotify") && ExcTemperatureEventNotify) {
            sb.append(" " + ".ExcTemperatureEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncPowerEventNotify") && IncPowerEventNotify) {
            sb.append(" " + ".IncPowerEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcPowerEventNotify") && ExcPowerEventNotify) {
            sb.append(" " + ".ExcPowerEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncDatabaseEventNotify") && IncDatabaseEventNotify) {
            sb.append(" " + ".IncDatabaseEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcDatabaseEventNotify") && ExcDatabaseEventNotify) {
            sb.append(" " + ".ExcDatabaseEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncRadioerrorEventNotify") && IncRadioerrorEventNotify) {
            sb.append(" " + ".IncRadioerrorEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcRadioerrorEventNotify") && ExcRadioerrorEventNotify) {
            sb.append(" " + ".ExcRadioerrorEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncBatchmodeEventNotify") && IncBatchmodeEventNotify) {
            sb.append(" " + ".IncBatchmodeEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("ExcBatchmodeEventNotify") && ExcBatchmodeEventNotify) {
            sb.append(" " + ".ExcBatchmodeEventNotify".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IncWpaEventNotify") && IncWpaEventNotify) {
            sb.append(" " + ".IncWpaEventNotify".toLowerCase(Locale.ENGLISH));
        }
        // This is the last token. The order of these checks is the order of tokens in the output,
        // so moving a block changes the command text.
        if (_paramPresentDict.get("ExcWpaEventNotify") && ExcWpaEventNotify) {
            sb.append(" " + ".ExcWpaEventNotify".toLowerCase(Locale.ENGLISH));
        }
        // With nothing set, or only booleans set to false, the result is just protocolconfig.
        return sb.toString();
    }

    /// <summary>
    /// Constructs Object from HLRP string
    /// </summary>
    /// <param name="command">HLRP command string</param>
    public void FromString(String command) {
        // Only the first comma-separated segment is examined, and anything after the first comma
        // is ignored. A null command throws NullPointerException. A string made only of commas
        // splits to an empty array, so args[0] throws ArrayIndexOutOfBoundsException.
        String[] args = command.split(",");
        // The regex \\. splits on a literal dot. For example, protocolconfig.EchoOn.IncCRC,rest
        // gives the nodes protocolconfig, EchoOn and IncCRC.
        String[] nodes = args[0].split("\\.");
        // Presence of the node is the value: a found node sets both the flag and the field to
        // true, since these switches carry no explicit true or false in the text.
        if (ZIOTCUtil.IsNodePresent(nodes, "EchoOn")) {
            _paramPresentDict.put("EchoOn", true);
            EchoOn = true;
        }
        else {
            // A missing node clears the field but leaves the presence flag as it was. A parameter
            // marked by an earlier setter or parse therefore stays marked, yet ToString no longer
            // emits it because its value is now false. Every boolean below follows this rule.
            EchoOn = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "EchoOff")) {
            _paramPresentDict.put("EchoOff", true);
            EchoOff = true;
        }
        else {
            EchoOff = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncCRC")) {
            _paramPresentDict.put("IncCRC", true);
            IncCRC = true;
        }
        else {
            IncCRC = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcCRC")) {
            _paramPresentDict.put("ExcCRC", true);
            ExcCRC = true;
        }
        else {
            ExcCRC= false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "EnableDebug")) {
            _paramPresentDict.put("EnableDebug", true);
            EnableDebug = true;
        }
        else {
            EnableDebug = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "DisableDebug")) {
            _paramPresentDict.put("DisableDebug", true);
            DisableDebug = true;
        }
        else {
            DisableDebug = false;
        }
        // DebugLevel is the one parameter read as a value rather than a switch; the text for its
        // node is fetched with GetNodeValue.
        String value = ZIOTCUtil.GetNodeValue(nodes, "DebugLevel");
        // When the level is absent or blank, both the field and its flag keep their previous
        // values, unlike the booleans. A level from an earlier set or parse therefore survives and
        // is still emitted.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The parser result is cast to Byte and unboxed into the field. If it returns null,
            // the unboxing throws NullPointerException; if it returns another type, the cast
            // throws ClassCastException. Either way, the flag below is not set.
            DebugLevel = (Byte)ZIOTCUtil.ParseValueTypeFromString(value, "byte", "");
            // The flag is set after the assignment, so a failed parse leaves DebugLevel marked
            // exactly as it was before.
            _paramPresentDict.put("DebugLevel", true);
        }
        // The notify pairs follow the same rule as the toggles above: a found node sets the field
        // true, and a missing node sets it false.
        if (ZIOTCUtil.IsNodePresent(nodes, "IncOperEndSummaryNotify")) {
            _paramPresentDict.put("IncOperEndSummaryNotify", true);
            IncOperEndSummaryNotify = true;
        }
        else {
            IncOperEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcOperEndSummaryNotify")) {
            _paramPresentDict.put("ExcOperEndSummaryNotify", true);
            ExcOperEndSummaryNotify = true;
        }
        else {
            ExcOperEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncInvEndSummaryNotify")) {
            _paramPresentDict.put("IncInvEndSummaryNotify", true);
            IncInvEndSummaryNotify = true;
        }
        else {
            IncInvEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcInvEndSummaryNotify")) {
            _paramPresentDict.put("ExcInvEndSummaryNotify", true);
            ExcInvEndSummaryNotify = true;
        }
        else {
            ExcInvEndSummaryNotify= false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncStartOperationNotify")) {
            _paramPresentDict.put("IncStartOperationNotify", true);
            IncStartOperationNotify = true;
        }
        else {
            IncStartOperationNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcStartOperationNotify")) {
            _paramPresentDict.put("ExcStartOperationNotify", true);
            ExcStartOperationNotify = true;
        }
        else {
            ExcStartOperationNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncStopOperationNotify")) {
            _paramPresentDict.put("IncStopOperationNotify", true);
            IncStopOperationNotify = true;
        }
        else {
            IncStopOperationNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcStopoperationNotify")) {
            _paramPresentDict.put("ExcStopoperationNotify", true);
            ExcStopoperationNotify = true;
        }
        else {
            ExcStopoperationNotify= false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "Inctriggereventnotify")) {
            _paramPresentDict.put("Inctriggereventnotify", true);
            Inctriggereventnotify = true;
        }
        else {
            Inctriggereventnotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "Exctriggereventnotify")) {
            _paramPresentDict.put("Exctriggereventnotify", true);
            Exctriggereventnotify = true;
        }
        else {
            Exctriggereventnotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncBatteryEventNotify")) {
            _paramPresentDict.put("IncBatteryEventNotify", true);
            IncBatteryEventNotify = true;
        }
        else {
            IncBatteryEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcBatteryEventNotify")) {
            _paramPresentDict.put("ExcBatteryEventNotify", true);
            ExcBatteryEventNotify = true;
        }
        else {
            ExcBatteryEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncTemperatureEventNotify")) {
            _paramPresentDict.put("IncTemperatureEventNotify", true);
            IncTemperatureEventNotify = true;
        }
        else {
            IncTemperatureEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcTemperatureEventNotify")) {
            _paramPresentDict.put("ExcTemperatureEventNotify", true);
            ExcTemperatureEventNotify = true;
        }
        else {
            ExcTemperatureEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncPowerEventNotify")) {
            _paramPresentDict.put("IncPowerEventNotify", true);
            IncPowerEventNotify = true;
        }
        else {
            IncPowerEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcPowerEventNotify")) {
            _paramPresentDict.put("ExcPowerEventNotify", true);
            ExcPowerEventNotify = true;
        }
        else {
            ExcPowerEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncDatabaseEventNotify")) {
            _paramPresentDict.put("IncDatabaseEventNotify", true);
            IncDatabaseEventNotify = true;
        }
        else {
            IncDatabaseEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcDatabaseEventNotify")) {
            _paramPresentDict.put("ExcDatabaseEventNotify", true);
            ExcDatabaseEventNotify = true;
        }
        else {
            ExcDatabaseEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncRadioerrorEventNotify")) {
            _paramPresentDict.put("IncRadioerrorEventNotify", true);
            IncRadioerrorEventNotify = true;
        }
        else {
            IncRadioerrorEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcRadioerrorEventNotify")) {
            _paramPresentDict.put("ExcRadioerrorEventNotify", true);
            ExcRadioerrorEventNotify = true;
        }
        else {
            ExcRadioerrorEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncBatchmodeEventNotify")) {
            _paramPresentDict.put("IncBatchmodeEventNotify", true);
            IncBatchmodeEventNotify = true;
        }
        else {
            IncBatchmodeEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcBatchmodeEventNotify")) {
            _paramPresentDict.put("ExcBatchmodeEventNotify", true);
            ExcBatchmodeEventNotify = true;
        }
        else {
            ExcBatchmodeEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IncWpaEventNotify")) {
            _paramPresentDict.put("IncWpaEventNotify", true);
            IncWpaEventNotify = true;
        }
        else {
            IncWpaEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "ExcWpaEventNotify")) {
            _paramPresentDict.put("ExcWpaEventNotify", true);
            ExcWpaEventNotify = true;
        }
        else {
            // After parsing, the only boolean fields left true are those whose nodes appeared in
            // this call. Finding an Inc node does not clear its Exc partner, so a string naming
            // both yields both tokens on output.
            ExcWpaEventNotify = false;
        }
    }
}
