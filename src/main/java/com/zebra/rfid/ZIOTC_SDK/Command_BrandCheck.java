/*
 * Models a brand-check command with two optional numeric parameters, a brand id and an EPC length,
 * each tracked by a presence flag. Setters and FromString raise a flag, and ToString emits only
 * flagged parameters after the lowercased command name, so a parameter left at its default is left
 * out rather than sent as zero. The JSON members and getCommand return null or do nothing, so only
 * the text form carries data.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_BrandCheck extends Command {
    public static final String commandName = "BrandCheck";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_BRANDCHECK;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }
    private int brandid;
    private short epclength;
    /**
     * Maps each parameter name to whether it was given; the constructor seeds both keys with
     * false, so the unboxing lookups in ToString never meet null.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public int getbrandid(){
        return brandid;
    }
    public void setbrandid(int brandid){
        _paramPresentDict.put("brandid", true);
        this.brandid = brandid;
    }
    public short getepclength(){
        return epclength;
    }
    public void setepclength(short epclength){
        _paramPresentDict.put("epclength", true);
        this.epclength = epclength;
    }
    public Command_BrandCheck(){
        _paramPresentDict.put("brandid", false);
        _paramPresentDict.put("epclength", false);
    }
    public String ToJsonString()
    {
        return null;
    }
    public void FromJsonString(String response){
    }
    public String getCommand(){
        return null;
    }
    public String ToString() {
        // Command name followed by each set parameter as " .name value"
        StringBuilder builder = new StringBuilder();
        builder.append(commandName.toLowerCase(Locale.ENGLISH));

        // With only setbrandid(7) called, the result is "brandcheck .brandid 7".
        if (_paramPresentDict.get("brandid")) {
            builder.append(" " + ".brandid".toLowerCase(Locale.ENGLISH) + " ");
            builder.append(brandid);
        }
        if (_paramPresentDict.get("epclength")) {
            builder.append(" " + ".epclength".toLowerCase(Locale.ENGLISH) + " ");
            builder.append(epclength);
        }

        return builder.toString();
    }

    public void FromString(String str) {
        String[] split = str.split(",");
        // Only the text before the first comma is read, split on dots: "brandcheck .brandid 5
        // .epclength 12" gives the tokens "brandcheck ", "brandid 5 " and "epclength 12".
        split = split[0].split("\\.");

        // When isNullOrBlank accepts the result, brandid and its flag stay as they were.
        String value = ZIOTCUtil.GetNodeValue(split, "brandid");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            brandid = (Integer) ZIOTCUtil.ParseValueTypeFromString(value, "int", "");
            _paramPresentDict.put("brandid", true);
        }
        value = ZIOTCUtil.GetNodeValue(split, "epclength");
        if (!ZIOTCUtil.isNullOrBlank(value)){
            epclength = (Short) ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            _paramPresentDict.put("epclength", true);
        }
    }

}
