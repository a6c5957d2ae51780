/*
 * Describes a tag memory read: the setters and FromString record the password, bank, offset,
 * length and criteria index, and mark each one present in _paramPresentDict. ToJsonString turns
 * these values into the cloud access list sent with the "PUT:cloud/mode" command. ToString writes
 * a lower-cased dotted text form that holds only the flagged fields plus any report and access
 * config. FromString reads that text form back, setting each field and its flag as it finds them.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_Read extends Command
{
	/**
	 * Presence flags: every key starts false in the constructor and becomes true when its setter
	 * runs or FromString parses a value; nothing sets a key back to false.
	 */
	private Map<String, Boolean> _paramPresentDict = new HashMap<>();
	private long Password;
	private ENUM_MEMORY_BANK Bank;
	private short Offset;
	private short Length;
	private short CriteriaIndex;

	public Param_ReportConfig ReportConfig;
	public Param_AccessConfig  AccessConfig;
	public static final String commandName = "Read";
	public static final String cloudCommand ="PUT:cloud/mode";
	public Command_Read()
	{

		_paramPresentDict.put("Password", false);
		_paramPresentDict.put("Bank", false);
		_paramPresentDict.put("Offset", false);
		_paramPresentDict.put("Length", false);
		_paramPresentDict.put("CriteriaIndex", false);
	}

	public long getPassword()
	{
		return  Password;
	}
	public void setPassword(long value)
	{

		_paramPresentDict.put("Password", true);
		Password = value;
	}

	public ENUM_MEMORY_BANK getBank()
	{
		return  Bank;
	}
	public void setBank(ENUM_MEMORY_BANK value)
	{

		_paramPresentDict.put("Bank", true);
		Bank = value;
	}

	public short getOffset()
	{
		return  Offset;
	}
	public void setOffset(short value)
	{

		_paramPresentDict.put("Offset", true);
		Offset= value;
	}

	public short getLength()
	{
		return  Length;
	}
	public void setLength(short value)
	{

		_paramPresentDict.put("Length", true);
		Length = value;
	}

	public short getCriteriaIndex()
	{
		return  CriteriaIndex;
	}
	public void setCriteriaIndex(short value)
	{

		_paramPresentDict.put("CriteriaIndex", true);
		CriteriaIndex = value;
	}
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_READ;
	}
	public  String ToJsonString()
	{
		JSONObject mConfigObject = new JSONObject();
		JSONArray mAccesses = new JSONArray();
		JSONObject mAccessReqObject = new JSONObject();
		JSONObject mReadConfigObject = new JSONObject();
		JSONObject mAccessObject = new JSONObject();


		try {
			mConfigObject.put("accesses", mAccesses);

			// Long.toHexString gives lower-case digits with no padding, so 0x12AB becomes "12ab",
			// and that string is what goes out as the password.
			String passwordHex = Long.toHexString(Password);
			// A non-zero password adds an ACCESS step ahead of the READ
			if (_paramPresentDict.get("Password") && Long.parseLong(passwordHex,16)!=0){
				mAccessObject.put("type","ACCESS");
				JSONObject mPasswordObject = new JSONObject();
				mAccessObject.put("config", mPasswordObject);
				mPasswordObject.put("password",passwordHex);
				mAccesses.put(0,mAccessObject);
				// The READ object is appended after ACCESS, giving [ACCESS, READ]; it is filled in
				// further down, and those changes still reach the array because the array holds
				// that same object.
				mAccesses.put(mAccessReqObject);
			}
			else {
				// If no non-zero password is flagged, READ is the only entry.
				mAccesses.put(0, mAccessReqObject);
			}





			mAccessReqObject.put("type", "READ");

			mAccessReqObject.put("config", mReadConfigObject);

			// Bank is read unconditionally here, so it must be set before this call. Offset and
			// Length are sent even when unflagged, in which case they are 0, and CriteriaIndex is
			// never sent.
			mReadConfigObject.put("membank", Bank.getEnumValue().toUpperCase());
			mReadConfigObject.put("wordPointer", Offset);
			mReadConfigObject.put("wordCount", Length);


		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return mConfigObject.toString();
	}

	public void FromJsonString(String jsonString)
	{

	}
	public String getCommand() {
		return cloudCommand;
	}
	public String getCommandName() {
		return commandName;
	}
	/**
	 * Each flagged field adds " .name value" after the name and any report or access config text.
	 * For example, offset 2 and length 4 flagged add ".offset 2 .length 4".
	 */
	public String ToString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(commandName.toLowerCase(Locale.ENGLISH));

		if (ReportConfig != null)
			sb.append(ReportConfig.ToString());

		if (AccessConfig != null)
			sb.append(AccessConfig.ToString());

		if (_paramPresentDict.get("Password")) {
			sb.append(" " + ".Password".toLowerCase(Locale.ENGLISH) + " ");
			// The password is upper-case hex padded to at least two digits: 5 gives "05" and
			// 0x12AB gives "12AB".
			sb.append(String.format("%02X", Password));

		}

		if (_paramPresentDict.get("Bank")) {
			sb.append(" " + ".Bank".toLowerCase(Locale.ENGLISH) + " ");
			sb.append(Bank.getEnumValue());
		}

		if (_paramPresentDict.get("Offset")) {
			sb.append(" " + ".Offset".toLowerCase(Locale.ENGLISH) + " ");
			sb.append(Offset);
		}

		if (_paramPresentDict.get("Length")) {
			sb.append(" " + ".Length".toLowerCase(Locale.ENGLISH) + " ");
			sb.append(Length);
		}

		if (_paramPresentDict.get("CriteriaIndex")) {
			sb.append(" " + ".CriteriaIndex".toLowerCase(Locale.ENGLISH) + " ");
			sb.append(CriteriaIndex);
		}
		return sb.toString();
	}

	public  void FromString(String strVal)
	{
		// Only the text before the first comma is split on dots for this command's own nodes. The
		// report and access configs below are rebuilt from the whole string and replace any
		// earlier ones.
		String[] strNodeList = (strVal.split(",")[0]).split("\\.");

		ReportConfig = new Param_ReportConfig();
		ReportConfig.FromString(strVal);
		AccessConfig = new Param_AccessConfig();
		AccessConfig.FromString(strVal);

		String buf = ZIOTCUtil.GetNodeValue(strNodeList, "Password");
		if (!ZIOTCUtil.isNullOrBlank(buf))
		{
			// The password text is parsed as hex, while the other numbers are parsed as plain
			// shorts. A null or blank value leaves both the field and its flag as they were.
			Password = (long) ZIOTCUtil.ParseValueTypeFromString(buf, "long", "Hex");
			_paramPresentDict.put("Password", true);
		}

		buf = ZIOTCUtil.GetNodeValue(strNodeList, "Bank");
		if (!ZIOTCUtil.isNullOrBlank(buf))
		{
			Bank = ENUM_MEMORY_BANK.getEnum(buf);
			_paramPresentDict.put("Bank", true);
		}

		buf = ZIOTCUtil.GetNodeValue(strNodeList, "Offset");
		if (!ZIOTCUtil.isNullOrBlank(buf))
		{
			Offset = (short) ZIOTCUtil.ParseValueTypeFromString(buf, "short", "");
			_paramPresentDict.put("Offset", true);
		}

		buf = ZIOTCUtil.GetNodeValue(strNodeList, "Length");
		if (!ZIOTCUtil.isNullOrBlank(buf))
		{
			Length = (short) ZIOTCUtil.ParseValueTypeFromString(buf, "short", "");
			_paramPresentDict.put("Length", true);
		}

		buf = ZIOTCUtil.GetNodeValue(strNodeList, "CriteriaIndex");
		if (!ZIOTCUtil.isNullOrBlank(buf))
		{
			CriteriaIndex = (short) ZIOTCUtil.ParseValueTypeFromString(buf, "short", "");
			_paramPresentDict.put("CriteriaIndex", true);
		}
	}


}
