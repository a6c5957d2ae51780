package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.GPITrigger;
import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set radio stop trigger settings
 * API:
 * ToString () - Serialize object into a string
 * ToJsonString () - Serialize objects to json strings
 * FromString () - Deserialize into object from string
 */
public class Command_SetStopTrigger extends Command {
    /**
     * Lower-cased, this name opens every string ToString builds.
     */
    public static final String commandName = "SetStopTrigger";
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETSTOPTRIGGER;
    }


    @Override
    public String getCommandName() {
        return "SetStopTrigger";
    }

    /**
     * Every key must be seeded here, because ToString unboxes each lookup directly and a missing
     * key would throw NullPointerException. Spelling and case must match the setters exactly,
     * including "enableStopOnAccessCount" and "DisableStoponInventoryCount".
     */
    public Command_SetStopTrigger() {
        _paramPresentDict.put("StopOnHandHeldTrigger", false);
        _paramPresentDict.put("IgnoreHandHeldTrigger", false);
        _paramPresentDict.put("TriggerType", false);
        _paramPresentDict.put("EnableStopOntagcount", false);
        _paramPresentDict.put("DisableStopOntagcount", false);
        _paramPresentDict.put("StopTagCount", false);
        _paramPresentDict.put("EnableStopOnTimeout", false);
        _paramPresentDict.put("DisableStopOnTimeout", false);
        _paramPresentDict.put("StopTimeout", false);
        _paramPresentDict.put("EnableStopOnInventoryCount", false);
        _paramPresentDict.put("DisableStoponInventoryCount", false);
        _paramPresentDict.put("StopInventoryCount", false);
        _paramPresentDict.put("enableStopOnAccessCount", false);
        _paramPresentDict.put("DisableStopOnAccessCount", false);
        _paramPresentDict.put("StopAccessCount", false);
        _paramPresentDict.put("GPI", false);
    }

    private boolean StopOnHandHeldTrigger;
    private boolean IgnoreHandHeldTrigger;
    private STOP_TRIGGER_TYPE TriggerType;
    private boolean EnableStopOntagcount;
    private boolean DisableStopOntagcount;
    private long StopTagCount;
    private boolean EnableStopOnTimeout;
    private boolean DisableStopOnTimeout;
    private long StopTimeout;
    private boolean EnableStopOnInventoryCount;
    private boolean DisableStoponInventoryCount;
    private long StopInventoryCount;
    private boolean enableStopOnAccessCount;
    private boolean DisableStopOnAccessCount;
    private int StopAccessCount;

    /**
     * <summary>
     * Indicates if inventory/operations/command processing should stop on a Handheld/Magic wand/select trigger press event
     * </summary>
     */
    public boolean getStopOnHandHeldTrigger() {
        return StopOnHandHeldTrigger;
    }


    /**
     * <summary>
     * Indicates if inventory/operations/command processing should stop on a Handheld/Magic wand/select trigger press event
     * </summary>
     */
    public void setStopOnHandHeldTrigger(/*in*/ boolean value) {

        _paramPresentDict.put("StopOnHandHeldTrigger", true);
        this.StopOnHandHeldTrigger = value;
    }


    /**
     * <summary>
     * Indicates if trigger event should be ignored
     * </summary>
     */
    public boolean getIgnoreHandHeldTrigger() {
        return IgnoreHandHeldTrigger;
    }


    /**
     * <summary>
     * Indicates if trigger event should be ignored
     * </summary>
     */
    public void setIgnoreHandHeldTrigger(/*in*/ boolean value) {

        _paramPresentDict.put("IgnoreHandHeldTrigger", true);
        this.IgnoreHandHeldTrigger = value;
    }


    /**
     * <summary>
     * Type of stop
     * </summary>
     */
    public STOP_TRIGGER_TYPE getTriggerType() {
        return TriggerType;
    }


    /**
     * <summary>
     * Type of stop
     * </summary>
     */
    public void setTriggerType(/*in*/ STOP_TRIGGER_TYPE value) {

        _paramPresentDict.put("TriggerType", true);
        this.TriggerType = value;
    }


    /**
     * <summary>
     * Choose stop operation after reading specific number of tags
     * </summary>
     */
    public boolean getEnableStopOntagcount() {
        return EnableStopOntagcount;
    }


    /**
     * <summary>
     * Choose stop operation after reading specific number of tags
     * </summary>
     */
    public void setEnableStopOntagcount(/*in*/ boolean value) {

        _paramPresentDict.put("EnableStopOntagcount", true);
        this.EnableStopOntagcount = value;
    }

    private GPITrigger[] GPI;

    /**
     * This is the only way to mark "GPI" present, and ToJsonString needs that mark before it
     * writes any "gpis" array. The array reference is kept, not a copy of its contents.
     */
    public void setGPI(/*in*/ GPITrigger[] value) {

        _paramPresentDict.put("GPI", true);
        this.GPI = value;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on reading specific number of tags
     * </summary>
     */
    public boolean getDisableStopOntagcount() {
        return DisableStopOntagcount;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on reading specific number of tags
     * </summary>
     */
    public void setDisableStopOntagcount(/*in*/ boolean value) {

        _paramPresentDict.put("DisableStopOntagcount", true);
        this.DisableStopOntagcount = value;
    }


    /**
     * <summary>
     * Number of tags to be read before the execution stops
     * </summary>
     */
    public long getStopTagCount() {
        return StopTagCount;
    }


    /**
     * <summary>
     * Number of tags to be read before the execution stops
     * </summary>
     */
    public void setStopTagCount(/*in*/ long value) {

        _paramPresentDict.put("StopTagCount", true);
        this.StopTagCount = value;
    }


    /**
     * <summary>
     * Choose stop operation after specified timeout
     * </summary>
     */
    public boolean getEnableStopOnTimeout() {
        return EnableStopOnTimeout;
    }


    /**
     * <summary>
     * Choose stop operation after specified timeout
     * </summary>
     */
    public void setEnableStopOnTimeout(/*in*/ boolean value) {

        _paramPresentDict.put("EnableStopOnTimeout", true);
        this.EnableStopOnTimeout = value;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on specified timeout
     * </summary>
     */
    public boolean getDisableStopOnTimeout() {
        return DisableStopOnTimeout;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on specified timeout
     * </summary>
     */
    public void setDisableStopOnTimeout(/*in*/ boolean value) {

        _paramPresentDict.put("DisableStopOnTimeout", true);
        this.DisableStopOnTimeout = value;
    }


    /**
     * <summary>
     * Defines the timeout value to stop the operation
     * </summary>
     */
    public long getStopTimeout() {
        return StopTimeout;
    }


    /**
     * <summary>
     * Defines the timeout value to stop the operation
     * </summary>
     */
    public void setStopTimeout(/*in*/ long value) {

        _paramPresentDict.put("StopTimeout", true);
        this.StopTimeout = value;
    }


    /**
     * <summary>
     * Choose stop operation after specified number of inventory cycles
     * </summary>
     */
    public boolean getEnableStopOnInventoryCount() {
        return EnableStopOnInventoryCount;
    }


    /**
     * <summary>
     * Choose stop operation after specified number of inventory cycles
     * </summary>
     */
    public void setEnableStopOnInventoryCount(/*in*/ boolean value) {

        _paramPresentDict.put("EnableStopOnInventoryCount", true);
        this.EnableStopOnInventoryCount = value;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on number of inventory cycles
     * </summary>
     */
    public boolean getDisableStoponInventoryCount() {
        return DisableStoponInventoryCount;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on number of inventory cycles
     * </summary>
     */
    public void setDisableStoponInventoryCount(/*in*/ boolean value) {

        _paramPresentDict.put("DisableStoponInventoryCount", true);
        this.DisableStoponInventoryCount = value;
    }


    /**
     * <summary>
     * Number of inventory cycles before stop
     * </summary>
     */
    public long getStopInventoryCount() {
        return StopInventoryCount;
    }


    /**
     * <summary>
     * Number of inventory cycles before stop
     * </summary>
     */
    public void setStopInventoryCount(/*in*/ long value) {

        _paramPresentDict.put("StopInventoryCount", true);
        this.StopInventoryCount = value;
    }


    /**
     * <summary>
     * Choose stop operation after specified number of access performed
     * </summary>
     */
    public boolean getenableStopOnAccessCount() {
        return enableStopOnAccessCount;
    }


    /**
     * <summary>
     * Choose stop operation after specified number of access performed
     * </summary>
     */
    public void setenableStopOnAccessCount(/*in*/ boolean value) {

        _paramPresentDict.put("enableStopOnAccessCount", true);
        this.enableStopOnAccessCount = value;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on number of access performed
     * </summary>
     */
    public boolean getDisableStopOnAccessCount() {
        return DisableStopOnAccessCount;
    }


    /**
     * <summary>
     * Indicates that no stop criterion should be made on number of access performed
     * </summary>
     */
    public void setDisableStopOnAccessCount(/*in*/ boolean value) {

        _paramPresentDict.put("DisableStopOnAccessCount", true);
        this.DisableStopOnAccessCount = value;
    }


    /**
     * <summary>
     * Number of access performed
     * </summary>
     */
    public int getStopAccessCount() {
        return StopAccessCount;
    }


    /**
     * <summary>
     * Number of access performed
     * </summary>
     */
    public void setStopAccessCount(/*in*/ int value) {

        _paramPresentDict.put("StopAccessCount", true);
        this.StopAccessCount = value;
    }

    /**
     * <summary>
     * Serialize object into a string
     * </summary>
     */
    @Override
    public String ToJsonString() {

        // Only the conditions that belong to the current TriggerType are written, and all other
        // fields are ignored. TriggerType must be set first, since equals is called on it. A type
        // outside the five handled ones yields {"radioStopConditions":{}}.
        JSONObject mStopTrigger = new JSONObject();
        JSONObject mStopCondition = new JSONObject();
        JSONArray jsonArrayGpis = new JSONArray();

        try {
            if (this.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION)) {
                // A value is written only when its entry is true, that is after its setter or
                // FromString set it. For example, DURATION with setStopTimeout(5000) gives
                // {"radioStopConditions":{"duration":5000}}.
                if (this._paramPresentDict.get("StopTimeout") != null) {
                    if (this._paramPresentDict.get("StopTimeout"))
                        mStopCondition.put("duration", this.StopTimeout);
                }
            } else if (this.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT)) {
                // The inventory count goes out under the key "antennaCycles".
                if (this._paramPresentDict.get("StopInventoryCount") != null) {
                    if (this._paramPresentDict.get("StopInventoryCount"))
                        mStopCondition.put("antennaCycles", this.StopInventoryCount);
                }
                if (this._paramPresentDict.get("StopTimeout") != null) {
                    if (this._paramPresentDict.get("StopTimeout"))
                        mStopCondition.put("duration", this.StopTimeout);
                }
            } else if (this.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT)) {
                // The access and tag-observation types both use the "tagCount" key but read
                // different fields: the int StopAccessCount here and the long StopTagCount below.
                if (this._paramPresentDict.get("StopAccessCount") != null) {
                    if (this._paramPresentDict.get("StopAccessCount"))
                        mStopCondition.put("tagCount", this.StopAccessCount);
                }
                if (this._paramPresentDict.get("StopTimeout") != null) {
                    if (this._paramPresentDict.get("StopTimeout"))
                        mStopCondition.put("duration", this.StopTimeout);
                }
            } else if (this.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT)) {
                if (this._paramPresentDict.get("StopTagCount") != null) {
                    if (this._paramPresentDict.get("StopTagCount"))
                        mStopCondition.put("tagCount", this.StopTagCount);
                }
                if (this._paramPresentDict.get("StopTimeout") != null) {
                    if (this._paramPresentDict.get("StopTimeout"))
                        mStopCondition.put("duration", this.StopTimeout);
                }
            } else if (this.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT)) {
                // Each GPITrigger becomes {"port":n,"signal":"HIGH"|"LOW"}, in array order, and an
                // empty array gives "gpis":[]. No "duration" is written for this type.
                if (this._paramPresentDict.get("GPI") != null) {
                    if (this._paramPresentDict.get("GPI")) {
                        for (int i = 0; i < this.GPI.length; i++) {
                            JSONObject jsonObjectGpis = new JSONObject();
                            jsonObjectGpis.put("port", this.GPI[i].getPortNumber());
                            jsonObjectGpis.put("signal", this.GPI[i].getSinal() ? "HIGH" : "LOW");
                            jsonArrayGpis.put(jsonObjectGpis);
                        }
                        mStopCondition.put("gpis", jsonArrayGpis);
                    }
                }
            }

            // The wrapper object is always present, even when no condition was added.
            mStopTrigger.put("radioStopConditions", mStopCondition);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and callers need no handler
            // for it.
            throw new RuntimeException(e);
        }
        return mStopTrigger.toString();
    }

    @Override
    public String getCommand() {
        return null;
    }

    /**
     * <summary>
     * Serialize object into a string
     * </summary>
     */
    public String ToString() {
        // Builds the lower-cased command name followed by " .node" tokens in this fixed order,
        // with each value after one more space. For example, EnableStopOnTimeout true plus
        // StopTimeout 500 gives "setstoptrigger .enablestopontimeout .stoptimeout 500".
        StringBuilder strCommand = new StringBuilder();
        strCommand.append(commandName.toLowerCase(Locale.ENGLISH));

        // A boolean flag is written only when it is both marked present and true. A flag that is
        // present but false adds nothing.
        if (_paramPresentDict.get("StopOnHandHeldTrigger")) {
            if (this.StopOnHandHeldTrigger)
                strCommand.append(" " + ".StopOnHandHeldTrigger".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("IgnoreHandHeldTrigger")) {
            if (this.IgnoreHandHeldTrigger)
                strCommand.append(" " + ".IgnoreHandHeldTrigger".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("TriggerType")) {
        }
        if (_paramPresentDict.get("EnableStopOntagcount")) {
            if (this.EnableStopOntagcount)
                strCommand.append(" " + ".EnableStopOntagcount".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("DisableStopOntagcount")) {
            if (this.DisableStopOntagcount)
                strCommand.append(" " + ".DisableStopOntagcount".toLowerCase(Locale.ENGLISH));
        }
        // Numeric values are written whenever they are marked present, zero included.
        if (_paramPresentDict.get("StopTagCount")) {
            strCommand.append(" " + ".StopTagCount".toLowerCase(Locale.ENGLISH) + " ");
            strCommand.append(this.StopTagCount);
        }
        if (_paramPresentDict.get("EnableStopOnTimeout")) {
            if (this.EnableStopOnTimeout)
                strCommand.append(" " + ".EnableStopOnTimeout".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("DisableStopOnTimeout")) {
            if (this.DisableStopOnTimeout)
                strCommand.append(" " + ".DisableStopOnTimeout".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("StopTimeout")) {
            strCommand.append(" " + ".StopTimeout".toLowerCase(Locale.ENGLISH) + " ");
            strCommand.append(this.StopTimeout);
        }
        if (_paramPresentDict.get("EnableStopOnInventoryCount")) {
            if (this.EnableStopOnInventoryCount)
                strCommand.append(" " + ".EnableStopOnInventoryCount".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("DisableStoponInventoryCount")) {
            if (this.DisableStoponInventoryCount)
                strCommand.append(" " + ".DisableStoponInventoryCount".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("StopInventoryCount")) {
            strCommand.append(" " + ".StopInventoryCount".toLowerCase(Locale.ENGLISH) + " ");
            strCommand.append(this.StopInventoryCount);
        }
        if (_paramPresentDict.get("enableStopOnAccessCount")) {
            if (this.enableStopOnAccessCount)
                strCommand.append(" " + ".enableStopOnAccessCount".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("DisableStopOnAccessCount")) {
            if (this.DisableStopOnAccessCount)
                strCommand.append(" " + ".DisableStopOnAccessCount".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("StopAccessCount")) {
            strCommand.append(" " + ".StopAccessCount".toLowerCase(Locale.ENGLISH) + " ");
            strCommand.append(this.StopAccessCount);
        }

        return strCommand.toString();
    }

    /**
     * <summary>
     * Deserialize into object from string
     * </summary>
     */
    public void FromString(String str) {
        // Only the text before the first comma is parsed, and it is split into nodes on '.'. For
        // example "cmd.StopOnHandHeldTrigger,x" gives ["cmd", "StopOnHandHeldTrigger"].
        String strMessage = str.split(",")[0];
        String[] strMessageLst = strMessage.split("\\.");

        // Flags are presence-only. A present node sets the field true and marks the entry. An
        // absent node resets the field to false but leaves the presence entry as it was.
        if (ZIOTCUtil.IsNodePresent(strMessageLst, "StopOnHandHeldTrigger")) {
            _paramPresentDict.put("StopOnHandHeldTrigger", true);
            this.StopOnHandHeldTrigger = true;
        } else {
            this.StopOnHandHeldTrigger = false;
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "IgnoreHandHeldTrigger")) {
            _paramPresentDict.put("IgnoreHandHeldTrigger", true);
            this.IgnoreHandHeldTrigger = true;
        } else {
            this.IgnoreHandHeldTrigger = false;
        }

        String strTriggerType_value = ZIOTCUtil.GetNodeValue(strMessageLst, "TriggerType");
        if (!ZIOTCUtil.isNullOrBlank(strTriggerType_value)) {
        }

        // Enable and Disable nodes are read independently, so both fields can end up true.
        if (ZIOTCUtil.IsNodePresent(strMessageLst, "EnableStopOntagcount")) {
            _paramPresentDict.put("EnableStopOntagcount", true);
            this.EnableStopOntagcount = true;
        } else {
            this.EnableStopOntagcount = false;
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "DisableStopOntagcount")) {
            _paramPresentDict.put("DisableStopOntagcount", true);
            this.DisableStopOntagcount = true;
        } else {
            this.DisableStopOntagcount = false;
        }

        // A valued node updates its field and its mark only when the value is non-blank, and an
        // absent node keeps the earlier value. The cast requires the parser to return a Long for
        // "long".
        String strStopTagCount_value = ZIOTCUtil.GetNodeValue(strMessageLst, "StopTagCount");
        if (!ZIOTCUtil.isNullOrBlank(strStopTagCount_value)) {
            this.StopTagCount = (Long) ZIOTCUtil.ParseValueTypeFromString(strStopTagCount_value, "long", "");
            _paramPresentDict.put("StopTagCount", true);
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "EnableStopOnTimeout")) {
            _paramPresentDict.put("EnableStopOnTimeout", true);
            this.EnableStopOnTimeout = true;
        } else {
            this.EnableStopOnTimeout = false;
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "DisableStopOnTimeout")) {
            _paramPresentDict.put("DisableStopOnTimeout", true);
            this.DisableStopOnTimeout = true;
        } else {
            this.DisableStopOnTimeout = false;
        }

        String strStopTimeout_value = ZIOTCUtil.GetNodeValue(strMessageLst, "StopTimeout");
        if (!ZIOTCUtil.isNullOrBlank(strStopTimeout_value)) {
            this.StopTimeout = (Long) ZIOTCUtil.ParseValueTypeFromString(strStopTimeout_value, "long", "");
            _paramPresentDict.put("StopTimeout", true);
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "EnableStopOnInventoryCount")) {
            _paramPresentDict.put("EnableStopOnInventoryCount", true);
            this.EnableStopOnInventoryCount = true;
        } else {
            this.EnableStopOnInventoryCount = false;
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "DisableStoponInventoryCount")) {
            _paramPresentDict.put("DisableStoponInventoryCount", true);
            this.DisableStoponInventoryCount = true;
        } else {
            this.DisableStoponInventoryCount = false;
        }

        String strStopInventoryCount_value = ZIOTCUtil.GetNodeValue(strMessageLst, "StopInventoryCount");
        if (!ZIOTCUtil.isNullOrBlank(strStopInventoryCount_value)) {
            this.StopInventoryCount = (Long) ZIOTCUtil.ParseValueTypeFromString(strStopInventoryCount_value, "long", "");
            _paramPresentDict.put("StopInventoryCount", true);
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "enableStopOnAccessCount")) {
            _paramPresentDict.put("enableStopOnAccessCount", true);
            this.enableStopOnAccessCount = true;
        } else {
            this.enableStopOnAccessCount = false;
        }

        if (ZIOTCUtil.IsNodePresent(strMessageLst, "DisableStopOnAccessCount")) {
            _paramPresentDict.put("DisableStopOnAccessCount", true);
            this.DisableStopOnAccessCount = true;
        } else {
            this.DisableStopOnAccessCount = false;
        }

        String strStopAccessCount_value = ZIOTCUtil.GetNodeValue(strMessageLst, "StopAccessCount");
        if (!ZIOTCUtil.isNullOrBlank(strStopAccessCount_value)) {
            // This count alone is parsed as "int" and cast to Integer, matching its int field.
            this.StopAccessCount = (Integer) ZIOTCUtil.ParseValueTypeFromString(strStopAccessCount_value, "int", "");
            _paramPresentDict.put("StopAccessCount", true);
        }
    }

    @Override
    public void FromJsonString(String str) {

    }
}
