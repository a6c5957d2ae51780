/*
 * Renders and parses the command that runs an access sequence, combining an optional report
 * configuration with two switch flags and a criteria index. ToString writes the lowercased name,
 * then the ReportConfig text if one is attached, then ".doselect" and ".noselect" only when
 * flagged and true, then ".criteriaindex n" when set. FromString always replaces ReportConfig with
 * a fresh one filled from the whole input, then sets the other fields from dot-separated tokens
 * before the first comma.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_ExecAccessSequence extends Command {

    public static final String commandName = "ExecAccessSequence";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    private boolean DoSelect;

    public boolean getDoSelect() {
        return DoSelect;
    }

    public void setDoSelect(boolean DoSelect) {
        this._paramPresentDict.put("DoSelect", true);
        this.DoSelect = DoSelect;
    }

    private boolean NoSelect;

    public boolean getNoSelect() {
        return NoSelect;
    }

    public void setNoSelect(boolean NoSelect) {
        this._paramPresentDict.put("NoSelect", true);
        this.NoSelect = NoSelect;
    }

    private short CriteriaIndex;

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short CriteriaIndex) {
        this._paramPresentDict.put("CriteriaIndex", true);
        this.CriteriaIndex = CriteriaIndex;
    }
    /**
     * Public and null by default; when null, ToString adds nothing for it, and any FromString call
     * replaces it.
     */
    public Param_ReportConfig ReportConfig;


    /**
     * Field initialisers run before the constructor body, so the map exists when the constructor
     * seeds its three keys, even though it is declared after the setters.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_ExecAccessSequence() {
        _paramPresentDict.put("DoSelect", false);
        _paramPresentDict.put("NoSelect", false);
        _paramPresentDict.put("CriteriaIndex", false);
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
        if (ReportConfig != null) {
            builder.append(ReportConfig.ToString());
        }
        // setDoSelect(false) raises the flag but still emits nothing, since the flag and the value
        // must both be true.
        if (_paramPresentDict.get("DoSelect") && DoSelect) {
            builder.append(" " + ".DoSelect".toLowerCase(Locale.ENGLISH));
        }

        if (_paramPresentDict.get("NoSelect") && NoSelect) {
            builder.append(" " + ".NoSelect".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("CriteriaIndex")) {
            builder.append(" " + ".CriteriaIndex".toLowerCase(Locale.ENGLISH) + " ");
            builder.append(CriteriaIndex);
        }

        return builder.toString();
    }

    public void FromString(String str) {
        String[] splitComma = str.split(",");
        String[] split = splitComma[0].split("\\.");

        ReportConfig = new Param_ReportConfig();
        // The nested parser gets the whole string, commas included, while the checks below read
        // only the part before the first comma.
        ReportConfig.FromString(str);

        if (ZIOTCUtil.IsNodePresent(split, "DoSelect")) {
            _paramPresentDict.put("DoSelect", true);
            // When no such token is found, DoSelect becomes false, but any earlier presence flag
            // stays set.
            DoSelect = true;
        } else {
            DoSelect = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "NoSelect")) {
            _paramPresentDict.put("NoSelect", true);
            NoSelect = true;
        } else {
            NoSelect = false;
        }
        String value = ZIOTCUtil.GetNodeValue(split, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            CriteriaIndex = (Short) ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }
    }

}
