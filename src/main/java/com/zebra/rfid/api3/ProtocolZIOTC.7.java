package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetRegulatory;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_AntennaRFConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SelectRecords;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZIOTC protocol. Stop-trigger and antenna settings are cached locally in mSetModeCache rather
 * than sent at once, while the regulatory calls send a command and read its status. Many
 * operations are reported as unsupported.
 */
public class ProtocolZIOTC extends ProtocolAbstract
{
	private ReaderCapabilities reader_Caps;
	private SetModeCache mSetModeCache = new SetModeCache(8);

	@Override
	public RFIDResults SetStopTriggerSettings(int m_hReaderHandle, StopTrigger stopTrigger) {
		RFIDResults rfidResults;
		JSONObject jsonObject = null;
		// Every path that takes the lock releases it in the finally block, including after a
		// JSONException.
		if (lockApi()) {
			try {
				// IMMEDIATE clears the cached radio stop trigger and builds no command, so
				// jsonObject stays null and nothing is cached below.
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE)) {
					mSetModeCache.setRadioStopTrigger(null);
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
					// Integer division turns milliseconds into whole seconds: 1500 ms becomes 1
					// and anything under 1000 ms becomes 0.
					setStopTrigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
					jsonObject = new JSONObject(setStopTrigger.ToJsonString());
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setStopAccessCount(stopTrigger.AccessCount.getN());
					setStopTrigger.setStopTimeout(stopTrigger.AccessCount.getTimeout() / 1000);
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
					jsonObject = new JSONObject(setStopTrigger.ToJsonString());
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setStopInventoryCount(stopTrigger.NumAttempts.getN());
					setStopTrigger.setStopTimeout(stopTrigger.NumAttempts.getTimeout() / 1000);
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
					jsonObject = new JSONObject(setStopTrigger.ToJsonString());
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setStopTagCount(stopTrigger.TagObservation.getN());
					setStopTrigger.setStopTimeout(stopTrigger.TagObservation.getTimeout() / 1000);
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
					jsonObject = new JSONObject(setStopTrigger.ToJsonString());
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setGPI(stopTrigger.GPI);
					setStopTrigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
					jsonObject = new JSONObject(setStopTrigger.ToJsonString());
				}

				// Only a trigger type handled above produces a JSON object. Any other type leaves
				// the cache unchanged.
				if (jsonObject != null) {
					mSetModeCache.setRadioStopTrigger(jsonObject);
				}

			} catch (JSONException jsonException) {
				logError(RFIDResults.RFID_API_UNKNOWN_ERROR, jsonException.getMessage());
			} finally {
				unLockApi();
			}
			// Reached whether or not a JSONException was logged above, so the caller gets success
			// in both cases.
			rfidResults = RFIDResults.RFID_API_SUCCESS;
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in SetStopTriggerSettings");
		}
		return rfidResults;
	}

	/**
	 * Unsupported operations return at once without taking the API lock.
	 */
	@Override
	public RFIDResults GetTriggerStatus() {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}



	@Override
	public RFIDResults SetDPOState(int m_hReaderHandle, DYNAMIC_POWER_OPTIMIZATION dpoState) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public RFIDResults GetDPOState(int m_hReaderHandle, DYNAMIC_POWER_OPTIMIZATION[] dpoState) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public RFIDResults GetAttribute(int m_hReaderHandle, int attrNum, AttributeInfo attributeInfo) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public RFIDResults SetAttribute(int m_hReaderHandle, SetAttribute setAttribute) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public RFIDResults SaveConfig(int m_hReaderHandle, CONFIG_MODE configMode) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Same query as GetRegulatoryConfig, but it does not take or release the API lock itself.
	 */
	private RFIDResults fetchRegulatoryConfig(int m_hReaderHandle, RegulatoryConfig regulatoryConfig) {

		try {
			//First send getRegion command
			Command_GetRegion command_getRegion = new Command_GetRegion();
			//The command is sent
			sendCommand(command_getRegion);
			//The response is parsed for error
			RFIDResults results = GetStatus("GetRegion", null);
			// The region data is read from the shared ZIOTCHelper.regulatoryConfigResponse right
			// after the status check.
			if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
				regulatoryConfig.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);
				// For region "NA" only the region name is filled in; the other fields keep
				// whatever the caller passed in.
				if (!regulatoryConfig.getRegion().equalsIgnoreCase("NA")) {
					regulatoryConfig.setIsHoppingOn(ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable);
					regulatoryConfig.setEnabledChannels(ZIOTCHelper.regulatoryConfigResponse.SupportedChannels);
					regulatoryConfig.setChannelSelectable(ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable);
					regulatoryConfig.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
					regulatoryConfig.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
					regulatoryConfig.setMaxTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.maxTransmitPowerLevelValue);
					regulatoryConfig.setMinTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.minTransmitPowerLevelValue);

				}

			} else {
				logError(results, "GetRegion failed");
				return results;
			}
		} catch (IOException e) {
			return RFIDResults.RFID_COMM_SEND_ERROR;
		}
		return RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public RFIDResults GetRegulatoryConfig(int m_hReaderHandle, RegulatoryConfig regulatoryConfig) {
		RFIDResults rfidResults;
		if (lockApi()) {
			try {
				//First send getRegion command
				Command_GetRegion command_getRegion = new Command_GetRegion();
				//The command is sent
				sendCommand(command_getRegion);
				//The response is parsed for error
				RFIDResults results = GetStatus("GetRegion", null);
				if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
					regulatoryConfig.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);
					// For region "NA" only the region name is filled in; the other fields keep
					// whatever the caller passed in.
					if (!regulatoryConfig.getRegion().equalsIgnoreCase("NA")) {
						regulatoryConfig.setIsHoppingOn(ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable);
						regulatoryConfig.setEnabledChannels(ZIOTCHelper.regulatoryConfigResponse.SupportedChannels);
						regulatoryConfig.setChannelSelectable(ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable);
						regulatoryConfig.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
						regulatoryConfig.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
						regulatoryConfig.setMaxTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.maxTransmitPowerLevelValue);
						regulatoryConfig.setMinTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.minTransmitPowerLevelValue);

					}
					rfidResults = RFIDResults.RFID_API_SUCCESS;
				} else {
					logError(results, "GetRegion failed");
					rfidResults = results;
				}

			} catch (IOException e) {
				// The return inside try still runs the finally block, so the lock is released.
				return RFIDResults.RFID_COMM_SEND_ERROR;
			} finally {
				unLockApi();
			}
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in GetRegulatoryConfig");
		}
		return rfidResults;
	}


	@Override
	public RFIDResults SetRegulatoryConfig(int m_hReaderHandle, RegulatoryConfig regulatoryConfig) {
		RFIDResults rfidResults;
		if (lockApi()) {
			try {
				//First build the SetRegulatory command
				Command_SetRegulatory command_setRegulatory = new Command_SetRegulatory();
				command_setRegulatory.setCountry(regulatoryConfig.getRegion());
				command_setRegulatory.setStandardName(regulatoryConfig.getStandardName());
				command_setRegulatory.setenabledchannels(regulatoryConfig.getEnabledchannels());

				//The command is sent
				sendCommand(command_setRegulatory);
				//The response is parsed for error
				rfidResults = GetStatus("SetRegion", null);

			} catch (IOException e) {
				// The return inside try still runs the finally block, so the lock is released.
				return RFIDResults.RFID_COMM_SEND_ERROR;
			} finally {
				unLockApi();
			}
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in SetRegulatoryConfig");
		}
		return rfidResults;

	}

	@Override
	public RFIDResults GetAntennaConfig(int readerHandle, short antennaID, Antennas.Config antennaConfig, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode) {
		RFIDResults rfidResults;
		if (lockApi()) {
			try {
				// Reads only the local cache filled by the Set methods; no command goes to the
				// reader.
				JSONObject antennaRFConfigJSON = mSetModeCache.getSetModeObjectALL();
				Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger = antennaRfConfig.new AntennaStopTrigger();
				// With nothing cached, fixed defaults are reported: GPI port 1, debounce 0, low
				// signal, auto-detect environment and power index 27. The early return still
				// unlocks through the finally block.
				if (antennaRFConfigJSON == null) {
					// Nothing cached yet: report defaults
					antennaStopTrigger.setStopTriggerType(ANTENNA_STOP_TRIGGER_TYPE.GPI);
					GPITrigger gpiTrigger = new GPITrigger();
					gpiTrigger.setPortNumber(1);
					gpiTrigger.setDebounceTime(0);
					gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
					antennaStopTrigger.setGpiTrigger(gpiTrigger);
					antennaRfConfig.setAntennaStopTriggerConfig(antennaStopTrigger);
					antennaRfConfig.setEnvironment_mode(ENVIRONMENT_MODE.AUTO_DETECT);
					antennaRfConfig.setTransmitPowerIndex(27);
					return RFIDResults.RFID_API_SUCCESS;
				}
				Response_AntennaRFConfig response_antennaRFConfig = Response_AntennaRFConfig.FromJson(antennaRFConfigJSON, antennaID);
				// The shared ZIOTCHelper map is replaced by a fresh copy on every call with cached
				// data.
				ZIOTCHelper.antennaRfConfigHashMap = new HashMap<>(response_antennaRFConfig.mapAntennaRfConfig);
				// An antenna ID absent from the cached map leaves the caller's objects untouched
				// and still returns success.
				if (ZIOTCHelper.antennaRfConfigHashMap.containsKey(antennaID)) {
					antennaStopTrigger.setStopTriggerType(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).antennaStopTrigger.stopTriggerType);
					// A GPI stop trigger carries a GPI setting; every other type carries a numeric
					// stop-condition value.
					if (antennaStopTrigger.getStopTriggerType().equals(ANTENNA_STOP_TRIGGER_TYPE.GPI))
						antennaStopTrigger.setGpiTrigger(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).antennaStopTrigger.gpiTrigger);
					else
						antennaStopTrigger.setAntennaStopConditionValue(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).antennaStopTrigger.stopTriggerValue);
					antennaRfConfig.setAntennaStopTriggerConfig(antennaStopTrigger);
					antennaRfConfig.setTransmitPowerIndex(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).transmitPowerIndex);
					antennaRfConfig.setEnvironment_mode(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).environment_mode);
				}
				rfidResults = RFIDResults.RFID_API_SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
				rfidResults = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(rfidResults, "IO Error occurred in sending GetAntennaConfig");
				return rfidResults;
			} finally {
				unLockApi();
			}
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in GetAntennaConfig");
		}
		return rfidResults;
	}

	@Override
	public RFIDResults SetAntennaConfig(int readerHandle, short antennaID, Antennas.Config antennaConfig, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode) {
		RFIDResults rfidResults;
		JSONObject setMode = new JSONObject();
		if (lockApi()) {
			try {
				Command_SetAntennaConfiguration command_setAntennaConfiguration = new Command_SetAntennaConfiguration();

				if (antennaRfConfig.getAntennaStopTriggerConfig() != null)
				{
					command_setAntennaConfiguration.setAntennaStopTrigger(antennaRfConfig.getAntennaStopTriggerConfig());

				}
				if (antennaRfConfig.getAntennaStopTriggerConfig() != null && antennaRfConfig.getAntennaStopTriggerConfig().getGpiTrigger() != null)
				{
					command_setAntennaConfiguration.setGpiTrigger(antennaRfConfig.getAntennaStopTriggerConfig().getGpiTrigger());

				}

				// The cast keeps only the low 16 bits of the power index.
				command_setAntennaConfiguration.setPower((short) antennaRfConfig.getTransmitPowerIndex());

				if (antennaRfConfig.getEnvironment_mode() != null)
				{
					command_setAntennaConfiguration.setEnvironmentVariable(antennaRfConfig.getEnvironment_mode().toString());
				}

				// At API Level, AntennaTriggerConfig will be appended or updated to SetMode.
				JSONObject antennaRFConfigJSON = new JSONObject(command_setAntennaConfiguration.ToJsonString());
				// Each setter updates the cache as soon as it runs, so if a later key is missing
				// and throws, the earlier per-antenna values stay cached.
				mSetModeCache.setAntennaStopCondition(antennaID, antennaRFConfigJSON.getJSONArray("antennaStopCondition").getJSONObject(0));
				mSetModeCache.setTransmitPower(antennaID, antennaRFConfigJSON.getJSONArray("transmitPower").getInt(0));
				// The environment mode is cached without an antenna ID, so setting it for one
				// antenna replaces the value seen for all of them.
				mSetModeCache.setEnvironmentMode(antennaRFConfigJSON.getString("environment"));
			} catch (JSONException jsonException) {
				logError(RFIDResults.RFID_API_UNKNOWN_ERROR, jsonException.getMessage());
			}finally {
				unLockApi();
			}
			// Reached whether or not a JSONException was logged above, so the caller gets success
			// in both cases.
			rfidResults = RFIDResults.RFID_API_SUCCESS;
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in SetAntennaConfig");
		}
		return rfidResults;
	}

	@Override
	public RFIDResults getPreFilterList(ArrayList m_preFilters) {
		RFIDResults rfidResults;
		if (lockApi()) {
			try {

				AntennaInfo antennaInfo = new AntennaInfo();
				// Antenna IDs are 1-based: 4 supported antennas give {1, 2, 3, 4}.
				short[] aid = new short[reader_Caps.m_nNumAntennaSupported];
				for (int i = 0; i < reader_Caps.m_nNumAntennaSupported; i++)
					aid[i] = (short) (i + 1);
				antennaInfo.setAntennaID(aid);
				Response_SelectRecords response_selectRecords = Response_SelectRecords.FromJson(mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID()));
				// With no select records the method returns DATA_NOT_INITIALISED and adds nothing;
				// the finally block still unlocks.
				if (response_selectRecords.SelectRecord == null)
					return RFIDResults.RFID_API_DATA_NOT_INITIALISED;


				// Null entries are skipped, but the filter index stays the record position, so
				// indices can have gaps: records [A, null, B] give indices 0 and 2.
				for (int i = 0; i < response_selectRecords.SelectRecord.length; i++) {
					if (response_selectRecords.SelectRecord[i] != null) {
						PreFilters.PreFilter preFilter = new PreFilters().new PreFilter();
						preFilter.setTagPattern(ZIOTCUtil.ConvertArrayToString(response_selectRecords.SelectRecord[i].getMatchPattern(), "byteArray", "HEX").toString());
						preFilter.setBitOffset(response_selectRecords.SelectRecord[i].getMaskStartPos());
						preFilter.setTagPatternBitCount(response_selectRecords.SelectRecord[i].getMatchLength());
						// A bank string other than these four leaves the memory bank unset.
						switch (response_selectRecords.SelectRecord[i].getMaskBank().getEnumValue()) {
							case "epc":
								preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
								break;
							case "tid":
								preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
								break;
							case "user":
								preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
								break;
							case "reserved":
								preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
								break;
						}
						// Codes 0 to 3 map to inventoried states S0 to S3 and 4 maps to SL. Any
						// other code leaves the target unset.
						switch (response_selectRecords.SelectRecord[i].getTarget().getEnumValue()) {
							case 0:
								preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
								break;
							case 1:
								preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
								break;
							case 2:
								preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
								break;
							case 3:
								preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
								break;
							case 4:
								preFilter.StateAwareAction.setTarget(TARGET.TARGET_SL);
								break;
						}
						// Codes 0 to 7 map to actions in this fixed order. Any other code leaves
						// the action unset.
						switch (response_selectRecords.SelectRecord[i].getAction().getEnumValue()) {
							case 0:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A_NOT_INV_B);
								break;
							case 1:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A);
								break;
							case 2:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_B);
								break;
							case 3:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A);
								break;
							case 4:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B_NOT_INV_A);
								break;
							case 5:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
								break;
							case 6:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_A);
								break;
							case 7:
								preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_A2BB2A);
								break;
						}
						if (response_selectRecords.SelectRecord[i].getDoTruncate())
							preFilter.setTruncateAction(TRUNCATE_ACTION.TRUNCATE_ACTION_TRUNCATE);
						else
							preFilter.setTruncateAction(TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE);
						preFilter.setFilterIndex(i);

						m_preFilters.add(preFilter);
					}
				}
			} catch (Exception e) {
				rfidResults = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(rfidResults, "IO Error occurred in sending getPreFilterList");
				e.printStackTrace();
				return rfidResults;
			} finally {
				unLockApi();
			}
			rfidResults = RFIDResults.RFID_API_SUCCESS;
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in getPreFilterList");
		}
		return rfidResults;
	}

	@Override
	protected RFIDResults GetDeviceStatus(int readerHandle, boolean battery, boolean power, boolean temperature) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

}
