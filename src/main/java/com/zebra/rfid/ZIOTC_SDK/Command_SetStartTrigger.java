package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set radio start trigger settings
 * API:
 * ToJsonString () - Serialize objects to json strings
 * FromString () - Deserialize into object from string
 */
public class Command_SetStartTrigger extends Command {

    /**
     * Every parameter name starts as absent, and only the setters and FromString mark an entry
     * true. The setters for radioStartConditionsType, port and signal leave their entries
     * untouched.
     */
    public Command_SetStartTrigger() {
        _paramPresentDict.put("StartOnHandHeldTrigger", false);
        _paramPresentDict.put("IgnoreHandHeldTrigger", false);
        _paramPresentDict.put("TriggerType", false);
        _paramPresentDict.put("StartDelay", false);
        _paramPresentDict.put("Repeat", false);
        _paramPresentDict.put("NoRepeat", false);
        _paramPresentDict.put("radioStartConditionsType", false);
        _paramPresentDict.put("port", false);
        _paramPresentDict.put("signal", false);
    }

    public String getRadioStartConditionsType() {
        return this.radioStartConditionsType;
    }
    public void setRadioStartConditionsType(String radioStartConditionsType) {
        this.radioStartConditionsType = radioStartConditionsType;
    }

    public int getPort() {
        return this.port;
    }
    public void setPort(int port) {
        this.port = port;
    }

    public String getSignal() {
        return this.signal;
    }
    public void setSignal(String signal) {
        this.signal = signal;
    }

    /**
     * Maps true to "HIGH" and false to "LOW", the same spellings ToJsonString writes for each GPI
     * signal.
     */
    public void setSignal(boolean signal) {
        if (signal){
            this.signal = "HIGH";
        }else{
            this.signal = "LOW";
        }

    }

    public static final String commandName = "SetStartTrigger";
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETSTARTTRIGGER;
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String getCommandName() {
        return "SetStartTrigger";
    }

    private boolean StartOnHandHeldTrigger;
    private boolean IgnoreHandHeldTrigger;
    private ENUM_TRIGGER_ID TriggerType;
    private long StartDelay;
    private boolean Repeat;
    private boolean NoRepeat;
    private String radioStartConditionsType;
    private int port;
    private String signal;

    /**
     * <summary>
     * Indicates if tag inventory/operations should be started on a Handheld/Magic wand trigger press event
     * </summary>
     */
    public boolean getStartOnHandHeldTrigger() {
        return StartOnHandHeldTrigger;
    }

    /**
     * <summary>
     * Indicates if tag inventory/operations should be started on a Handheld/Magic wand trigger press event
     * </summary>
     */
    public void setStartOnHandHeldTrigger(boolean value) {
        _paramPresentDict.put("StartOnHandHeldTrigger",true);
        this.StartOnHandHeldTrigger = value;
    }

    /**
     * <summary>
     * Indicates if Handheld trigger press event should be ignored
     * </summary>
     */
    public boolean getIgnoreHandHeldTrigger() {
        return IgnoreHandHeldTrigger;
    }

    /**
     * <summary>
     * Indicates if Handheld trigger press event should be ignored
     * </summary>
     */
    public void setIgnoreHandHeldTrigger(boolean value) {
        _paramPresentDict.put("IgnoreHandHeldTrigger",true);
        this.IgnoreHandHeldTrigger = value;
    }

    /**
     * <summary>
     * Type of trigger
     * </summary>
     */
    public ENUM_TRIGGER_ID getTriggerType() {
        return TriggerType;
    }



    /**
     * <summary>
     * Type of trigger
     * </summary>
     */
    public void setTriggerType(/*in*/ ENUM_TRIGGER_ID value) {
        _paramPresentDict.put("TriggerType",true);
        this.TriggerType = value;
    }

    /**
     * <summary>
     * Delay between trigger event and start of operation
     * </summary>
     */
    public long getStartDelay() {
        return StartDelay;
    }


    /**
     * <summary>
     * Delay between trigger event and start of operation
     * </summary>
     */
    public void setStartDelay(/*in*/ long value) {
        _paramPresentDict.put("StartDelay",true);
        this.StartDelay = value;
    }

    /**
     * <summary>
     * Indicates if trigger event process should be repeated after operation stop condition
     * </summary>
     */
    public boolean getRepeat() {
        return Repeat;
    }


    /**
     * <summary>
     * Indicates if trigger event process should be repeated after operation stop condition
     * </summary>
     */
    public void setRepeat(/*in*/ boolean value) {
        _paramPresentDict.put("Repeat",true);
        this.Repeat = value;
    }

