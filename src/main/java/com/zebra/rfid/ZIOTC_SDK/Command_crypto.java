/*
 * Builds and parses the crypto command string: optional ReportConfig and AccessConfig sections
 * plus ten scalar parameters, among them a password carried as hexadecimal. Setters and FromString
 * record supplied parameters in _paramPresentDict. ToString writes the command name, any non-null
 * configs, then only the supplied scalars in a fixed order. IncCustom and ExcCustom are bare flags
 * that mean true when present. FromString hands the full input to both configs but reads scalars
 * from the first comma-separated segment only.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_crypto extends Command {
    // Attributes
    private Map<String, Boolean> _paramPresentDict ;
    public final static String commandName = "crypto";

    // Properties
    public Param_ReportConfig ReportConfig;
    /**
     * These are public fields without presence flags; ToString includes either one whenever it is
     * non-null, regardless of the dictionary.
     */
    public Param_AccessConfig AccessConfig;
    /**
     * Stored as a long and exchanged as hexadecimal text in both directions.
     */
    private long Password;
    private int KeyId;
    private boolean IncCustom;
    private boolean ExcCustom;
    private String Challenge;
    private int Profile;
    private int bc;
    private int ProtMode;
    private int Offset;
    private short CriteriaIndex;

    // CommandType
    public COMMAND_TYPE getCommandType() { return COMMAND_TYPE.COMMAND_CRYPTO; }
    public String getCommandName() { return commandName; }


    // Properties
    public long getPassword() { return Password; }
    /**
     * The setter flags the parameter before storing it, so setPassword(0) still puts ".password
     * 00" in the output.
     */
    public void   setPassword(long _Password) { _paramPresentDict.put("Password", true);Password = _Password; }
    public int getKeyId()     { return KeyId; }
    public void   setKeyId(int _KeyId)     { _paramPresentDict.put("KeyId", true);KeyId = _KeyId; }
    public boolean getIncCustom()     { return IncCustom; }
    public void   setIncCustom(boolean _IncCustom)     { _paramPresentDict.put("IncCustom", true);IncCustom = _IncCustom; }
    public boolean getExcCustom()     { return ExcCustom; }
    public void   setExcCustom(boolean _ExcCustom)     { _paramPresentDict.put("ExcCustom", true);ExcCustom = _ExcCustom; }
    public String getChallenge()     { return Challenge; }
    public void   setChallenge(String _Challenge)     { _paramPresentDict.put("Challenge", true);Challenge = _Challenge; }
    public int getProfile()     { return Profile; }
    public void   setProfile(int _Profile)     { _paramPresentDict.put("Profile", true);Profile = _Profile; }
    public int getbc()     { return bc; }
    public void   setbc(int _bc)     { _paramPresentDict.put("bc", true);bc = _bc; }
    public int getProtMode()     { return ProtMode; }
    public void   setProtMode(int _ProtMode)     { _paramPresentDict.put("ProtMode", true);ProtMode = _ProtMode; }
    public int getOffset()     { return Offset; }
    public void   setOffset(int _Offset)     { _paramPresentDict.put("Offset", true);Offset = _Offset; }
    public short getCriteriaIndex()     { return CriteriaIndex; }
    public void   setCriteriaIndex(short _CriteriaIndex)     { _paramPresentDict.put("CriteriaIndex", true);CriteriaIndex = _CriteriaIndex; }

    public String getCommand() { return null; }

    // Constructor
    public Command_crypto()
    {
        // All ten keys start false so every unboxing get in ToString succeeds; a new parameter
        // needs its key seeded here.
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("Password",  false);
        _paramPresentDict.put("KeyId",     false);
        _paramPresentDict.put("IncCustom", false);
        _paramPresentDict.put("ExcCustom", false);
        _paramPresentDict.put("Challenge", false);
        _paramPresentDict.put("Profile",   false);
        _paramPresentDict.put("bc",        false);
        _paramPresentDict.put("ProtMode" , false);
        _paramPresentDict.put("Offset",    false);
        _paramPresentDict.put("CriteriaIndex",false);
    }

    // Json
    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String jsonStr) {

    }

    // String
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        //  class type param
        if (ReportConfig != null) sb.append(ReportConfig.ToString());
        // Config text is appended with no separator added here, and always ahead of the scalar
        // parameters.
        if (AccessConfig != null) sb.append(AccessConfig.ToString());

        // %02X writes uppercase hex padded to at least two digits: 10 becomes "0A" and 0x1A2B3C4D
        // becomes "1A2B3C4D". A negative long prints all sixteen digits of its two's-complement
        // form, e.g. -1 as "FFFFFFFFFFFFFFFF".
        if (_paramPresentDict.get("Password")) sb.append(" " + (".Password").toLowerCase(Locale.ENGLISH) + " " + String.format("%02X", Password));
        if (_paramPresentDict.get("KeyId")) sb.append(" " + (".KeyId").toLowerCase(Locale.ENGLISH) + " " +  KeyId);
        // A supplied custom flag is written as a bare key only when true; a supplied false
        // produces nothing, since FromString treats absence as false.
        if (_paramPresentDict.get("IncCustom")) { if (IncCustom) sb.append(" " + (".IncCustom").toLowerCase(Locale.ENGLISH)); }
        if (_paramPresentDict.get("ExcCustom")) { if (ExcCustom) sb.append(" " + (".ExcCustom").toLowerCase(Locale.ENGLISH)); }
        // Challenge is appended verbatim, so a null value shows as "null".
        if (_paramPresentDict.get("Challenge")) sb.append(" " + (".Challenge").toLowerCase(Locale.ENGLISH) + " " + Challenge);
        if (_paramPresentDict.get("Profile")) sb.append(" " + (".Profile").toLowerCase(Locale.ENGLISH) + " " + Profile);
        if (_paramPresentDict.get("bc")) sb.append(" " + (".bc").toLowerCase(Locale.ENGLISH) + " " + bc);
        if (_paramPresentDict.get("ProtMode")) sb.append(" " + (".ProtMode").toLowerCase(Locale.ENGLISH) + " " + ProtMode);
        if (_paramPresentDict.get("Offset")) sb.append(" " + (".Offset").toLowerCase(Locale.ENGLISH) + " " + Offset);
        if (_paramPresentDict.get("CriteriaIndex")) sb.append(" " + (".CriteriaIndex").toLowerCase(Locale.ENGLISH) + " " + CriteriaIndex);

        return sb.toString();
    }
    public void FromString(String str)
    {
        String val = "";
        String[] strArray = str.split(",");
        // Scalar lookups use only the dot-separated nodes of the text before the first comma.
        String[] CmdArray = strArray[0].split("\\.");

        // Check and create the correct class pointer
        // Depending on the class type is must be created

        ReportConfig = new Param_ReportConfig();
        // Both config objects are rebuilt from the full string on every call, discarding any that
        // were set before.
        ReportConfig.FromString(str);

        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(str);

        // Data type: hex
        val = ZIOTCUtil.GetNodeValue(CmdArray,"Password");
        // Read with the "Hex" format, the counterpart of the %02X output in ToString, and cast to
        // long.
        if (!ZIOTCUtil.isNullOrBlank(val)) { Password = (long)ZIOTCUtil.ParseValueTypeFromString(val,"long","Hex"); _paramPresentDict.put("Password", true);}

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"KeyId");
        // Values failing the isNullOrBlank check are skipped, leaving the earlier field value and
        // flag in place; the same holds for every scalar below.
        if (!ZIOTCUtil.isNullOrBlank(val)) { KeyId = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("KeyId", true);}

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "IncCustom")) {
            // The flag and the value are set together when the key appears; the else branch resets
            // only the value, so a previously set flag stays true.
            _paramPresentDict.put("IncCustom", true);
            IncCustom= true;
        }
        else
            IncCustom = false;

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "ExcCustom")) {
            _paramPresentDict.put("ExcCustom", true);
            ExcCustom= true;
        }
        else
            ExcCustom = false;

        // String param
        val = ZIOTCUtil.GetNodeValue(CmdArray,"Challenge");
        if (!ZIOTCUtil.isNullOrBlank(val)) { Challenge = val; _paramPresentDict.put("Challenge", true);}

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"Profile");
        if (!ZIOTCUtil.isNullOrBlank(val)) { Profile = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("Profile", true);}

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"bc");
        if (!ZIOTCUtil.isNullOrBlank(val)) { bc = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("bc", true);}

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"ProtMode");
        if (!ZIOTCUtil.isNullOrBlank(val)) { ProtMode = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("ProtMode", true);}

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"Offset");
        if (!ZIOTCUtil.isNullOrBlank(val)) { Offset = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("Offset", true);}

        // Data type: short
        val = ZIOTCUtil.GetNodeValue(CmdArray,"CriteriaIndex");
        // Parsed as short and narrowed by a cast into the 16-bit field.
        if (!ZIOTCUtil.isNullOrBlank(val)) { CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(val,"short",""); _paramPresentDict.put("CriteriaIndex", true);}

    }
}
