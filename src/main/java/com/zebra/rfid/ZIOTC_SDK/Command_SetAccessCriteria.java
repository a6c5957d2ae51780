package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetAccessCriteria extends Command
{
	private Map<String, Boolean> _paramPresentDict = new HashMap<>();

	public Param_Accesscriteria[] AccessFilterRecord;

	public static final String commandName = "SetAccessCriteria";
	public static final String cloudCommand = "PUT:cloud/mode";

	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETACCESSCRITERIA;
	}

	/**
	 * Only the first record's filter1 data is sent, always as a prefix include. AccessFilterRecord
	 * must hold at least one non-null entry.
	 */
	@Override
	public String ToJsonString() {
		byte[] filterData;
		JSONObject mAccessCiriteriaObject = new JSONObject();
		JSONObject mAccessCiriteriaPayLoad = new JSONObject();
		String filterHex ="";

		try {
			mAccessCiriteriaObject.put("filter",mAccessCiriteriaPayLoad);
			filterData = AccessFilterRecord[0].getfilter1data();
			// Filter data is sent as a hex string, one digit per element (the parsed hex digits)
			for (byte b : filterData) {
				// e.g. {0xE, 0x2} gives "E2".
				filterHex = filterHex + String.format("%X", b & 0x0F);
			}
			mAccessCiriteriaPayLoad.put("value", filterHex);
			mAccessCiriteriaPayLoad.put("match", "prefix");
			mAccessCiriteriaPayLoad.put("operation", "include");

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return mAccessCiriteriaObject.toString();
	}

	public void FromJsonString(String jsonString) {

	}

	public  String getCommandName()
	{
		return commandName;
	}

	public  String ToString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(commandName.toLowerCase(Locale.ENGLISH));

		// Null entries are skipped, but the array itself must be set.
		for (int i = 0, len= AccessFilterRecord.length; i < len; i++)
		{
			if (AccessFilterRecord[i] != null)
				sb.append(" ." + AccessFilterRecord[i].ToString());
		}
		return sb.toString();
	}

	public  void FromString(String strVal)
	{
		String[] strNodeList = (strVal.split(",")[0]).split("\\.");
		String tagAccessVariable = "\\.AccessFilterRecord";
		String[] records = ZIOTCUtil.GetNodes(strVal, tagAccessVariable);
		int i;
		// records[0] is the text ahead of the first record and is skipped, so record i-1 comes from
		// records[i]. With no records the previous array is kept.
		if (records != null && records.length > 1)
		{
			AccessFilterRecord = new Param_Accesscriteria[records.length-1];
			for (i = 1; i < records.length; i++)
			{
				AccessFilterRecord[i-1] = new Param_Accesscriteria();
				AccessFilterRecord[i-1].FromString(records[i]);
			}
		}

	}
	public String getCommand() {
		return cloudCommand;
	}
}
