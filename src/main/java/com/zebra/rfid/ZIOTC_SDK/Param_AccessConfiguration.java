/*
 * Holds access settings (four on/off options, a power value, an access-filter number and a
 * password) and converts them to and from dot-option text. Setters store a value and mark it in
 * _paramPresentDict. ToString writes only marked options, with flags as bare words when true and
 * the password in hex. FromString fills the fields from a response but leaves the marks alone, so
 * its results reach the getters rather than ToString.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;

public class Param_AccessConfiguration {

    private boolean DoSelect;
    private boolean NoSelect;
    private boolean EnableSummaryNotify;
    private boolean DisableSummaryNotify;
    private short Power;
    private short useaccessfilter;
    private long password;


    /**
     * Every key starts false, so the lookups in ToString always find a Boolean to unbox.
     */
    private Map<String,Boolean> _paramPresentDict = new HashMap<>();

    // Constructor
    public Param_AccessConfiguration(){
        _paramPresentDict.put("DoSelect",false);
        _paramPresentDict.put("NoSelect",false);
        _paramPresentDict.put("EnableSummaryNotify",false);
        _paramPresentDict.put("DisableSummaryNotify",false);
        _paramPresentDict.put("Power",false);
        _paramPresentDict.put("useaccessfilter",false);
        _paramPresentDict.put("password",false);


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

    public short getuseaccessfilter() {
        return useaccessfilter;
    }
    public void setuseaccessfilter(short value) {
        _paramPresentDict.put("useaccessfilter",true);
        this.useaccessfilter = value;
    }
    public long getpassword() {
        return password;
    }
    public void setpassword(long value) {
        _paramPresentDict.put("password",true);
        this.password = value;
    }
    /**
     * Option names keep their mixed case here. For example, setNoSelect(true),
     * setuseaccessfilter((short)1) and setpassword(10) give " .NoSelect .useaccessfilter 1
     * .password 0A".
     */
    public String ToString() {

        StringBuilder configParams = new StringBuilder();

        // A flag is written only when it is both marked and true.
        if(this._paramPresentDict.get("DoSelect") && this.DoSelect){
            configParams.append(" .DoSelect");
        }

        if(this._paramPresentDict.get("NoSelect") && this.NoSelect){
            configParams.append(" .NoSelect");
        }

        if(this._paramPresentDict.get("EnableSummaryNotify") && this.EnableSummaryNotify){
            configParams.append(" .EnableSummaryNotify");
        }

        if(this._paramPresentDict.get("DisableSummaryNotify") && this.DisableSummaryNotify){
            configParams.append(" .DisableSummaryNotify");
        }

        if(this._paramPresentDict.get("Power")){
            configParams.append(" .Power ");
            configParams.append(this.Power);
        }
        if(this._paramPresentDict.get("useaccessfilter")){
            configParams.append(" .useaccessfilter ");
            configParams.append(this.useaccessfilter);
        }

        if(this._paramPresentDict.get("password")){
            configParams.append(" .password ");
            // %02X gives uppercase hex padded to at least two digits, so 10 becomes 0A and
            // 0x1A2B3C stays 1A2B3C; longer values are not cut short.
            configParams.append(String.format("%02X",this.password)); // password as hex
        }

        return configParams.toString();

    }

    /**
     * Updates this object in place from a response; only the text before the first comma is split
     * on dots and searched.
     */
    public void FromString(String configResponse)
    {
        String val = "";

        String[] paramSplitComma = configResponse.split(",");
        String[] paramSplitAll = paramSplitComma[0].split("\\.");

        // Each flag is set true when its token is present and false otherwise, so a parse always
        // overwrites all four flags.
        if(ZIOTCUtil.IsNodePresent(paramSplitAll,"DoSelect"))
            this.DoSelect = true;
        else
            this.DoSelect = false;

        if(ZIOTCUtil.IsNodePresent(paramSplitAll,"NoSelect"))
            this.NoSelect = true;
        else
            this.NoSelect = false;

        if(ZIOTCUtil.IsNodePresent(paramSplitAll,"EnableSummaryNotify"))
            this.EnableSummaryNotify = true;
        else
            this.EnableSummaryNotify = false;

        if(ZIOTCUtil.IsNodePresent(paramSplitAll,"DisableSummaryNotify"))
            this.DisableSummaryNotify = true;
        else
            this.DisableSummaryNotify = false;

        // Power
        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "Power");
        // Value options change only when a non-blank value is found, and otherwise keep their
        // previous value. None of these assignments touches _paramPresentDict, so ToString writes
        // a parsed value only if its setter was also called.
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.Power = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
        }

        //useaccessfilter
        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "useaccessfilter");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.useaccessfilter= (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
        }

        //password
        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "password");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            // Parsed with the "Hex" format, the same base ToString uses for the password, then
            // unboxed from Long.
            this.password = (Long)ZIOTCUtil.ParseValueTypeFromString(val, "long", "Hex");
        }
    }

}
