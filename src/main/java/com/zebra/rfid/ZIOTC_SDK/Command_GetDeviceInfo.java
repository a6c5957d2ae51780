package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
 * REQUEST STRING :
 getdeviceinfo [.battery] [.temperature] [.power] [.cradle] [.trigger]
 
 */
public class Command_GetDeviceInfo extends Command {
	
	/**
	 * The name is used for display only; ToString builds its own lowercase keyword
	 * "getdeviceinfo".
	 */
	public static final String commandName = "GetDeviceInfo";
	public COMMAND_TYPE getCommandType() {return COMMAND_TYPE.COMMAND_GETDEVICEINFO;}
	
	private boolean _onCradle;
	private boolean _battery;
	private boolean _temperature;
	private boolean _power;
	private boolean _trigger;
	/**
	 * Records which flags were set explicitly. A flag is sent only when it is present and true, so
	 * setting it false sends the same text as never setting it.
	 */
	private Map<String, Boolean> _paramPresentDict;
	
	public Command_GetDeviceInfo() {
		// All five keys are seeded false so each get() in ToString finds a Boolean. Unboxing a
		// missing key would throw NullPointerException.
		_paramPresentDict = new HashMap<String, Boolean>();        
		_paramPresentDict.put("battery", false);
		_paramPresentDict.put("temperature", false);
		_paramPresentDict.put("power", false);
		_paramPresentDict.put("cradle", false);
		_paramPresentDict.put("trigger", false);
	}
	
	/**
	 * Gets onCradle value
	 * @return onCradle value
	 */
	public boolean getOnCradleStatus() {
		return _onCradle;
	}
	/**
	 * Sets cradleStatus
	 * @param onCradle Cradle Status
	 */
	public void setCradleStatus(boolean onCradle) {
		// Marks cradle as present even when onCradle is false. ToString still omits it unless the
		// value is true.
		_paramPresentDict.put("cradle", true);
		_onCradle = onCradle;
	}
	/**
	 * Gets battery value
	 * @return Battery value
	 */
	public boolean getbattery() {
		return _battery;
	}
	/**
	 * Sets Battery Status
	 * @param battery Battery Status
	 */
	public void setbattery(boolean battery) {
		_paramPresentDict.put("battery", true);
		_battery = battery;
	}
	/**
	 * Gets command name
	 * @return Command name
	 */
	public String getCommandName() {return commandName;}
	/**
	 * Gets temperature value
	 * @return Temperature value
	 */
	public boolean gettemperature() {
		return _temperature;
	}
	/**
	 * Sets temperature
	 * @param temperature Temperature
	 */
	public void settemperature(boolean temperature) {
		_paramPresentDict.put("temperature", true);
		_temperature = temperature;
	}
	/**
	 * Gets power value
	 * @return power
	 */
	public boolean getpower() {
		return _power;
	}
	/**
	 * Sets power
	 * @param power Power
	 */
	public void setpower(boolean power) {
		_paramPresentDict.put("power", true);
		_power = power;
	}
	/**
	 * Gets Trigger value
	 * @return Trigger value
	 */
	public boolean getTrigger() {
		return _trigger;
	}
	/**
	 * Sets Trigger
	 * @param trigger Trigger
	 */
	public void setTrigger(boolean trigger) {
		_paramPresentDict.put("trigger", true);
		_trigger = trigger;
	}
	/**
	 * Gets Command String
	 * @return Command String
	 */
	@Override
	public String getCommand() {
		// Returns null because this command has no cloud method or path.
		return null;
	}
	/**
	 * To convert GetDeviceInfo parameter to JSON request format
	 * @return JSON Parameter for GetDeviceInfo
	 */
	@Override
	public String ToJsonString() {
		return null;
	}
	/**
	 * To populate GetDeviceInfo object from JSON response
	 */
	@Override
	public void FromJsonString(String jsonString) {
	}
	
	/**
	 * To convert GetDeviceInfo command to String 
	 * @return String command
	 */
	public String ToString(){
		StringBuilder sb= new StringBuilder();
		// Flags follow in a fixed order: battery, temperature, power, cradle, trigger. For
		// example, with battery and power true the result is "getdeviceinfo .battery .power".
		sb.append("GetDeviceInfo".toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("battery"))
        {
		    if(_battery){sb.append(" " +".battery".toLowerCase(Locale.ENGLISH));}
        }
        if (_paramPresentDict.get("temperature"))
        {
		    if(_temperature){sb.append(" " +".temperature".toLowerCase(Locale.ENGLISH));}
        }
        if (_paramPresentDict.get("power"))
        {
		    if(_power){sb.append(" " +".power".toLowerCase(Locale.ENGLISH));}
        }
        if (_paramPresentDict.get("cradle"))
        {
		    if(_onCradle){sb.append(" " +".cradle".toLowerCase(Locale.ENGLISH));}
        }
        if (_paramPresentDict.get("trigger"))
        {
		    if(_trigger){sb.append(" " +".trigger".toLowerCase(Locale.ENGLISH));}
        }
		return sb.toString();
	}
	/**
	 * To populate GetDeviceInfo object from String 	 
	 */
	public void FromString(String commandString){
		// Only the text before the first comma is parsed; without a comma the whole string is
		// used. A null commandString throws NullPointerException.
		String stringParams = commandString.split(",")[0];
		String[] paramsArray = stringParams.split("\\.");
		if(ZIOTCUtil.IsNodePresent(paramsArray, "battery"))
		{
			_paramPresentDict.put("battery", true);
			_battery = true;
		}
		else
		{
			// A missing token clears the value but leaves the presence flag as it was, so a flag
			// marked present earlier stays present.
			_battery = false;
		}
        if(ZIOTCUtil.IsNodePresent(paramsArray, "temperature"))
        {
            _paramPresentDict.put("temperature", true);
		    _temperature = true;
        }
		else
		{
			_temperature = false;
		}
        if(ZIOTCUtil.IsNodePresent(paramsArray, "power"))
        {
            _paramPresentDict.put("power", true);
		    _power = true;
        }
		else
		{
			_power = false;
		}
        if(ZIOTCUtil.IsNodePresent(paramsArray, "cradle"))
        {
            _paramPresentDict.put("cradle", true);
		    _onCradle = true;
        }
		else
		{
			_onCradle = false;
		}
        if(ZIOTCUtil.IsNodePresent(paramsArray, "trigger"))
        {
            _paramPresentDict.put("trigger", true);
		    _trigger = true;
        }
		else
		{
			_trigger = false;
		}
	}
}
