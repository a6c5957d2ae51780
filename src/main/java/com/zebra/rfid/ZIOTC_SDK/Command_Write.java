/*
 * Describes a tag memory write. It carries an optional access password, target memory bank, word
 * offset, data bytes, block-write switch and criteria index, plus optional report and access
 * settings. It goes to the reader's PUT:cloud/mode route as JSON from ToJsonString, or as a dotted
 * command line from ToString, which FromString parses back. Each setter and parsed field sets its
 * flag in _paramPresentDict, and both outputs consult those flags, though the JSON form uses only
 * password, bank, offset and data.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_Write extends Command

{
    public Command_Write()
    {
        // Every key is seeded false so that the Boolean unboxing in ToString and ToJsonString
        // never meets a missing entry.
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("Bank", false);
        _paramPresentDict.put("Offset", false);
        _paramPresentDict.put("Data", false);
        _paramPresentDict.put("DoBlockWrite", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();
    public static final String cloudCommand = "PUT:cloud/mode";

    public static final String commandName = "Write";

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_WRITE;
    }

    @Override
    public String getCommandName()
    {
        return commandName;
    }

    @Override
    public String getCommand()
    {
        return cloudCommand;
    }

    private long Password;
    public long getPassword()
    {
        return Password;
    }

    public void setPassword(long value)
    {
        _paramPresentDict.put("Password",true);
        Password = value;
    }
    private ENUM_MEMORY_BANK Bank;
    public ENUM_MEMORY_BANK getBank()
    {
        return Bank;
    }

    public void setBank(ENUM_MEMORY_BANK value)
    {
        _paramPresentDict.put("Bank",true);
        Bank = value;
    }
    private short Offset;
    public short getOffset()
    {
        return Offset;
    }

    public void setOffset(short value)
    {
        _paramPresentDict.put("Offset",true);
        Offset = value;
    }
    private byte[] Data;
    public byte[] getData()
    {
        return Data;
    }

    public void setData(byte[] value)
    {
        _paramPresentDict.put("Data",true);
        Data = value;
    }
    private boolean DoBlockWrite;
    public boolean getDoBlockWrite()
    {
        return DoBlockWrite;
    }

    public void setDoBlockWrite(boolean value)
    {
        _paramPresentDict.put("DoBlockWrite",true);
        DoBlockWrite = value;
    }
    private short CriteriaIndex;
    public short getCriteriaIndex()
    {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short value)
    {
        _paramPresentDict.put("CriteriaIndex",true);
        CriteriaIndex = value;
    }


    /**
     * When non-null, this is appended ahead of the flagged fields in ToString. FromString always
     * replaces both this and AccessConfig with freshly parsed objects.
     */
    public Param_ReportConfig ReportConfig;

    public Param_AccessConfig AccessConfig;



    @Override
    public String ToJsonString()
    {
        JSONObject root = new JSONObject();
        JSONArray accessesArray = new JSONArray();
        // mainObj is added to the array before its contents are filled in. The array holds the
        // same object, so the later puts still appear in the output.
        JSONObject mainObj = new JSONObject();

        JSONObject memObj = new JSONObject();

        JSONObject accessesobj = new JSONObject();
        try {
            root.put("accesses", accessesArray);
            // Password 0x1A2B becomes "1a2b": lower case, with no zero padding.
            String pwdStr = Long.toHexString(Password);
            // A non-zero password needs an ACCESS operation before the write
            if (!(_paramPresentDict.get("Password") && Password != 0) ) {
                // Without a set, non-zero password the array is [WRITE]. With password 0x1A2B it
                // is [ACCESS with password "1a2b", WRITE], the ACCESS entry coming first at index
                // 0.
                accessesArray.put(0, mainObj);
            } else {
                accessesobj.put("type", "ACCESS");
                JSONObject configObj = new JSONObject();
                accessesobj.put("config", configObj);
                configObj.put("password", pwdStr);
                accessesArray.put(0, accessesobj);
                accessesArray.put(mainObj);
            }
            mainObj.put("type", "WRITE");
            mainObj.put("config", memObj);
            // Bank must be set before this runs, because its getEnumValue is called
            // unconditionally. The value is sent in upper case.
            memObj.put("membank", Bank.getEnumValue().toUpperCase());
            // Offset goes out as a JSON number named wordPointer, and Data as a hex string.
            // DoBlockWrite and CriteriaIndex are not included in the JSON.
            memObj.put("wordPointer", Offset);
            memObj.put("data", ZIOTCUtil.ConvertArrayToString(Data, "byteArray", "Hex"));
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers see a RuntimeException
            // wrapping it.
            throw new RuntimeException(e);
        }
        return root.toString();
    }

    //FromJsonString
    @Override
    public void FromJsonString(String strForm)
    {

    }

    //ToString
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        if (ReportConfig != null){sb.append(ReportConfig.ToString());}
        if (AccessConfig != null){sb.append(AccessConfig.ToString());}

        if (_paramPresentDict.get("Password"))
        {
            sb.append(" " + ".Password".toLowerCase(Locale.ENGLISH) + " ");

            // Prints upper-case hex padded to at least two digits: 0x5 prints "05" and 0x1A2B
            // prints "1A2B", unlike the unpadded lower case of the JSON form.
            sb.append(String.format("%02X", this.Password));
        }

        if (_paramPresentDict.get("Bank"))
        {
            sb.append(" " + ".Bank".toLowerCase(Locale.ENGLISH) + " ");

            sb.append(Bank.getEnumValue());

        }

        if (_paramPresentDict.get("Offset"))
        {
            sb.append(" " + ".Offset".toLowerCase(Locale.ENGLISH) + " ");

            sb.append(Offset);

        }

        if (_paramPresentDict.get("Data"))
        {
            sb.append(" " + ".Data".toLowerCase(Locale.ENGLISH) + " ");

            sb.append(ZIOTCUtil.ConvertArrayToString(Data, "byteArray", "Hex"));

        }

        if (_paramPresentDict.get("DoBlockWrite"))
        {
            // A present flag alone emits nothing here. DoBlockWrite is a bare switch, written only
            // when true and with no value after it.
            if (this.DoBlockWrite)
                sb.append(" " + ".DoBlockWrite".toLowerCase(Locale.ENGLISH));

        }

        if (_paramPresentDict.get("CriteriaIndex"))
        {
            sb.append(" " + ".CriteriaIndex".toLowerCase(Locale.ENGLISH) + " ");

            sb.append(CriteriaIndex);

        }

        return sb.toString();
    }


    //FromString
    public void FromString(String strForm)
    {
        String substr = strForm.split(",")[0];
        String[] parameters = substr.split("\\.");

        // The nested parsers receive the whole string, commas included, while this class's own
        // fields use only the text before the first comma.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(strForm);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(strForm);

        String val =ZIOTCUtil.GetNodeValue(parameters, "Password");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            // Parsed with the Hex format argument, the same base that ToString writes the password
            // in.
            this.Password = (Long) ZIOTCUtil.ParseValueTypeFromString(val, "long" , "Hex");
            _paramPresentDict.put("Password",true);
        }

        val =ZIOTCUtil.GetNodeValue(parameters, "Bank");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.Bank = ENUM_MEMORY_BANK.getEnum(val);
            _paramPresentDict.put("Bank",true);
        }

        val =ZIOTCUtil.GetNodeValue(parameters, "Offset");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.Offset = (short) ZIOTCUtil.ParseValueTypeFromString(val, "short" , "");
            _paramPresentDict.put("Offset",true);
        }

        val =ZIOTCUtil.GetNodeValue(parameters, "Data");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.Data = (byte[]) ZIOTCUtil.ParseArrayFromString(val, "byteArray" , "Hex");
            _paramPresentDict.put("Data",true);
        }

        // The switch is true only when the DoBlockWrite node is present. When absent, the value
        // drops to false but any earlier presence flag stays set, so ToString still writes nothing
        // for it.
        if (ZIOTCUtil.IsNodePresent(parameters, "DoBlockWrite"))
        {
            _paramPresentDict.put("DoBlockWrite",true);
            this.DoBlockWrite = true;
        }
        else
            this.DoBlockWrite = false;

        val =ZIOTCUtil.GetNodeValue(parameters, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(val)) {
            this.CriteriaIndex = (short) ZIOTCUtil.ParseValueTypeFromString(val, "short" , "");
            _paramPresentDict.put("CriteriaIndex",true);
        }

    }

}
