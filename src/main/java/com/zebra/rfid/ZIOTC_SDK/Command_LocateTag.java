package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
    	REQUEST STRING :
		locatetag [.version <short>] [.epc <hex>] [.epm <hex>] [.multienable]
*/

public class Command_LocateTag extends Command{
	
	public static final String commandName = "LocateTag";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.NON_CONFIG;}	
	
	private Map<String, Boolean> _paramPresentDict;
	
	public Command_LocateTag(){
		_paramPresentDict = new HashMap<String, Boolean>();        
		// All four keys are seeded false so ToString can unbox every get() without a null check.
		_paramPresentDict.put("version", false);
		_paramPresentDict.put("epc", false);
		_paramPresentDict.put("epm", false);
		// Mixed-case key: the setter and ToString must use exactly "MultiEnable".
		_paramPresentDict.put("MultiEnable", false);
	}
	
	/**
	 * Gets version value
	 * @return version value
	 */
	public short getversion() {
		return _version;
	}
	/**
	 * Sets version
	 * @param version short value
	 */
	public void setversion(short version) {
		_paramPresentDict.put("version", true);
		_version = version;
	}
	/**
	 * Gets epc value
	 * @return epc value
	 */
	public byte[] getepc() {
		return _epc;
	}
	/**
	 * Sets epc
	 * @param epc byte[] epc
	 */
	public void setepc(byte[] epc) {
		_paramPresentDict.put("epc", true);
		// Stores the caller's array itself, so later changes to that array show up in ToString.
		_epc = epc;
	}
	/**
	 * Gets epm value
	 * @return EPM value
	 */
	public byte[] getepm() {
		return _epm;
	}
	/**
	 * Sets epm
	 * @param epm byte[] epm
	 */
	public void setepm(byte[] epm) {
		_paramPresentDict.put("epm", true);
		_epm = epm;
	}
	/**
	 * Gets command name
	 * @return Command name
	 */
	public String getCommandName() {return commandName;}
	/**
	 * Gets MultiEnable
	 * @return MultiEnable
	 */
	public boolean getMultiEnable() {
		return _MultiEnable;
	}
	/**
	 * Sets MultiEnable
	 * @param MultiEnable
	 */
	public void setMultiEnable(boolean MultiEnable) {
		_paramPresentDict.put("MultiEnable", true);
		_MultiEnable = MultiEnable;
	}
	/**
	 * Gets Command String
	 * @return Command String
	 */
	public String getCommand() {return null;}
	/**
	 * To convert LocateTag parameter to JSON request format
	 * @return JSON Parameter for LocateTag
	 */
	public String ToJsonString() {return null;}
	/**
	 * To populate LocateTag object from JSON response
	 */
	public void FromJsonString(String jsonString) {
	}
	
	/**
	 * To convert LocateTag command to String 
	 * @return String command
	 */
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		sb.append("LocateTag".toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("version"))
        {
		    // Order is version, epc, epm, then the flag. For example, version 2 with MultiEnable
		    // true gives "locatetag .version 2 .multienable".
		    sb.append(" " +".version".toLowerCase(Locale.ENGLISH)+" ");
		    sb.append(_version);
        }
        if (_paramPresentDict.get("epc"))
        {
		    sb.append(" " +".epc".toLowerCase(Locale.ENGLISH)+" ");
		    sb.append(ZIOTCUtil.ConvertArrayToString(_epc, "byteArray", "Hex"));
        }
        if (_paramPresentDict.get("epm"))
        {
		    sb.append(" " +".epm".toLowerCase(Locale.ENGLISH)+" ");
		    sb.append(ZIOTCUtil.ConvertArrayToString(_epm, "byteArray", "Hex"));
        }
        if (_paramPresentDict.get("MultiEnable"))
        {
		    if(_MultiEnable){sb.append(" " +".MultiEnable".toLowerCase(Locale.ENGLISH));}
        }
		return sb.toString();
	}	
	/**
	 * To populate LocateTag object from String 	 
	 */
	public void FromString(String commandString){
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
		
		//Command specific parameters
		String version = ZIOTCUtil.GetNodeValue(paramsArray, "version");
		// Values are parsed only when nonblank. A blank or missing token leaves the earlier value
		// and its presence flag unchanged.
		if (!ZIOTCUtil.isNullOrBlank(version)){
			_version =(Short)ZIOTCUtil.ParseValueTypeFromString(version, "short" ,"");
			_paramPresentDict.put("version", true);
		}
		String epc = ZIOTCUtil.GetNodeValue(paramsArray, "epc");
		if (!ZIOTCUtil.isNullOrBlank(epc)){
			_epc =(byte[])ZIOTCUtil.ParseArrayFromString(epc, "byteArray" ,"Hex");
			_paramPresentDict.put("epc", true);
		}
		String epm = ZIOTCUtil.GetNodeValue(paramsArray, "epm");
		if (!ZIOTCUtil.isNullOrBlank(epm)){
			_epm =(byte[])ZIOTCUtil.ParseArrayFromString(epm, "byteArray" ,"Hex");
			_paramPresentDict.put("epm", true);
		}
		
		if(ZIOTCUtil.IsNodePresent(paramsArray, "MultiEnable"))
		{
			_paramPresentDict.put("MultiEnable", true);
			_MultiEnable = true;
		}
		else
		{
			// A missing flag clears the value but keeps any earlier presence mark. ToString then
			// omits it because the value is false.
			_MultiEnable = false;
		}
	}	
	
	//---------------------------------------------
	// Private members
	//---------------------------------------------
	private short _version;
	private byte[] _epc;
	private byte[] _epm;
	private boolean _MultiEnable;
}
