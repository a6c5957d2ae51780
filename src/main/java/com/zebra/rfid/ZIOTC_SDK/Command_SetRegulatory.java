/*
 * Builds the region command in two forms: a JSON body for the cloud request named by getCommand
 * and a flat text command. Every setting is paired with a presence flag in _paramPresentDict that
 * the setters and FromString raise, and each form emits only flagged values. Channels are kept
 * twice: enabledchannels as one string used by ToString, and channelList as numbers used only by
 * ToJsonString, so the setter overload chosen decides which form carries them. Country and
 * standard name appear only in JSON, and the hopping flags appear only in the text.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetRegulatory extends Command {



    /**
     * Filled only by the String[] overload of setenabledchannels, with one parsed number per
     * entry.
     */
    private long[] channelList;

    public static final String commandName = "SetRegion";
    public static final String cloudCommand = "PUT:/cloud/region";
    private String standardName;
    private String country;
    /**
     * constructor
     */
    public Command_SetRegulatory() {
        //Parameters initialization with default values
        _paramPresentDict.put("region", false);
        _paramPresentDict.put("country", false);
        _paramPresentDict.put("hoppingon", false);
        _paramPresentDict.put("hoppingoff", false);
        _paramPresentDict.put("enabledchannels", false);
        _paramPresentDict.put("standardname", false);
    }

    /**
     * Index to hold member names and its presence information
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public String getCommandName()
    {
        return commandName;
    }
    public void setStandardName(String standardName) {
        this.standardName = standardName;
        _paramPresentDict.put("standardname", true);
    }

    public void setCountry(String country){
        this.country = country;
        _paramPresentDict.put("country", true);
    }

    public String getCountry()
    {
        return this.country;
    }

    public String getStandardName() {
        _paramPresentDict.put("standardname", true);
        return this.standardName;
    }
    public COMMAND_TYPE getCommandType(){return COMMAND_TYPE.COMMAND_SETREGION;}

    /**
     * Local member variables
     */
    private String region;
    private boolean hoppingon;
    private boolean hoppingoff;
    private String enabledchannels;

    public String getregion() {
        return this.region;
    }

    public void setregion(String value) {
        _paramPresentDict.put("region", true);
        this.region = value;
    }

    public boolean gethoppingon() {
        return this.hoppingon;
    }

    public void sethoppingon(boolean value) {
        _paramPresentDict.put("hoppingon", true);
        this.hoppingon = value;
    }

    public boolean gethoppingoff() {
        return this.hoppingoff;
    }

    public void sethoppingoff(boolean value) {
        _paramPresentDict.put("hoppingoff", true);
        this.hoppingoff = value;
    }

    public String getenabledchannels() {
        return this.enabledchannels;
    }

    public void setenabledchannels(String value) {
        _paramPresentDict.put("enabledchannels", true);
        this.enabledchannels = value;
    }

    /**
     * A null array changes nothing. Each entry must be a decimal whole number, or Long.parseLong
     * throws NumberFormatException after the flag is already raised. Example: {"865700","866300"}
     * gives channelList [865700, 866300].
     */
    public void setenabledchannels(String[] frequencyList) {
        if ( frequencyList!=null)
        {
            _paramPresentDict.put("enabledchannels", true);
            // The array is sized to the input and replaces any earlier list.
            channelList = new long[frequencyList.length];
            for (int i = 0;i<frequencyList.length;i++)
            {
                channelList[i]=Long.parseLong(frequencyList[i]);
            }
        }
    }

    public String ToJsonString()
    {
        JSONObject regionObject = new JSONObject();

        try {

            // Example: country "X", region "Y" and the two channels above give
            // {"country":"X","region":"Y","channeldata":[865700,866300]}, key order aside.
            if (_paramPresentDict.get("country") == true) {
                regionObject.put("country", country);
            }

            if (_paramPresentDict.get("region") == true) {
                regionObject.put("region", region);
            }

            if (_paramPresentDict.get("standardname") == true) {
                regionObject.put("standardname", standardName);
            }

            // hopping flags are not sent in the JSON form
            _paramPresentDict.get("hoppingon").booleanValue();
            _paramPresentDict.get("hoppingoff").booleanValue();

            // Channels given only as the flat string have no numeric form and are not sent.
            if (_paramPresentDict.get("enabledchannels") == true && channelList != null) {

                JSONArray channelArray = new JSONArray(channelList);
                regionObject.put("channeldata", channelArray);
            }

        } catch (JSONException e) {
            // A JSON error discards everything and yields null rather than a partial object.
            return null;
        }
        return regionObject.toString();
    }

    public void FromJsonString(String jsonStr)
    {

    }

    public  String getCommand(){
        return cloudCommand;
    }

    /**
     * ToString() method returns flat string representing current object
     *
     * @return string
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        if (_paramPresentDict.get("region") == true) {
            cmd.append(" " + ".region".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(region);
        }

        // Each hopping node is written only when both its flag and its value are true; for
        // example, region "Y" with hoppingon gives "setregion .region Y .hoppingon".
        if (_paramPresentDict.get("hoppingon") == true) {
            if(hoppingon)
                cmd.append(" " + ".hoppingon".toLowerCase(Locale.ENGLISH));
        }

        if (_paramPresentDict.get("hoppingoff") == true) {
            if(hoppingoff)
                cmd.append(" " + ".hoppingoff".toLowerCase(Locale.ENGLISH));
        }

        if (_paramPresentDict.get("enabledchannels") == true) {
            cmd.append(" " + ".enabledchannels".toLowerCase(Locale.ENGLISH) + " ");
            cmd.append(enabledchannels);
        }

        return cmd.toString();

    }

    /**
     * FromString() method converts input string to object
     *
     * @param cmdStr
     * @return void
     */
    public void FromString(String cmdStr) {
        String[] nodes;
        String value;

        String[] commandNodeList = cmdStr.split(",");

        // Only the text before the first comma is parsed, split on dots.
        nodes = commandNodeList[0].split("\\.");

        value = ZIOTCUtil.GetNodeValue(nodes, "region");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.region = value;
            _paramPresentDict.put("region", true);
        }

        // The hopping values are reset to false whenever their node is absent, while region and
        // enabledchannels keep earlier values when missing. No presence flag is ever lowered here.
        if (ZIOTCUtil.IsNodePresent(nodes, "hoppingon")) {
            this._paramPresentDict.put("hoppingon", true);
            this.hoppingon = true;
        } else
            this.hoppingon = false;

        if (ZIOTCUtil.IsNodePresent(nodes, "hoppingoff")) {
            this._paramPresentDict.put("hoppingoff", true);
            this.hoppingoff = true;
        } else
            this.hoppingoff = false;

        value = ZIOTCUtil.GetNodeValue(nodes, "enabledchannels");

        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // Parsed channels go only to the string field, so after FromString the JSON form
            // carries channel data only if channelList was filled separately.
            this.enabledchannels = value;
            _paramPresentDict.put("enabledchannels", true);
        }

    }

}
