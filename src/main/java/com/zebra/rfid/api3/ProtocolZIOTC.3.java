package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract {
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");

	/**
	 * Static, so all instances share this tag report queue, which holds at most 10 entries.
	 */
	protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);

	public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);
	/**
	 * Static and unsynchronised. It is true while a single read waits for its tag report.
	 */
	public static boolean syncReadWait = false;
	private boolean restoreTriggers = false;
	private Object stopEventAccess = new Object();
	private boolean stopEventAccessWait = false;
	private boolean internalAccessOperation = false;
	private int accessTimeout = 10;
	private int SINGLE_ACCESS_TIMEOUT = 10; // 10 seconds
	private SetModeCache mSetModeCache = new SetModeCache(8);
	private static boolean prefilterCheck = false;

	@Override
	public RFIDResults SetTagStorageSettings(int readerHandle, TagStorageSettings tagStorageSettings) {
		if (!lockApi()) {
			String vendorMsg = "LOCK_ACQUIRE_FAILURE in SetTagStorageSettings";
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, vendorMsg);
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}

		try {
			// convert the command JSON to a JSON array and store it in the local cache
			JSONArray tagMetaDataArray = new JSONObject(GetCommandTagStorageSettings(tagStorageSettings).ToJsonString()).getJSONArray("tagMetaData");
			mSetModeCache.setTagMetaDataObject(tagMetaDataArray);
		} catch(JSONException e) {
			// A JSON error is only logged; the method still returns RFID_API_SUCCESS.
			logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
		} finally {
			unLockApi();
		}

		return RFIDResults.RFID_API_SUCCESS;
	}

	private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings tagStorageSettings)
	{
		Command_SetReportConfig reportConfig = new Command_SetReportConfig();
		reportConfig.ReportConfig = new Param_ReportConfig();

		TAG_FIELD[] tag_fields = tagStorageSettings.getTagFields();
		// An empty field array yields a report config with no flags set by this method.
		for (int i = 0; i < tag_fields.length; i++) {
			if (tag_fields[i] == TAG_FIELD.TAG_SEEN_COUNT) {
				reportConfig.ReportConfig.setSeenCount(true);
			} else if (tag_fields[i] == TAG_FIELD.FIRST_SEEN_TIME_STAMP ||
					tag_fields[i] == TAG_FIELD.LAST_SEEN_TIME_STAMP) {
				// Time stamps have no report config flag and are skipped.
				continue;
			} else if (tag_fields[i] == TAG_FIELD.PEAK_RSSI) {
				reportConfig.ReportConfig.setRSSI(true);
			} else if (tag_fields[i] == TAG_FIELD.PC) {
				reportConfig.ReportConfig.setPC(true);
			} else if (tag_fields[i] == TAG_FIELD.ANTENNA_ID) {
				reportConfig.ReportConfig.setAntenna(true);
			} else if (tag_fields[i] == TAG_FIELD.PHASE_INFO) {
				reportConfig.ReportConfig.setPhase(true);
			} else if (tag_fields[i] == TAG_FIELD.CHANNEL_INDEX) {
				reportConfig.ReportConfig.setChannel(true);
			} else if (tag_fields[i] == TAG_FIELD.CRC) {
				reportConfig.ReportConfig.setCRC(true);
			} else if (tag_fields[i] == TAG_FIELD.TID) {
				reportConfig.ReportConfig.setTID(true);
			} else if (tag_fields[i] == TAG_FIELD.USER) {
				reportConfig.ReportConfig.setUSER(true);
			} else if (tag_fields[i] == TAG_FIELD.ALL_TAG_FIELDS) {
				// ALL_TAG_FIELDS turns on every flag that is set individually above, so the order
				// of fields does not matter.
				reportConfig.ReportConfig.setSeenCount(true);
				reportConfig.ReportConfig.setRSSI(true);
				reportConfig.ReportConfig.setPC(true);
				reportConfig.ReportConfig.setPhase(true);
				reportConfig.ReportConfig.setCRC(true);
				reportConfig.ReportConfig.setChannel(true);
				reportConfig.ReportConfig.setAntenna(true);
				reportConfig.ReportConfig.setUSER(true);
				reportConfig.ReportConfig.setTID(true);
			}
		}
		return reportConfig;
	}

	@Override
	public RFIDResults GetSingulationControl(int readerHandle, short antennaID, Antennas.SingulationControl singulationControl) {
		if (!lockApi()) {
			String vendorMsg = "LOCK_ACQUIRE_FAILURE in GetSingulationControl";
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, vendorMsg);
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}

		// Reads only the cached settings for this antenna; nothing is queried from the reader.
		try {
			// read the query settings from the local set mode cache
			JSONObject query = mSetModeCache.getSetModeObject(antennaID).getJSONObject().getJSONObject("query");
			singulationControl.setSession(SESSION.GetSession(ENUM_SESSION.getIntValue( query.getString("session"))));
			singulationControl.setTagPopulation((short)query.getInt("tagPopulation"));
			singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(ENUM_STATE.getIntValue( query.getString("target"))));
			singulationControl.Action.setSLFlag(SL_FLAG.GetSLFlag(ENUM_SL_FLAG.getIntValue( query.getString("sel"))));
		}catch(JSONException e) {
			String vendorMsg = "JSON Error occurred in sending GetSingulationControl";
			// Any missing or malformed cached field is reported as RFID_COMM_OPEN_ERROR.
			logError(RFIDResults.RFID_COMM_OPEN_ERROR, vendorMsg);
			return RFIDResults.RFID_COMM_OPEN_ERROR;
		}finally {
			unLockApi();
		}

		return RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public RFIDResults SetSingulationControl(int readerHandle, short antennaID, Antennas.SingulationControl singulationControl) {
		// Only the first query entry is cached, and nothing is sent to the reader here.
		if (!lockApi()) {
			String vendorMsg = "LOCK_ACQUIRE_FAILURE in SetSingulationControl";
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, vendorMsg);
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}

		// singulation
		try{
			// convert the command JSON and store the query in the local cache
			mSetModeCache.setQuery(antennaID, new JSONObject(GetCommandSingulationControl(singulationControl).ToJsonString()).getJSONArray("query").getJSONObject(0));
		}catch(JSONException e) {
			String vendorMsg = "IO Error occurred in sending SetSingulationControl";
			logError(RFIDResults.RFID_COMM_SEND_ERROR, vendorMsg);
			return RFIDResults.RFID_COMM_SEND_ERROR;
		}finally {
			unLockApi();
		}

		return RFIDResults.RFID_API_SUCCESS;
	}

	private RFIDResults C1G2AccessRead(int readerHandle, String tagID, AccessOperationParams accessOperationParams,
									   AccessFilter accessFilter, AntennaInfo antennaInfo,
									   TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataStruct,
									   int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult,
									   boolean bPrefilter, boolean bTIDPrefilter) {
		/*
		 * Single tag access: optionally prefilter on the tag ID, arm the access stop trigger,
		 * run one inventory with the read access and wait for the tag report.
		 */

		if(antennaInfo == null) {
			// With no antenna info, the access runs on antenna 1 only.
			antennaInfo = new AntennaInfo();
			short [] aid = {1};
			antennaInfo.setAntennaID(aid);
		}

		// Prefilter and stop trigger are set only for a single tag named by ID with no access
		// filter.
		if (accessFilter == null && !tagID.isEmpty()) {
			// set prefilter or access filter for the given tag
			if(bPrefilter) {
				accessOperationResult = setAccessPrefilter(antennaInfo, tagID,true,false);
			}else{
				accessOperationResult = sendAccessFilter(tagID, false);
			}
			// The current stop trigger is saved before the access trigger replaces it. It is
			// restored after the tag report wait or after a failed setmode.
			mSetModeCache.storeStopTrigger();
			if(accessOperationResult == RFIDResults.RFID_API_SUCCESS ) {
				// Internal calls use a stop timeout of 1000 instead of accessTimeout.
				if (!internalAccessOperation){
					accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
				}else{
					// Internal call
					accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, 1000);
				}
				// Restore again to accessTimeout
				sendStopTriggerCommand(antennaInfo, false, accessTimeout);
				// Marks that a single read is waiting for its tag report.
				syncReadWait = true;
			}
		}
		if(accessOperationResult == RFIDResults.RFID_API_SUCCESS ) {
			//send access parameters
			Command_Read readCommand = new Command_Read();
			if(accessOperationParams.m_ReadAccessParams != null) {
				// An unknown bank name leaves the command's bank unset.
				ENUM_MEMORY_BANK memory_bank = MemoryMatch(accessOperationParams.m_ReadAccessParams.getMemoryBank().toString());

				if(memory_bank != null)
					readCommand.setBank(memory_bank);
				readCommand.setLength((short) accessOperationParams.m_ReadAccessParams.getCount());
				readCommand.setOffset((short) accessOperationParams.m_ReadAccessParams.getOffset());
				readCommand.setPassword(accessOperationParams.m_ReadAccessParams.getAccessPassword());

				// Both queues are shared statics. Clearing them keeps a report or request left
				// from an earlier access from being taken as this one's.
				singleAccesstagdataQ.clear();// Remove old ones just a safe step
				accessInfoQ.clear();
				Param_AccessConfig accessConfig = new Param_AccessConfig();
				readCommand.AccessConfig = accessConfig;
				setSendCommand(antennaInfo, readCommand);

				//send setmode read access op step 1
				Command_SetMode cmndSetMode = new Command_SetMode();
				// Built from the cached settings for these antennas, including the read access and
				// stop trigger stored above. Nothing reaches the reader until this setmode command
				// is sent.
				JSONObject mode = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				// Query and selects are sent only when prefiltering; otherwise they are dropped
				// from the merged mode.
				if (!bPrefilter) {
					mode.remove("query");
					mode.remove("selects");
				}
				// With no tag ID and no access filter, a filter left in the cache is dropped.
				if(accessFilter == null && tagID.equals("") && mode.has("filter")) {
					mode.remove("filter");
				}
				mode.remove("reportFilter");
				cmndSetMode.setReaderMode(mode);
				try {
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "read", accessOperationParams, tagID);
					// put blocks only when the queue holds 10 entries; it was just cleared, so
					// this entry fits.
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmndSetMode);
					//send setmode read access op step 2
					accessOperationResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					// An IO error while sending setmode or reading its status is reported as a
					// command timeout.
					accessOperationResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					// An interrupt returns at once, before the stop trigger is restored or
					// syncReadWait is cleared.
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}
				//check for set mode status
				if(accessOperationResult != RFIDResults.RFID_API_SUCCESS) {
					// No tag report will be awaited after a failed setmode, so the wait flag is
					// cleared here.
					syncReadWait = false;
				}
				//start Inventory and read access op step 3
				if(accessOperationResult == RFIDResults.RFID_API_SUCCESS) {
					try {
						// The inventory status is not checked; the outcome comes from the tag
						// report below.
						Command_Inventory cmndInventory = new Command_Inventory();
						sendCommand(cmndInventory);
						//send Inventory and read access op step 4
						GetStatus("Inventory", null);
					} catch (IOException e) {
						return RFIDResults.RFID_COMM_SEND_ERROR;
					}
					if(accessFilter == null && !tagID.isEmpty()) {
						ResponseMsg response_tagData = null;
						try { //blocking with timeout
							// Waits at most 2000 ms for the tag report; an interrupt is treated
							// the same as no report.
							response_tagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
						} catch (InterruptedException e) {
							//do nothing
						}
						if (response_tagData!=null) {
							// fill in the caller's tag data with the access response
							ConvertTagDataToAPIType(response_tagData, tagData, 0, isUTCClockSupported);
							// The data offset is taken from the request parameters.
							tagData.m_nMemoryBankDataOffset = accessOperationParams.m_ReadAccessParams.getOffset();
						}
						syncReadWait = false;
						// A missing op status also counts as a failed read; only ACCESS_SUCCESS
						// yields RFID_API_SUCCESS.
						if (tagData.m_eOpStatus!=null && tagData.m_eOpStatus != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
							accessOperationResult = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, tagData.m_eOpStatus.toString());
						}else if(tagData.m_eOpStatus==null){
							// no usable report, treat as a failed read
							accessOperationResult = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
						}else {
							accessOperationResult = RFIDResults.RFID_API_SUCCESS;
						}
						mSetModeCache.restoreStopTrigger();
					}
				} else {
					mSetModeCache.restoreStopTrigger();
				}

				// Undoes the prefilter set above.
				if(bPrefilter) {
					setAccessPrefilter(antennaInfo, tagID,false,false);
				}
			}
		}
		LOGGER.log(Level.INFO, "C1G2AccessRead result : "+accessOperationResult);

		return accessOperationResult;
	}

	private void RestoreTriggers() {
		Command_abort cmndabort = new Command_abort();

		try {
			sendCommand(cmndabort);
			GetStatus("abort", null);
		} catch (IOException e) {
			// An IO failure during abort reaches the caller as an unchecked exception; the abort
			// status itself is not checked.
			throw new RuntimeException(e);
		}

	}

	private void waitForStopEvent() {
		// parseBoolean(null) is false, so the wait starts unsignalled.
		stopEventAccessWait =  Boolean.parseBoolean(null);
		long startTime = System.currentTimeMillis();
		synchronized (stopEventAccess) {
			// The loop rechecks the flag and elapsed time, so spurious wakeups and interrupts do
			// not end the wait early. The total wait is capped at SINGLE_ACCESS_TIMEOUT * 1000 =
			// 10000 ms.
			while (!stopEventAccessWait && (System.currentTimeMillis() - startTime) < (SINGLE_ACCESS_TIMEOUT * 1000)) {
				try {
					stopEventAccess.wait(SINGLE_ACCESS_TIMEOUT * 1000);
				} catch (InterruptedException e) {
					LOGGER.log(Level.INFO, e.getMessage());
				}
			}
		}
	}

	private ENUM_MEMORY_BANK MemoryMatch(String memory) {
		ENUM_MEMORY_BANK return_val = null;

		switch (memory) {
			case "MEMORY_BANK_EPC":
				return_val = ENUM_MEMORY_BANK.EPC;
				break;
			case "MEMORY_BANK_TID":
				return_val = ENUM_MEMORY_BANK.TID;
				break;
			case "MEMORY_BANK_USER":
				return_val = ENUM_MEMORY_BANK.USER;
				break;
			case "MEMORY_BANK_RESERVED":
				return_val = ENUM_MEMORY_BANK.RESV;
				break;
		}
		LOGGER.log(Level.INFO, "MemoryMatch result : "+return_val);
		return return_val;

	}
	/**
	 * Sets the stop trigger used for a single access operation.
	 * @return the operation result
	 */
	private RFIDResults sendStartStopTriggerCommand(AntennaInfo antennaInfo, boolean restore, int stoptimeout) {
		// Only the stop trigger is set, and the result is always RFID_API_SUCCESS.
		RFIDResults opreationResult = RFIDResults.RFID_API_SUCCESS;
		if(opreationResult == RFIDResults.RFID_API_SUCCESS){
			sendStopTriggerCommand(antennaInfo, restore, stoptimeout);
		}
		return opreationResult;
	}

	private void sendStopTriggerCommand(AntennaInfo antennaInfo, boolean restore, int timeout){
		// With restore set, nothing is cached and restoreTriggers stays as it was.
		if(!restore) {
			Command_SetStopTrigger cmndSetStopTrigger = new Command_SetStopTrigger();
			cmndSetStopTrigger.setStopOnHandHeldTrigger(false);
			cmndSetStopTrigger.setEnableStopOntagcount(false);
			cmndSetStopTrigger.setDisableStopOntagcount(true);
			cmndSetStopTrigger.setStopTagCount(0);
			cmndSetStopTrigger.setEnableStopOnTimeout(true);
			cmndSetStopTrigger.setDisableStopOnTimeout(false);
			cmndSetStopTrigger.setEnableStopOnInventoryCount(false);
			cmndSetStopTrigger.setDisableStoponInventoryCount(true);
			// timeout keeps the single access from running forever
			cmndSetStopTrigger.setStopTimeout(timeout);
			cmndSetStopTrigger.setStopInventoryCount(0);
			cmndSetStopTrigger.setenableStopOnAccessCount(true);
			// Stops after one access attempt or when the timeout expires, whichever comes first.
			cmndSetStopTrigger.setStopAccessCount(1);
			cmndSetStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
			setSendCommand(antennaInfo, cmndSetStopTrigger);
			restoreTriggers = true;
		}

	}
	private void sendStartTriggerCommand(AntennaInfo antennaInfo, boolean restore){
		if(!restore) {
			Command_SetStartTrigger cmndSetStartTrigger = new Command_SetStartTrigger();
			cmndSetStartTrigger.setStartDelay(0);
			cmndSetStartTrigger.setNoRepeat(true);
			cmndSetStartTrigger.setRepeat(false);// mutually excluded
			cmndSetStartTrigger.setIgnoreHandHeldTrigger(true);
			cmndSetStartTrigger.setStartOnHandHeldTrigger(false);
			setSendCommand(antennaInfo, cmndSetStartTrigger);
			restoreTriggers = true;
		}

	}


	private RFIDResults setAccessPrefilter(AntennaInfo antennaInfo, String tagId, boolean storeRestore, boolean isTID_MEM) {
		LOGGER.log(Level.INFO, "setAccessPrefilter");
		RFIDResults cmndstatus = RFIDResults.RFID_API_SUCCESS;
		RFIDResults opreationResult = RFIDResults.RFID_API_SUCCESS;
		if (storeRestore) {
			cmndstatus = opreationResult;
			if (cmndstatus == RFIDResults.RFID_API_SUCCESS) {
				Command_SetSelectRecords cmndSetSelectRecords = new Command_SetSelectRecords();
				Param_SelectRecord[] selectRecord = new Param_SelectRecord[1];
				cmndSetSelectRecords.SelectRecord = selectRecord;
				if(cmndstatus == RFIDResults.RFID_API_SUCCESS) {
					// select record matching the tag ID
					Param_SelectRecord selectRecordInfo = new Param_SelectRecord();
					selectRecordInfo.setMatchPattern((byte[])Util.ParseArrayFromString(tagId,"byteArray", "HEX"));
					// Match length is in bits, four per hex character; an 8-character tag ID such
					// as "A1B2C3D4" gives a 32-bit match.
					selectRecordInfo.setMatchLength((short) (tagId.length() * 4));
					// Under EPC Gen2, bits 0-31 of the EPC bank hold the CRC and PC words, so the
					// EPC itself starts at bit 32.
					selectRecordInfo.setMaskStartPos((short) 32);
					selectRecordInfo.setMaskBank(ENUM_MEMORY_BANK.EPC);
					if (isTID_MEM) {
						// match against the TID bank from its start
						selectRecordInfo.setMaskStartPos((short) 0);
						selectRecordInfo.setMaskBank(ENUM_MEMORY_BANK.TID);
					}

					selectRecordInfo.setTarget(ENUM_TARGET.SESSION_S0);
					// Matching tags go to inventoried state B in S0, and non-matching ones to A;
					// the query below targets B.
					selectRecordInfo.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
					cmndSetSelectRecords.SelectRecord = new Param_SelectRecord[1];
					cmndSetSelectRecords.SelectRecord[0] = selectRecordInfo;
					setSendCommand(antennaInfo, cmndSetSelectRecords);
					prefilterCheck = true;
					// query session S0 with target B so only the selected tag is inventoried
					Command_SetQueryParams cmndSetQueryParams = new Command_SetQueryParams();
					cmndSetQueryParams.setQuerySession(ENUM_SESSION.SESSION_S0);
					cmndSetQueryParams.setQueryTarget(ENUM_STATE.STATE_B);
					setSendCommand(antennaInfo, cmndSetQueryParams);
				}
			}
		} else {
			Command_SetMode cmndSetMode = new Command_SetMode();
			cmndSetMode.setReaderMode(mSetModeCache.getSetModeObjectALL());
		}
		// Always reports success, whichever branch ran.
		return RFIDResults.RFID_API_SUCCESS;
	}

	// Stores the command's settings in the set mode cache instead of sending it to the reader
	private void setSendCommand(AntennaInfo antennaInfo, Command cmnd) {
		try {
			// Command types are compared by their string names; types not listed here are not
			// cached.
			if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETSELECTRECORDS.toString())) {
				Command_SetSelectRecords commandSetSelectRecords = (Command_SetSelectRecords) cmnd;
				mSetModeCache.setSelectRecords(antennaInfo, new JSONObject(commandSetSelectRecords.ToJsonString()).getJSONArray("selects"));
			} else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETQUERYPARAMS.toString())) {
				Command_SetQueryParams commandSetQueryParams = (Command_SetQueryParams) cmnd;
				mSetModeCache.setQuery(antennaInfo, new JSONObject(commandSetQueryParams.ToJsonString()).getJSONArray("query").getJSONObject(0));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_READ.toString())) {
				Command_Read commandRead = (Command_Read) cmnd;
				mSetModeCache.setAccesses(antennaInfo,new JSONObject(commandRead.ToJsonString()));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETACCESSCRITERIA.toString())) {
				Command_SetAccessCriteria command_SetAccessCriteria = (Command_SetAccessCriteria) cmnd;
				mSetModeCache.setFilter(antennaInfo, new JSONObject(command_SetAccessCriteria.ToJsonString()).getJSONObject("filter"));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER.toString())) {
				Command_SetStopTrigger command_SetStopTrigger = (Command_SetStopTrigger) cmnd;
				mSetModeCache.setRadioStopTrigger(antennaInfo,new JSONObject(command_SetStopTrigger.ToJsonString()));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_WRITE.toString())) {
				Command_Write command_Write = (Command_Write) cmnd;
				mSetModeCache.setAccesses(antennaInfo,new JSONObject(command_Write.ToJsonString()));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_LOCK.toString())) {
				Command_Lock command_lock = (Command_Lock) cmnd;
				mSetModeCache.setAccesses(antennaInfo,new JSONObject(command_lock.ToJsonString()));
			}else if(cmnd.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_KILL.toString())) {
				Command_Kill command_kill = (Command_Kill) cmnd;
				mSetModeCache.setAccesses(antennaInfo,new JSONObject(command_kill.ToJsonString()));
			}
		} catch (JSONException e) {
			// JSON errors become unchecked exceptions, so callers get no RFIDResults code for
			// them.
			throw new RuntimeException(e);
		}
	}

}
