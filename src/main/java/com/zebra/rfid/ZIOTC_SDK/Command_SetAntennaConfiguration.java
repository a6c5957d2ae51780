/*
 * Holds antenna RF settings, each with a presence flag in _paramPresentDict that the setters
 * switch on, as does FromString for the fields it parses. ToJsonString builds the
 * "PUT:/cloud/mode" body from the stop trigger, transmit power and environment. ToString and
 * FromString handle a dotted text form that instead carries power, link profile index, tari and
 * the two select switches. Only flagged fields are written in either form, so a field stays out
 * until its setter runs or it is parsed.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetAntennaConfiguration extends Command {

    /**
     * Keys start false in the constructor, and the setters turn them true even for a null
     * argument; no method sets one back to false.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
    private short Power;
    private short LinkProfileIndex;
    private int Tari;
    private boolean DoSelect;
    private boolean NoSelect;
    private Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger;
    private GPITrigger gpiTrigger;
    private String EnvironmentVariable;
    public static final String commandName = "SetAntennaConfiguration";
    public static final String cloudCommand ="PUT:/cloud/mode";

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION;
    }

    public Command_SetAntennaConfiguration() {
        _paramPresentDict.put("Power", false);
        _paramPresentDict.put("LinkProfileIndex", false);
        _paramPresentDict.put("Tari", false);
        _paramPresentDict.put("DoSelect", false);
        _paramPresentDict.put("NoSelect", false);
        _paramPresentDict.put("antennaStopTrigger", false);
        _paramPresentDict.put("gpiTrigger", false);
        _paramPresentDict.put("EnvironmentVariable", false);
    }

    public short getPower() {
        return Power;
    }

    public void setPower(short value) {
        _paramPresentDict.put("Power", true);
        Power = value;
    }

    public short getLinkProfileIndex() {
        return LinkProfileIndex;
    }

    public void setLinkProfileIndex(short value) {
        _paramPresentDict.put("LinkProfileIndex", true);
        LinkProfileIndex = value;
    }

    public int getTari() {
        return Tari;
    }

    public void setTari(int value) {
        _paramPresentDict.put("Tari", true);
        Tari = value;
    }

    public boolean getDoSelect() {
        return DoSelect;
    }

    public void setDoSelect(boolean value) {
        _paramPresentDict.put("DoSelect", true);
        DoSelect = value;
    }

    public boolean getNoSelect() {
        return NoSelect;
    }

    public void setNoSelect(boolean value) {
        _paramPresentDict.put("NoSelect", true);
        NoSelect = value;
    }

    public  String getCommandName() {
        return commandName;
    }

    private int TransmitPowerIndex;
    @Override
    public String ToJsonString() {

        JSONObject mModeObject = new JSONObject();
        JSONArray antennaStopConditionArray = new JSONArray();
        JSONArray transmitPowerArray = new JSONArray();
        JSONObject antennaStopCondition = new JSONObject();
        JSONObject gpival = new JSONObject();



        try {
            // The stop trigger is dereferenced whenever its flag is set, so setAntennaStopTrigger
            // must have been given a non-null trigger for this block to run.
            if(_paramPresentDict.get("antennaStopTrigger")) {

                // Map the API stop trigger names to the cloud names
                String antennaStopTriggerType = antennaStopTrigger.getStopTriggerType().toString();
                if (antennaStopTriggerType.equals(ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS.toString()))
                    antennaStopTriggerType = "DURATION";
                else if (antennaStopTriggerType.equals(ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS.toString()))
                    antennaStopTriggerType = "INVENTORY_COUNT";
                // Types other than the two mapped ones keep their API toString text.
                antennaStopCondition.put("type", antennaStopTriggerType);
                // A GPI stop sends an object holding port, signal and debounce time from
                // gpiTrigger. Its own flag is not checked here, so setGpiTrigger must have been
                // given a trigger first. Every other type sends the plain stop condition value.
                if (antennaStopTrigger.getStopTriggerType() == ANTENNA_STOP_TRIGGER_TYPE.GPI) {
                    gpival.put("port", gpiTrigger.getPortNumber());
                    gpival.put("signal", gpiTrigger.getGpi_signal().toString());
                    gpival.put("debounceTime", gpiTrigger.getDebounceTime());
                    antennaStopCondition.put("value", gpival);
                }
                else {
                    antennaStopCondition.put("value", antennaStopTrigger.getAntennaStopConditionValue());
                }

                // The result is a one-element array:
                // "antennaStopCondition":[{"type":...,"value":...}].
                antennaStopConditionArray.put(0, antennaStopCondition);
                mModeObject.put("antennaStopCondition", antennaStopConditionArray);

            }

            if(_paramPresentDict.get("Power")) {
                // Power goes out as a decimal string in a one-element array, so 300 gives
                // "transmitPower":["300"]. LinkProfileIndex, Tari and the select switches never
                // reach the JSON.
                transmitPowerArray.put(0, Integer.toString(getPower()));
                mModeObject.put("transmitPower", transmitPowerArray);
            }
            if(_paramPresentDict.get("EnvironmentVariable"))
                mModeObject.put("environment",getEnvironmentVariable());
        } catch (JSONException e)
        {
            // A JSON error is only printed, and the object as built up to that point is still
            // returned.
            e.printStackTrace();
        }

        return mModeObject.toString();
    }

    public void FromJsonString(String jsonString)
    {

    }
    public  String getCommand()
    {return cloudCommand;}

    /**
     * For example, power 300 and tari 25 flagged give "setantennaconfiguration .power 300 .tari
     * 25".
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetAntennaConfiguration".toLowerCase(Locale.ENGLISH));

        if (_paramPresentDict.get("Power")) {
            sb.append(" " + ".Power".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(Power);
        }
        if (_paramPresentDict.get("LinkProfileIndex")) {
            sb.append(" " + ".LinkProfileIndex".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(LinkProfileIndex);
        }
        if (_paramPresentDict.get("Tari")) {
            sb.append(" " + ".Tari".toLowerCase(Locale.ENGLISH) + " ");
            sb.append(Tari);
        }
        // The select switches are bare nodes with no value. They are written only when both
        // flagged and true, so a flagged false prints nothing.
        if (_paramPresentDict.get("DoSelect")) {
            if (DoSelect) {
                sb.append(" " + ".DoSelect".toLowerCase(Locale.ENGLISH));
            }
        }

        if (_paramPresentDict.get("NoSelect")) {
            if (NoSelect)
            {
                sb.append(" " + ".NoSelect".toLowerCase(Locale.ENGLISH));
            }
        }
        return sb.toString();
    }

    public void FromString(String strVal) {
        // Only the text before the first comma is parsed, split on dots; the stop trigger, GPI
        // trigger and environment are left untouched.
        String[] strNodeList = (strVal.split(",")[0]).split("\\.");
        // A null or blank value leaves Power, LinkProfileIndex or Tari, and its flag, unchanged.
        String buf = ZIOTCUtil.GetNodeValue(strNodeList, "Power");
        if (!ZIOTCUtil.isNullOrBlank(buf)) {
            Power = (short) ZIOTCUtil.ParseValueTypeFromString(buf, "short", "");
            _paramPresentDict.put("Power", true);
        }
        buf = ZIOTCUtil.GetNodeValue(strNodeList, "LinkProfileIndex");
        if (!ZIOTCUtil.isNullOrBlank(buf)) {
            LinkProfileIndex = (short) ZIOTCUtil.ParseValueTypeFromString(buf, "short", "");
            _paramPresentDict.put("LinkProfileIndex", true);
        }
        buf = ZIOTCUtil.GetNodeValue(strNodeList, "Tari");
        if (!ZIOTCUtil.isNullOrBlank(buf)) {
            Tari = (int) ZIOTCUtil.ParseValueTypeFromString(buf, "int", "");
            _paramPresentDict.put("Tari", true);
        }
        // A bare node turns the switch on. When the node is absent the value becomes false but its
        // flag keeps whatever it had, and ToString then prints nothing for it.
        if (ZIOTCUtil.IsNodePresent(strNodeList, "DoSelect")) {
            _paramPresentDict.put("DoSelect", true);
            DoSelect = true;
        } else {
            DoSelect = false;
        }

        if (ZIOTCUtil.IsNodePresent(strNodeList, "NoSelect")) {
            _paramPresentDict.put("NoSelect", true);
            NoSelect = true;
        } else {
            NoSelect = false;
        }


    }

    public Antennas.AntennaRfConfig.AntennaStopTrigger getAntennaStopTrigger() {
        return antennaStopTrigger;
    }

    public void setAntennaStopTrigger(Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger) {
        _paramPresentDict.put("antennaStopTrigger", true);
        this.antennaStopTrigger= antennaStopTrigger;
    }

    public String getEnvironmentVariable() {
        return EnvironmentVariable;
    }

    public void setEnvironmentVariable(String environmentVariable) {
        // Flags the environment so ToJsonString adds it under "environment"; it has no text form.
        _paramPresentDict.put("EnvironmentVariable" , true);
        this.EnvironmentVariable= environmentVariable;
    }

    public GPITrigger getGpiTrigger() {
        return gpiTrigger;
    }

    public void setGpiTrigger(GPITrigger gpiTrigger) {
        // This flag is not read anywhere; ToJsonString uses gpiTrigger whenever the stop trigger
        // is of GPI type.
        _paramPresentDict.put("gpiTrigger", true);
        this.gpiTrigger= gpiTrigger;
    }
}