    /**
     * <summary>
     * Indicates if trigger event should not be repeated after operation stop condition
     * </summary>
     */
    public boolean getNoRepeat() {
        return NoRepeat;
    }


    /**
     * <summary>
     * Indicates if trigger event should not be repeated after operation stop condition
     * </summary>
     */
    public void setNoRepeat(/*in*/ boolean value) {
        _paramPresentDict.put("NoRepeat",true);
        this.NoRepeat = value;
    }

    /**
     * <summary>
     * Serialize object into a string
     * </summary>
     */
    @Override
    public String ToJsonString() {

        // Output shape is
        // {"radioStartConditions":{"type":<radioStartConditionsType>,"gpis":[{"port":n,"signal":"HIGH"|"LOW"},...]}}.
        // The hand-held, delay, repeat, port and signal fields do not appear in it.
        JSONObject root = new JSONObject();
        JSONObject radioStartConditions = new JSONObject();

        JSONArray jsonArrayGpis = new JSONArray();

        try {
            radioStartConditions.put("type", this.getRadioStartConditionsType());
            // Writes one entry per GPITrigger, in array order; an empty or unset (null) array
            // yields "gpis":[].
            for (int i = 0; GPI != null && i < GPI.length; i++) {
                JSONObject jsonObjectGpis = new JSONObject();
                jsonObjectGpis.put("port", GPI[i].getPortNumber());
                jsonObjectGpis.put("signal", GPI[i].getSinal() ? "HIGH" : "LOW");
                jsonArrayGpis.put(jsonObjectGpis);
            }
            radioStartConditions.put("gpis", jsonArrayGpis);
            root.put("radioStartConditions", radioStartConditions);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and callers need no handler
            // for it.
            throw new RuntimeException(e);
        }

        return root.toString();
    }

    public String ToString(){
        return null;
    }
    /**
     * <summary>
     * Deserialize into object from string
     * </summary>
     */
    public void FromString(String str) {
        // Only the text before the first comma is parsed, and it is split into nodes on '.'. For
        // example "cmd.Repeat.NoRepeat,x" gives ["cmd", "Repeat", "NoRepeat"].
        String strMessage = str.split(",")[0];
        String[] strMessageLst = strMessage.split("\\.");

        // Flags are presence-only. A present node sets the field true and marks the entry. An
        // absent node resets the field to false but leaves the presence entry as it was.
        if(ZIOTCUtil.IsNodePresent(strMessageLst, "StartOnHandHeldTrigger")) {
            _paramPresentDict.put("StartOnHandHeldTrigger",true);
            this.StartOnHandHeldTrigger = true;
        } else {
            this.StartOnHandHeldTrigger =  false; 
        }
    
        if(ZIOTCUtil.IsNodePresent(strMessageLst, "IgnoreHandHeldTrigger")) {
            _paramPresentDict.put("IgnoreHandHeldTrigger",true);
            this.IgnoreHandHeldTrigger = true;
        } else {
            this.IgnoreHandHeldTrigger =  false; 
        }
    
        // A valued node changes its field only when its value is non-blank. Otherwise the earlier
        // value and presence mark stay.
        String strTriggerType_value = ZIOTCUtil.GetNodeValue(strMessageLst, "TriggerType");
        if(!ZIOTCUtil.isNullOrBlank(strTriggerType_value)){
             this.TriggerType = ENUM_TRIGGER_ID.getEnum(strTriggerType_value);
             _paramPresentDict.put("TriggerType",true);
        }
    
        String strStartDelay_value = ZIOTCUtil.GetNodeValue(strMessageLst, "StartDelay");
        if(!ZIOTCUtil.isNullOrBlank(strStartDelay_value)){
             // The cast requires the parser to hand back a Long for "long".
             this.StartDelay =(Long) ZIOTCUtil.ParseValueTypeFromString(strStartDelay_value,"long","");
             _paramPresentDict.put("StartDelay",true);
        }
    
        if(ZIOTCUtil.IsNodePresent(strMessageLst, "Repeat")) {
            _paramPresentDict.put("Repeat",true);
            this.Repeat = true;
        } else {
            this.Repeat =  false; 
        }
    
        if(ZIOTCUtil.IsNodePresent(strMessageLst, "NoRepeat")) {
            _paramPresentDict.put("NoRepeat",true);
            this.NoRepeat = true;
        } else {
            this.NoRepeat =  false; 
        }
     }    



    @Override
    public void FromJsonString(String str) {

    }

    private GPITrigger[] GPI;

    public void getGPI(/*in*/ GPITrigger[] value) {

        // Stores the caller's array reference, so later changes to its elements show up in
        // ToJsonString.
        GPI = value;
    }
}
