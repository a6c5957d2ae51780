/*
 * Builds and parses the authenticate command string, which combines optional ReportConfig and
 * AccessConfig sections with nine scalar parameters. Setters and FromString both mark parameters
 * present in _paramPresentDict. ToString emits the command name, then whichever config objects are
 * non-null, then only the present scalars in a fixed order. Boolean parameters travel as bare
 * dotted flags whose presence alone means true. FromString fills the configs from the whole input
 * string but reads scalars only from its first comma-separated segment.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_authenticate extends Command {
    // Attributes
    private Map<String, Boolean> _paramPresentDict ;
    public final static String commandName = "authenticate";
    // Properties
    public Param_ReportConfig ReportConfig;
    public Param_AccessConfig AccessConfig;
    private String MsgData;
    private int MsgLen;
    private int RespLength;
    private short csi;
    private boolean SentResp;
    private boolean StoreResp;
    private boolean IncrespLen;
    private boolean ExcrespLen;
    private short CriteriaIndex;

    // Constructor
    public Command_authenticate()
    {
        // Seeding all nine keys false guarantees that every get in ToString finds a value; a
        // parameter added later needs a key here, or its unboxing will throw NullPointerException.
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("MsgData",false);
        _paramPresentDict.put("MsgLen",false);
        _paramPresentDict.put("RespLength",false);
        _paramPresentDict.put("csi",false);
        _paramPresentDict.put("SentResp",false);
        _paramPresentDict.put("StoreResp",false);
        _paramPresentDict.put("IncrespLen",false);
        _paramPresentDict.put("ExcrespLen",false);
        _paramPresentDict.put("CriteriaIndex",false);
    }

    // CommandType
    public COMMAND_TYPE getCommandType() { return COMMAND_TYPE.COMMAND_AUTHENTICATE; }
    public String getCommandName() { return commandName; }

    // Properties
    public String getMsgData() { return MsgData; }
    /**
     * Each setter flags its parameter before storing it, so even a default value such as 0 or
     * false is treated as supplied.
     */
    public void   setMsgData(String _MsgData) { _paramPresentDict.put("MsgData",true);MsgData = _MsgData; }
    public int getMsgLen() { return MsgLen; }
    public void   setMsgLen(int _MsgLen) { _paramPresentDict.put("MsgLen",true);MsgLen = _MsgLen; }
    public int getRespLength() { return RespLength; }
    public void   setRespLength(int _RespLength) { _paramPresentDict.put("RespLength",true);RespLength = _RespLength; }
    public short getcsi() { return csi; }
    public void   setcsi(short _csi) { _paramPresentDict.put("csi",true);csi = _csi; }
    public boolean getSentResp() { return SentResp; }
    public void   setSentResp(boolean _SentResp) { _paramPresentDict.put("SentResp",true);SentResp = _SentResp; }
    public boolean getStoreResp() { return StoreResp; }
    public void   setStoreResp(boolean _StoreResp) { _paramPresentDict.put("StoreResp",true);StoreResp = _StoreResp; }
    public boolean getIncrespLen() { return IncrespLen; }
    public void   setIncrespLen(boolean _IncrespLen) { _paramPresentDict.put("IncrespLen",true);IncrespLen = _IncrespLen; }
    public boolean getExcrespLen() { return ExcrespLen; }
    public void   setExcrespLen(boolean _ExcrespLen) { _paramPresentDict.put("ExcrespLen",true);ExcrespLen = _ExcrespLen; }
    public short getCriteriaIndex() { return CriteriaIndex; }
    public void   setCriteriaIndex(short _CriteriaIndex) { _paramPresentDict.put("CriteriaIndex",true);CriteriaIndex = _CriteriaIndex; }

    // Public methods
    public String getCommand() { return null; }

    // Public methods (To and From Json String)
    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String jsonStr) {

    }

    // Public methods (To and From String)
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        //  class type param
        if (ReportConfig != null) sb.append(ReportConfig.ToString());
        // The config texts are appended as they come, with no separator added here, and always
        // before the scalar parameters.
        if (AccessConfig != null) sb.append(AccessConfig.ToString());

        // A numeric or string parameter adds " .key value". For example, setMsgLen(4) then
        // setSentResp(true) yields "authenticate .msglen 4 .sentresp".
        if (_paramPresentDict.get("MsgData")) sb.append(" " + (".MsgData").toLowerCase(Locale.ENGLISH) + " " + MsgData);
        if (_paramPresentDict.get("MsgLen")) sb.append(" " + (".MsgLen").toLowerCase(Locale.ENGLISH) + " " + MsgLen);
        if (_paramPresentDict.get("RespLength")) sb.append(" " + (".RespLength").toLowerCase(Locale.ENGLISH) + " " + RespLength);
        if (_paramPresentDict.get("csi")) sb.append(" " + (".csi").toLowerCase(Locale.ENGLISH) + " " + csi);
        // A flagged boolean is written as a bare key only when true; a flagged false leaves no
        // trace, which matches FromString reading an absent key as false.
        if (_paramPresentDict.get("SentResp")) { if (SentResp) sb.append(" " + (".SentResp").toLowerCase(Locale.ENGLISH)); }
        if (_paramPresentDict.get("StoreResp")) { if (StoreResp) sb.append(" " + (".StoreResp").toLowerCase(Locale.ENGLISH)); }
        if (_paramPresentDict.get("IncrespLen")) { if (IncrespLen) sb.append(" " + (".IncrespLen").toLowerCase(Locale.ENGLISH)); }
        if (_paramPresentDict.get("ExcrespLen")) { if (ExcrespLen) sb.append(" " + (".ExcrespLen").toLowerCase(Locale.ENGLISH)); }
        if (_paramPresentDict.get("CriteriaIndex")) sb.append(" " + (".CriteriaIndex").toLowerCase(Locale.ENGLISH) + " " + CriteriaIndex);

        return sb.toString();
    }
    public void FromString(String str)
    {
        String val = "";
        String[] strArray = str.split(",");
        // Scalar lookups search only the dot-separated nodes of the part before the first comma.
        String[] CmdArray = strArray[0].split("\\.");

        // Check and create the correct class pointer
        // Depending on the class type is must be created

        ReportConfig = new Param_ReportConfig();
        // Both configs are replaced on every call, even when the input holds none of their data,
        // and each receives the full string rather than the first segment.
        ReportConfig.FromString(str);

        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(str);

        // String param
        val = ZIOTCUtil.GetNodeValue(CmdArray,"MsgData");
        // A blank or missing value is skipped, leaving the previous field and flag untouched; the
        // same holds for every scalar parsed below.
        if (!ZIOTCUtil.isNullOrBlank(val)) { MsgData = val; _paramPresentDict.put("MsgData",true); }

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"MsgLen");
        // The parsed result is cast to int. An empty format argument is passed here, whereas
        // hex-typed parameters elsewhere pass "Hex".
        if (!ZIOTCUtil.isNullOrBlank(val)) { MsgLen = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("MsgLen",true); }

        // Data type: int
        val = ZIOTCUtil.GetNodeValue(CmdArray,"RespLength");
        if (!ZIOTCUtil.isNullOrBlank(val)) { RespLength = (int)ZIOTCUtil.ParseValueTypeFromString(val,"int",""); _paramPresentDict.put("RespLength",true); }

        // Data type: short
        val = ZIOTCUtil.GetNodeValue(CmdArray,"csi");
        // csi and CriteriaIndex are parsed as short and cast into their 16-bit fields.
        if (!ZIOTCUtil.isNullOrBlank(val)) { csi = (short)ZIOTCUtil.ParseValueTypeFromString(val,"short",""); _paramPresentDict.put("csi",true); }

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "SentResp")) {
            // The key's presence alone sets both the flag and the value to true; the else branch
            // resets the value to false but leaves the presence flag as it was.
            _paramPresentDict.put("SentResp",true);
            SentResp = true;
        }
        else
            SentResp = false;

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "StoreResp")) {
            _paramPresentDict.put("StoreResp",true);
            StoreResp = true;
        }
        else
            StoreResp = false;

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "IncrespLen")) {
            _paramPresentDict.put("IncrespLen",true);
            IncrespLen = true;
        }
        else
            IncrespLen = false;

        // Data type: bool (only true option is considered)
        if (ZIOTCUtil.IsNodePresent(CmdArray, "ExcrespLen")) {
            _paramPresentDict.put("ExcrespLen",true);
            ExcrespLen = true;
        }
        else
            ExcrespLen = false;

        // Data type: short
        val = ZIOTCUtil.GetNodeValue(CmdArray,"CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(val)) { CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(val,"short",""); _paramPresentDict.put("CriteriaIndex",true); }
    }
}
