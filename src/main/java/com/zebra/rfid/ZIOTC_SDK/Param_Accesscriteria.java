/*
 * Holds two access filters, filter1 and filter2, for a command named Accesscriteria and converts
 * them to and from text. Each setter stores its value and marks the option present in
 * _paramPresentDict. ToString writes the lowercased command name followed by one " .option value"
 * part per marked option, with byte arrays as hex and the match flags as bare words only when
 * true. FromString reads a response back into the same fields and marks, so a parsed object can be
 * written out again by ToString. The filter1 and filter2 members mirror each other field for
 * field.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_Accesscriteria {

    /**
     * Lowercased to "accesscriteria" as the first word of the ToString output.
     */
    public static final String commandName = "Accesscriteria";

    /**
     * Filter 1 settings are the memory bank, start position, data and mask bytes, match length and
     * the two match flags; each has a presence mark under the same name.
     */
    private ENUM_MEMORY_BANK filter1maskbank;
    private short filter1maskstartpos;
    private byte[] filter1data;
    private byte[] filter1mask;
    private short filter1matchlength;
    private boolean filter1domatch;
    private boolean filter1nomatch;

    /**
     * Filter 2 uses the same set of fields and marks as filter 1.
     */
    private ENUM_MEMORY_BANK filter2maskbank;
    private short filter2maskstartpos;
    private byte[] filter2data;
    private byte[] filter2mask;
    private short filter2matchlength;
    private boolean filter2domatch;
    private boolean filter2nomatch;

    /**
     * The keys match the field names exactly, and ToString and FromString look them up by these
     * strings, so a key changed in one place breaks the other. The constructor seeds every key
     * with false so no lookup unboxes null.
     */
    private Map<String,Boolean> _paramPresentDict = new HashMap<>();

    // Constructor
    public Param_Accesscriteria(){
        _paramPresentDict.put("filter1maskbank",false);
        _paramPresentDict.put("filter1maskstartpos",false);
        _paramPresentDict.put("filter1data",false);
        _paramPresentDict.put("filter1mask",false);
        _paramPresentDict.put("filter1matchlength",false);
        _paramPresentDict.put("filter1domatch",false);
        _paramPresentDict.put("filter1nomatch",false);

        _paramPresentDict.put("filter2maskbank",false);
        _paramPresentDict.put("filter2maskstartpos",false);
        _paramPresentDict.put("filter2data",false);
        _paramPresentDict.put("filter2mask",false);
        _paramPresentDict.put("filter2matchlength",false);
        _paramPresentDict.put("filter2domatch",false);
        _paramPresentDict.put("filter2nomatch",false);
    }

    // Methods
    public ENUM_MEMORY_BANK getfilter1maskbank(){
        return filter1maskbank;
    }
    public void setfilter1maskbank(ENUM_MEMORY_BANK value){
        _paramPresentDict.put("filter1maskbank",true);
        this.filter1maskbank = value;
    }

    public short getfilter1maskstartpos(){
        return filter1maskstartpos;
    }
    public void setfilter1maskstartpos(short value) {
        _paramPresentDict.put("filter1maskstartpos",true);
        this.filter1maskstartpos = value;
    }

    public byte[] getfilter1data(){
        return filter1data;
    }
    /**
     * The array is stored by reference, not copied, so later changes by the caller appear in the
     * ToString output; the getter returns that same array.
     */
    public void setfilter1data(byte[] value){
        _paramPresentDict.put("filter1data",true);
        this.filter1data = value;
    }

    public byte[] getfilter1mask(){
        return filter1mask;
    }
    public void setfilter1mask(byte[] value){
        _paramPresentDict.put("filter1mask",true);
        this.filter1mask = value;
    }

    public short getfilter1matchlength(){
        return filter1matchlength;
    }
    public void setfilter1matchlength(short value){
        _paramPresentDict.put("filter1matchlength",true);
        this.filter1matchlength = value;
    }

    public boolean getfilter1domatch(){
        return filter1domatch;
    }
    public void setfilter1domatch(boolean value) {
        _paramPresentDict.put("filter1domatch",true);
        this.filter1domatch = value;
    }

    public boolean getfilter1nomatch(){
        return filter1nomatch;
    }
    public void setfilter1nomatch(boolean value) {
        _paramPresentDict.put("filter1nomatch",true);
        this.filter1nomatch = value;
    }

    public ENUM_MEMORY_BANK getfilter2maskbank(){
        return filter2maskbank;
    }
    public void setfilter2maskbank(ENUM_MEMORY_BANK value){
        _paramPresentDict.put("filter2maskbank",true);
        this.filter2maskbank = value;
    }

    public short getfilter2maskstartpos(){
        return filter2maskstartpos;
    }
    public void setfilter2maskstartpos(short value) {
        _paramPresentDict.put("filter2maskstartpos",true);
        this.filter2maskstartpos = value;
    }

    public byte[] getfilter2data(){
        return filter2data;
    }
    public void setfilter2data(byte[] value){
        _paramPresentDict.put("filter2data",true);
        this.filter2data = value;
    }

    public byte[] getfilter2mask(){
        return filter2mask;
    }
    public void setfilter2mask(byte[] value){
        _paramPresentDict.put("filter2mask",true);
        this.filter2mask = value;
    }

    public short getfilter2matchlength(){
        return filter2matchlength;
    }
    public void setfilter2matchlength(short value){
        _paramPresentDict.put("filter2matchlength",true);
        this.filter2matchlength = value;
    }

    public boolean getfilter2domatch(){
        return filter2domatch;
    }
    public void setfilter2domatch(boolean value) {
        _paramPresentDict.put("filter2domatch",true);
        this.filter2domatch = value;
    }

    public boolean getfilter2nomatch(){
        return filter2nomatch;
    }
    public void setfilter2nomatch(boolean value) {
        _paramPresentDict.put("filter2nomatch",true);
        this.filter2nomatch = value;
    }

    /**
     * Builds the full command text. For example, after setfilter1maskstartpos((short)32) and
     * setfilter1domatch(true) the result is "accesscriteria .filter1maskstartpos 32
     * .filter1domatch". Options appear in a fixed order, all of filter 1 before filter 2, whatever
     * order the setters were called in.
     */
    public String ToString() {

        StringBuilder accessParam = new StringBuilder();

        // With no option marked the result is just "accesscriteria"; each option adds its own
        // leading space.
        accessParam.append(commandName.toLowerCase(Locale.ENGLISH));

        if(this._paramPresentDict.get("filter1maskbank")){
            accessParam.append(" " + ".filter1maskbank".toLowerCase(Locale.ENGLISH) + " ");
            // The bank is written through getEnumValue, and FromString reads it back with
            // ENUM_MEMORY_BANK.getEnum.
            accessParam.append(this.filter1maskbank.getEnumValue());
        }
        if(this._paramPresentDict.get("filter1maskstartpos")){
            accessParam.append(" " + ".filter1maskstartpos".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(this.filter1maskstartpos);
        }
        if(this._paramPresentDict.get("filter1data")){
            accessParam.append(" " + ".filter1data".toLowerCase(Locale.ENGLISH) + " ");
            // Byte arrays are written through ZIOTCUtil.ConvertArrayToString with the same
            // "byteArray" and "Hex" arguments that FromString passes to ParseArrayFromString.
            accessParam.append(ZIOTCUtil.ConvertArrayToString(this.filter1data,"byteArray","Hex"));
        }
        if(this._paramPresentDict.get("filter1mask")){
            accessParam.append(" " + ".filter1mask".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(ZIOTCUtil.ConvertArrayToString(this.filter1mask,"byteArray","Hex"));
        }

        if(this._paramPresentDict.get("filter1matchlength")){
            accessParam.append(" " + ".filter1matchlength".toLowerCase(Locale.ENGLISH) + " ");
            // Match length is written whenever it is marked, including when it is 0.
            accessParam.append(this.filter1matchlength);
        }
        // Flags are bare words written only when marked and true; setting one to false marks it
        // but adds nothing.
        if(this._paramPresentDict.get("filter1domatch") && this.filter1domatch){
            accessParam.append(" " + ".filter1domatch".toLowerCase(Locale.ENGLISH));
        }
        if(this._paramPresentDict.get("filter1nomatch")  && this.filter1nomatch){
            accessParam.append(" " + ".filter1nomatch".toLowerCase(Locale.ENGLISH));
        }

        // Filter 2 options follow in the same order and format as filter 1.
        if(this._paramPresentDict.get("filter2maskbank")){
            accessParam.append(" " + ".filter2maskbank".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(this.filter2maskbank.getEnumValue());
        }
        if(this._paramPresentDict.get("filter2maskstartpos")){
            accessParam.append(" " + ".filter2maskstartpos".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(this.filter2maskstartpos);
        }
        if(this._paramPresentDict.get("filter2data")){
            accessParam.append(" " + ".filter2data".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(ZIOTCUtil.ConvertArrayToString(this.filter2data,"byteArray","Hex"));
        }
        if(this._paramPresentDict.get("filter2mask")){
            accessParam.append(" " + ".filter2mask".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(ZIOTCUtil.ConvertArrayToString(this.filter2mask,"byteArray","Hex"));
        }

        if(this._paramPresentDict.get("filter2matchlength")){
            accessParam.append(" " + ".filter2matchlength".toLowerCase(Locale.ENGLISH) + " ");
            accessParam.append(this.filter2matchlength);
        }
        if(this._paramPresentDict.get("filter2domatch")  && this.filter2domatch){
            accessParam.append(" " + ".filter2domatch".toLowerCase(Locale.ENGLISH));
        }
        if(this._paramPresentDict.get("filter2nomatch")  && this.filter2nomatch){
            accessParam.append(" " + ".filter2nomatch".toLowerCase(Locale.ENGLISH));
        }

        return accessParam.toString();

    }

    /**
     * Updates this object in place from a response rather than resetting it first.
     */
    public void FromString(String configResponse)
    {
        String val = "";

        // only the part before the first comma holds the dot-separated parameters
        String[] paramSplitComma = configResponse.split(",");
        // Splitting on dots turns text such as "accesscriteria .filter1maskstartpos 32" into the
        // tokens "accesscriteria " and "filter1maskstartpos 32", which the ZIOTCUtil lookups then
        // search by option name.
        String[] paramSplitAll = paramSplitComma[0].split("\\.");

        // For value options, a non-blank value overwrites the field and marks it present; a
        // missing or blank one leaves both the old value and its mark untouched.
        val = ZIOTCUtil.GetNodeValue(paramSplitAll,"filter1maskbank");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter1maskbank = ENUM_MEMORY_BANK.getEnum(val);
            this._paramPresentDict.put("filter1maskbank", true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter1maskstartpos");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter1maskstartpos = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
            this._paramPresentDict.put("filter1maskstartpos",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter1data");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            // Hex text is parsed back into a byte array with the same "byteArray" and "Hex"
            // arguments ToString uses when writing it.
            this.filter1data = (byte[]) ZIOTCUtil.ParseArrayFromString(val, "byteArray", "Hex");
            this._paramPresentDict.put("filter1data",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter1mask");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter1mask = (byte[])ZIOTCUtil.ParseArrayFromString(val, "byteArray", "Hex");
            this._paramPresentDict.put("filter1mask",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter1matchlength");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            // The value arrives as text, is parsed by ZIOTCUtil.ParseValueTypeFromString as a
            // short, and is cast back to short for the field.
            this.filter1matchlength =  (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
            this._paramPresentDict.put("filter1matchlength",true);
        }

        // A flag is a bare token, so its presence alone sets the value true and marks it. Absence
        // clears the value but keeps any earlier mark, which still hides the flag from ToString
        // because the value is false.
        if(ZIOTCUtil.IsNodePresent(paramSplitAll, "filter1domatch")) {
            this._paramPresentDict.put("filter1domatch",true);
            this.filter1domatch = true;
        }
        else{
            this.filter1domatch = false;
        }

        if(ZIOTCUtil.IsNodePresent(paramSplitAll, "filter1nomatch")) {
            this._paramPresentDict.put("filter1nomatch",true);
            this.filter1nomatch = true;
        }
        else{
            this.filter1nomatch = false;
        }

        // Filter 2 is parsed with the same rules and in the same order as filter 1.
        val = ZIOTCUtil.GetNodeValue(paramSplitAll,"filter2maskbank");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter2maskbank = ENUM_MEMORY_BANK.getEnum(val);
            this._paramPresentDict.put("filter2maskbank", true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter2maskstartpos");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter2maskstartpos = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
            this._paramPresentDict.put("filter2maskstartpos",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter2data");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter2data = (byte[]) ZIOTCUtil.ParseArrayFromString(val, "byteArray", "Hex");
            this._paramPresentDict.put("filter2data",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter2mask");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter2mask = (byte[])ZIOTCUtil.ParseArrayFromString(val, "byteArray", "Hex");
            this._paramPresentDict.put("filter2mask",true);
        }

        val = ZIOTCUtil.GetNodeValue(paramSplitAll, "filter2matchlength");
        if(!ZIOTCUtil.isNullOrBlank(val)) {
            this.filter2matchlength =  (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
            this._paramPresentDict.put("filter2matchlength",true);
        }

        if(ZIOTCUtil.IsNodePresent(paramSplitAll, "filter2domatch")) {
            this._paramPresentDict.put("filter2domatch",true);
            this.filter2domatch = true;
        }
        else{
            this.filter2domatch = false;
        }

        // The last flag follows the same rule, so after FromString every flag equals the presence
        // of its token in the response.
        if(ZIOTCUtil.IsNodePresent(paramSplitAll, "filter2nomatch")) {
            this._paramPresentDict.put("filter2nomatch",true);
            this.filter2nomatch = true;
        }
        else{
            this.filter2nomatch = false;
        }

    }
}
