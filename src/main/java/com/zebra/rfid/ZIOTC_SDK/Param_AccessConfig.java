/*
 * Holds access settings, four on/off options and a power value, and converts them to and from
 * dot-option text. Setters record each value and mark it in _paramPresentDict. ToString writes
 * only marked options, lowercased and each preceded by a space, and FromString parses a response
 * back into the fields and marks.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_AccessConfig {

    private boolean DoSelect;
    private boolean NoSelect;
    private boolean EnableSummaryNotify;
    private boolean DisableSummaryNotify;
    private short Power;

    /**
     * Records which options were set or parsed, and ToString reads these marks. The constructor
     * puts every key to false, so each get call finds a Boolean to unbox and never gets null.
     */
    private Map<String,Boolean> _paramPresentDict = new HashMap<>();

    // Constructor
    public Param_AccessConfig(){
        _paramPresentDict.put("DoSelect",false);
        _paramPresentDict.put("NoSelect",false);
        _paramPresentDict.put("EnableSummaryNotify",false);
        _paramPresentDict.put("DisableSummaryNotify",false);
        _paramPresentDict.put("Power",false);
    }


    // Methods
    public boolean getDoSelect(){
        return DoSelect;
    }
    public void setDoSelect(boolean value){
        _paramPresentDict.put("DoSelect",true);
        this.DoSelect = value;
    }
    public boolean getNoSelect(){
        return NoSelect;
    }
    public void setNoSelect(boolean value) {
        _paramPresentDict.put("NoSelect",true);
        this.NoSelect = value;
    }
    public boolean getEnableSummaryNotify() {
        return EnableSummaryNotify;
    }
    public void setEnableSummaryNotify(boolean value) {
        _paramPresentDict.put("EnableSummaryNotify",true);
        this.EnableSummaryNotify = value;
    }
    public boolean getDisableSummaryNotify() {
        return DisableSummaryNotify;
    }
    public void setDisableSummaryNotify(boolean value) {
        _paramPresentDict.put("DisableSummaryNotify",true);
        this.DisableSummaryNotify = value;
    }
    public short getPower() {
        return Power;
    }
    public void setPower(short value) {
        _paramPresentDict.put("Power",true);
        this.Power = value;
    }
    /**
     * Builds the option text. For example, after setDoSelect(true) and setPower((short)30) it
     * returns " .doselect .power 30"; note the leading space.
     */
    public String ToString() {

        StringBuilder configParams = new StringBuilder();

        // A flag needs both its mark and a true value, so setDoSelect(false) marks the flag but
        // writes nothing.
        if(this._paramPresentDict.get("DoSelect") && this.DoSelect){
            configParams.append(" " + ".DoSelect".toLowerCase(Locale.ENGLISH));
        }

        if(this._paramPresentDict.get("NoSelect") && this.NoSelect){
            configParams.append(" " + ".NoSelect".toLowerCase(Locale.ENGLISH));
        }

        if(this._paramPresentDict.get("EnableSummaryNotify") && this.EnableSummaryNotify){
            configParams.append(" " + ".EnableSummaryNotify".toLowerCase(Locale.ENGLISH));
        }

        if(this._paramPresentDict.get("DisableSummaryNotify") && this.DisableSummaryNotify){
            configParams.append(" " + ".DisableSummaryNotify".toLowerCase(Locale.ENGLISH));
        }

        // Power is written whenever it is marked, even when its value is 0.
        if(this._paramPresentDict.get("Power")){
            configParams.append(" " + ".Power".toLowerCase(Locale.ENGLISH) + " ");
            configParams.append(this.Power);
        }

        return configParams.toString();

    }

    /**
     * Reads settings from a response into this object, updating fields and marks in place rather
     * than starting fresh.
     */
    public void FromString(String configResponse)
    {
        String val = "";
        boolean isPresent = false;

        // Only the text before the first comma is searched, and it is split on dots into the
        // option tokens that ZIOTCUtil checks.
        String[] paramSplitComma = configResponse.split(",");
        String[] paramSplitAll = paramSplitComma[0].split("\\.");

        isPresent = ZIOTCUtil.IsNodePresent(paramSplitAll,"DoSelect");
        if(isPresent){
            this._paramPresentDict.put("DoSelect",true);
            this.DoSelect = true;
        }
        else{
            // An absent flag is cleared but keeps whatever mark it had; ToString still omits it
            // because the value is false.
            this.DoSelect = false;
        }

        isPresent = ZIOTCUtil.IsNodePresent(paramSplitAll,"NoSelect");
        if(isPresent){
            this._paramPresentDict.put("NoSelect",true);
            this.NoSelect = true;
        }
        else{
            this.NoSelect = false;
        }

        isPresent = ZIOTCUtil.IsNodePresent(paramSplitAll,"EnableSummaryNotify");
        if(isPresent){
            this._paramPresentDict.put("EnableSummaryNotify",true);
            this.EnableSummaryNotify = true;
        }
        else{
            this.EnableSummaryNotify = false;
        }

        isPresent = ZIOTCUtil.IsNodePresent(paramSplitAll,"DisableSummaryNotify");
        if(isPresent){
            this._paramPresentDict.put("DisableSummaryNotify",true);
            this.DisableSummaryNotify = true;
        }
        else{
            this.DisableSummaryNotify = false;
        }

        // Short
        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "Power");
        // If no non-blank Power value is found, the earlier Power and its mark stay as they were.
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.Power = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
            this._paramPresentDict.put("Power",true);
        }

    }

}
