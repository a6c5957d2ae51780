// Stand-in for Zebra RFID API3 SDK's Param_SelectRecord (not served by any registry): one Gen2 select record, an element of the mode's "selects".
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form: {"target":"S0".."S3"|"SL","action":0..7,"membank":"EPC","pointer":bits,"length":bits,"mask":"HEX","truncate":bool}.
 * The match pattern holds one hex digit per element. Flat form: " .target 0 .action 4 .membank epc .pointer 32 .length 96
 * .mask E200… [.truncate]".
 */
public class Param_SelectRecord {
    private ENUM_TARGET target = ENUM_TARGET.SESSION_S0;
    private ENUM_ACTION action = ENUM_ACTION.INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL;
    private ENUM_MEMORY_BANK maskBank = ENUM_MEMORY_BANK.EPC;
    private short maskStartPos;
    private short matchLength;
    private byte[] matchPattern = new byte[0];
    private boolean doTruncate;

    public ENUM_TARGET getTarget() { return target; }
    public void setTarget(ENUM_TARGET target) { this.target = target; }
    public ENUM_ACTION getAction() { return action; }
    public void setAction(ENUM_ACTION action) { this.action = action; }
    public ENUM_MEMORY_BANK getMaskBank() { return maskBank; }
    public void setMaskBank(ENUM_MEMORY_BANK maskBank) { this.maskBank = maskBank; }
    public short getMaskStartPos() { return maskStartPos; }
    public void setMaskStartPos(short maskStartPos) { this.maskStartPos = maskStartPos; }
    public short getMatchLength() { return matchLength; }
    public void setMatchLength(short matchLength) { this.matchLength = matchLength; }
    public byte[] getMatchPattern() { return matchPattern; }
    public void setMatchPattern(byte[] matchPattern) { this.matchPattern = matchPattern; }
    public boolean getDoTruncate() { return doTruncate; }
    public void setDoTruncate(boolean doTruncate) { this.doTruncate = doTruncate; }

    /** The opposite of setDoTruncate. */
    public void setNoTruncate(boolean noTruncate) { this.doTruncate = !noTruncate; }

    public JSONObject ToJSON() throws JSONException {
        JSONObject select = new JSONObject();
        select.put("target", target.getEnumStringValue());
        select.put("action", action.getEnumValue());
        select.put("membank", maskBank.getEnumValue().toUpperCase(Locale.ENGLISH));
        select.put("pointer", maskStartPos);
        select.put("length", matchLength);
        select.put("mask", ZIOTCUtil.ConvertArrayToString(matchPattern, "byteArray", "Hex"));
        select.put("truncate", doTruncate);
        return select;
    }

    /** index is the record's place in "selects" (not kept). */
    public static Param_SelectRecord FromJson(int index, JSONObject select) throws JSONException {
        Param_SelectRecord r = new Param_SelectRecord();
        r.target = ENUM_TARGET.getEnum(select.getString("target"));
        r.action = ENUM_ACTION.getEnum(select.getInt("action"));
        r.maskBank = ENUM_MEMORY_BANK.getEnum(select.getString("membank"));
        r.maskStartPos = (short) select.getInt("pointer");
        r.matchLength = (short) select.getInt("length");
        r.matchPattern = (byte[]) ZIOTCUtil.ParseArrayFromString(select.getString("mask"), "byteArray", "Hex");
        r.doTruncate = select.optBoolean("truncate");
        return r;
    }

    public String ToString() {
        return " .target " + target.getEnumValue() + " .action " + action.getEnumValue() + " .membank " + maskBank.getEnumValue()
                + " .pointer " + maskStartPos + " .length " + matchLength
                + " .mask " + ZIOTCUtil.ConvertArrayToString(matchPattern, "byteArray", "Hex") + (doTruncate ? " .truncate" : "");
    }

    public void FromString(String text) {
        String[] nodes = text.split(",")[0].split("\\.");
        String v = ZIOTCUtil.GetNodeValue(nodes, "target");
        if (!ZIOTCUtil.isNullOrBlank(v)) target = ENUM_TARGET.getEnum(v);
        v = ZIOTCUtil.GetNodeValue(nodes, "action");
        if (!ZIOTCUtil.isNullOrBlank(v)) action = ENUM_ACTION.getEnum(Integer.parseInt(v));
        v = ZIOTCUtil.GetNodeValue(nodes, "membank");
        if (!ZIOTCUtil.isNullOrBlank(v)) maskBank = ENUM_MEMORY_BANK.getEnum(v);
        v = ZIOTCUtil.GetNodeValue(nodes, "pointer");
        if (!ZIOTCUtil.isNullOrBlank(v)) maskStartPos = (Short) ZIOTCUtil.ParseValueTypeFromString(v, "short", "");
        v = ZIOTCUtil.GetNodeValue(nodes, "length");
        if (!ZIOTCUtil.isNullOrBlank(v)) matchLength = (Short) ZIOTCUtil.ParseValueTypeFromString(v, "short", "");
        v = ZIOTCUtil.GetNodeValue(nodes, "mask");
        if (!ZIOTCUtil.isNullOrBlank(v)) matchPattern = (byte[]) ZIOTCUtil.ParseArrayFromString(v, "byteArray", "Hex");
        doTruncate = ZIOTCUtil.IsNodePresent(nodes, "truncate");
    }
}
