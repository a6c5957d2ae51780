package com.zebra.rfid.api3;

import android.util.Log;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedStandardList;
import com.zebra.rfid.ZIOTC_SDK.Command_GetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_GetReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * Static, so the flag is shared by every instance. It is set whenever a select record is
     * cached and cleared by any delete, even when other filters remain cached.
     */
    private static boolean prefilterCheck = false;
    /**
     * Filter and singulation calls in this class only update this cache. Nothing is written to the
     * reader by AddPreFilter or DeletePreFilter.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private ERROR_INFO errorInfo;

    @Override
    protected RFIDResults GetDeviceStatus(DeviceStatus deviceStatus) {
        if (lockApi()) {
            ZIOTCHelper.readerStatus.clear();
            try {
                sendCommand(new Command_GetReaderStatus());
                RFIDResults result = GetStatus("GetStatus", null);
                if (!result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(result, "GetDeviceStatus failed");
                    return result;
                }
                // Without numAntennasSupported, deviceStatus is left untouched but success is
                // still returned.
                if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                    // The value must be a decimal integer. A NumberFormatException is not caught
                    // here.
                    deviceStatus.numOfAntennas = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                    // Antennas are numbered from 1. A count of 4 reads keys Antenna_1 through
                    // Antenna_4.
                    for (int i = 1; i <= deviceStatus.numOfAntennas; i++) {
                        deviceStatus.antennaStatus.put(i, ZIOTCHelper.readerStatus.get("Antenna_" + i));
                    }
                    deviceStatus.radioActivity = ZIOTCHelper.readerStatus.get("radioActivity");
                    deviceStatus.temperature = ZIOTCHelper.readerStatus.get("temperature");
                    deviceStatus.powerNegotiation = ZIOTCHelper.readerStatus.get("powerNegotiation");
                    deviceStatus.powerSource = ZIOTCHelper.readerStatus.get("powerSource");
                    deviceStatus.radioConnection = ZIOTCHelper.readerStatus.get("radioConnection");
                    deviceStatus.systemTime = ZIOTCHelper.readerStatus.get("systemTime");
                    deviceStatus.uptime = ZIOTCHelper.readerStatus.get("uptime");
                }
                return RFIDResults.RFID_API_SUCCESS;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        }
        // Reached only when the lock could not be taken. No command was sent.
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetDeviceStatus");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
    }

    @Override
    protected RFIDResults GetDeviceStatus(int readerHandle, boolean battery, boolean power, boolean temperature, boolean onCradle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected String GetDefaultProfile() {
        return null;
    }

    @Override
    protected String GetRfidProfile() {
        return null;
    }

    @Override
    protected boolean SetRfidProfile(String profileName) {
        return false;
    }

    @Override
    public int AddPreFilter(int readerID, PRE_FILTER[] preFilter, Antennas.SingulationControl control) {
        AntennaInfo antennaInfo = new AntennaInfo();
        short[] aid = new short[preFilter.length];
        // number of pre-filters per antenna
        HashMap<Short, Integer> aidMap = new HashMap<>();
        for (int i = 0; i < preFilter.length; i++) {
            if (aidMap.containsKey(preFilter[i].antennaID)) {
                int var = aidMap.get(preFilter[i].antennaID);
                aidMap.put(preFilter[i].antennaID, var + 1);
            } else {
                aidMap.put(preFilter[i].antennaID, 1);
                // Only the first occurrence of each antenna fills its slot, and the other slots
                // stay 0. Antennas 1, 2, 1 give aid = {1, 2, 0}, and that array feeds the query
                // settings below.
                aid[i] = preFilter[i].antennaID;
            }
        }
        antennaInfo.setAntennaID(aid);
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                // HashMap order is unspecified, so antennas are cached in no particular order.
                // Each antenna's entry is independent of the others.
                for (Map.Entry<Short, Integer> mapElement : aidMap.entrySet()) {
                    Command_SetSelectRecords sentCommand = new Command_SetSelectRecords();
                    int nuOfPreFilters = mapElement.getValue();
                    Log.d("Prefilter", "No if prefilter " + nuOfPreFilters);
                    short antennaid = mapElement.getKey();
                    // Sized from the count for this antenna, so the loop below fills exactly every
                    // slot.
                    sentCommand.SelectRecord = new Param_SelectRecord[nuOfPreFilters];
                    int j = 0;
                    for (PRE_FILTER prf : preFilter) {
                        if (prf.antennaID == antennaid) {
                            sentCommand.SelectRecord[j] = createSelectRecord(prf);
                            j++;
                        }
                    }
                    prefilterCheck = true;
                    mSetModeCache.setSelectRecords(antennaid, new JSONObject(sentCommand.ToJsonString()));
                }
                // A null control leaves the cached query settings unchanged.
                if (control != null) {
                    mSetModeCache.setQuery(antennaInfo, new JSONObject(GetCommandSingulationControl(control).ToJsonString()));
                }
            } catch (JSONException ignored) {
                return RFIDResults.RFID_COMM_SEND_ERROR.getValue();
            } finally {
                unLockApi();
            }
            return RFIDResults.RFID_API_SUCCESS.getValue();
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE.getValue();
    }

    @Override
    public int AddPreFilter(int readerID,short antenna, PRE_FILTER preFilter, int[] filterIndex) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                Command_SetSelectRecords sentCommand = new Command_SetSelectRecords();
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    if (preFilter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                        Param_SelectRecord record = createSelectRecord(preFilter);
                        int nuOfPreFilters = 0;
                        Command_SetSelectRecords commandSet = new Command_SetSelectRecords();
                        if (sentCommand.SelectRecord != null) {
                            nuOfPreFilters = sentCommand.SelectRecord.length;
                        }
                        if (nuOfPreFilters == 4) {
                            logError(RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED, "Exceeded maximum number of filters");
                            return RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED.getValue();
                        }
                        int preFilterIndex = -1;
                        if (preFilterIndex > -1) {
                            commandSet.SelectRecord = new Param_SelectRecord[nuOfPreFilters];
                            commandSet.SelectRecord = sentCommand.SelectRecord.clone();
                            commandSet.SelectRecord[preFilterIndex] = record;
                            filterIndex[0] = nuOfPreFilters - 1;
                        } else {
                            commandSet.SelectRecord = new Param_SelectRecord[nuOfPreFilters + 1];
                            int i = 0;
                            while (i < nuOfPreFilters) {
                                commandSet.SelectRecord[i] = sentCommand.SelectRecord[i];
                                i++;
                            }
                            commandSet.SelectRecord[i] = record;
                            // The new record sits after the existing nuOfPreFilters records, so
                            // its index equals that count.
                            filterIndex[0] = nuOfPreFilters;
                        }
                        prefilterCheck = true;
                        mSetModeCache.setSelectRecords(antenna,new JSONObject(commandSet.ToJsonString()));
                    } else {
                        // Any action other than state-aware is rejected with a parameter error,
                        // and nothing is cached.
                        if (preFilter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {
                            logError(RFIDResults.RFID_API_PARAM_ERROR, "StateUnAware filter action not supported");
                        } else {
                            logError(RFIDResults.RFID_API_PARAM_ERROR, "StateAware filter action not set");
                        }
                        return RFIDResults.RFID_API_PARAM_ERROR.getValue();
                    }
                }
                return result.getValue();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            } finally {
                unLockApi();
            }
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE.getValue();
    }

    @Override
    public int DeletePreFilter(int readerID, short antennaID, int preFilterIndex) {
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                mSetModeCache.delPrefilter(antennaID, preFilterIndex);
                prefilterCheck = false;
                return RFIDResults.RFID_API_SUCCESS.getValue();
            } finally {
                unLockApi();
            }
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in DeletePreFilter");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE.getValue();
    }

    /**
     * Builds one select record from a filter. The pattern is converted to a nibble array, and the
     * match length is the pattern's bit count. A memory bank outside the four listed leaves the
     * mask bank unset.
     */
    private Param_SelectRecord createSelectRecord(PRE_FILTER preFilter) {
        Param_SelectRecord record = new Param_SelectRecord();
        record.setMatchPattern((byte[]) Util.ConvertArrayToNibbleArray(preFilter.tagPattern));
        record.setMatchLength(preFilter.tagPatternBitCount);
        if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_EPC) {
            record.setMaskBank(ENUM_MEMORY_BANK.EPC);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_USER) {
            record.setMaskBank(ENUM_MEMORY_BANK.USER);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_TID) {
            record.setMaskBank(ENUM_MEMORY_BANK.TID);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_RESERVED) {
            record.setMaskBank(ENUM_MEMORY_BANK.RESV);
        }
        record.setMaskStartPos(preFilter.bitOffset);
        // state aware action and target are mapped by their ordinal values
        int filterAction = preFilter.filterActionParams.stateAwareParams.stateAwareAction.ordinal;
        // Ordinals outside 0 to 7 leave setAction uncalled, so the record keeps whatever action it
        // was created with.
        switch (filterAction) {
            case 0:
                record.setAction(ENUM_ACTION.INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL);
                break;
            case 1:
                record.setAction(ENUM_ACTION.INV_A_OR_ASRT_SL);
                break;
            case 2:
                record.setAction(ENUM_ACTION.NOT_INV_B_OR_NOT_DSRT_SL);
                break;
            case 3:
                record.setAction(ENUM_ACTION.INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL);
                break;
            case 4:
                record.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
                break;
            case 5:
                record.setAction(ENUM_ACTION.INV_B_OR_DSRT_SL);
                break;
            case 6:
                record.setAction(ENUM_ACTION.NOT_INV_A_OR_NOT_ASRT_SL);
                break;
            case 7:
                record.setAction(ENUM_ACTION.NOT_INV_A2BB2A_OR_NOT_NEG_SL);
                break;
            default:
                break;
        }
        int target = preFilter.filterActionParams.stateAwareParams.target.ordinal;
        // Ordinals outside 0 to 4 leave setTarget uncalled.
        switch (target) {
            case 0:
                record.setTarget(ENUM_TARGET.SL_FLAG);
                break;
            case 1:
                record.setTarget(ENUM_TARGET.SESSION_S0);
                break;
            case 2:
                record.setTarget(ENUM_TARGET.SESSION_S1);
                break;
            case 3:
                record.setTarget(ENUM_TARGET.SESSION_S2);
                break;
            case 4:
                record.setTarget(ENUM_TARGET.SESSION_S3);
                break;
            default:
                break;
        }
        // Ordinal 1 selects no-truncate and ordinal 2 selects truncate. Any other ordinal,
        // including 0, sets neither flag.
        switch (preFilter.truncateAction.ordinal) {
            case 1:
                record.setNoTruncate(true);
                record.setDoTruncate(false);
                break;
            case 2:
                record.setNoTruncate(false);
                record.setDoTruncate(true);
                break;
            default:
                break;
        }
        return record;
    }

    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl singulationControl) {
        Command_SetQueryParams queryParams = new Command_SetQueryParams();
        queryParams.setPopulation(singulationControl.getTagPopulation());
        // SL flag values 0, 1 and 2 map to asserted, deasserted and all. Any other value leaves
        // the query select unset.
        switch (singulationControl.Action.getSLFlag().getValue()) {
            case 0:
                queryParams.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_ASSERTED);
                break;
            case 1:
                queryParams.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_DEASSERTED);
                break;
            case 2:
                queryParams.setQuerySelect(ENUM_SL_FLAG.SL_ALL);
                break;
            default:
                break;
        }
        // Session and inventory state are looked up by their numeric value as a string, e.g. value
        // 1 becomes getEnum("1").
        queryParams.setQuerySession(ENUM_SESSION.getEnum("" + singulationControl.getSession().getValue()));
        queryParams.setQueryTarget(ENUM_STATE.getEnum("" + singulationControl.Action.getInventoryState().getValue()));
        return queryParams;
    }

    public void getOperatingMode() {
         new Command_GetMode();
    }

    @Override
    public RFIDResults GetLastErrorInfo(int readerHandle, ERROR_INFO error) {
        // No error recorded yet. The caller's object is left untouched.
        if (errorInfo == null) {
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
        error.vendorMessage = errorInfo.vendorMessage;
        error.statusDesc = errorInfo.statusDesc;
        error.rfidStatusCode = errorInfo.rfidStatusCode;
        error.enumRfidStatusCode = errorInfo.enumRfidStatusCode;
        error.errorTimeStamp.Year = errorInfo.errorTimeStamp.Year;
        error.errorTimeStamp.Month = errorInfo.errorTimeStamp.Month;
        error.errorTimeStamp.Day = errorInfo.errorTimeStamp.Day;
        error.errorTimeStamp.DayOfWeek = errorInfo.errorTimeStamp.DayOfWeek;
        error.errorTimeStamp.Hour = errorInfo.errorTimeStamp.Hour;
        error.errorTimeStamp.Minute = errorInfo.errorTimeStamp.Minute;
        error.errorTimeStamp.Second = errorInfo.errorTimeStamp.Second;
        error.errorTimeStamp.Milliseconds = errorInfo.errorTimeStamp.Milliseconds;
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public String GetErrorDescription(RFIDResults result) {
        // Returns the same text whatever result is passed.
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.toString();
    }

    /**
     * Write failures surface as IOException, which the callers turn into RFID_COMM_SEND_ERROR.
     */
    private void sendCommand(COMMAND_TYPE cmd, CONFIG_TYPE cfg) throws IOException {
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(cmd));
    }

    @Override
    public RFIDResults PurgeTags(int readerHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetBatchedTags(int readerHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetDeviceVersionInfo(int readerID, HashMap<String, String> versionInfo) {
        if (lockApi()) {
            try {
                ZIOTCHelper.versionInfo.clear();
                sendCommand(new Command_GetVersionInfo());
                RFIDResults result = GetStatus("GetVersionInfo", null);
                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    versionInfo.putAll(ZIOTCHelper.versionInfo);
                    return RFIDResults.RFID_API_SUCCESS;
                }
                logError(result, "GetDeviceVersionInfo failed");
                return result;
            } catch (IOException e) {
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending getVersion command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetDeviceVersionInfo");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
    }

    @Override
    public RFIDResults GetDllVersionInfo(VERSION_INFO retDllVersionInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ReConnect(String password) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetRegionInfo(int readerId, RegionInfo regionInfo) {
        if (lockApi()) {
            try {
                sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                RFIDResults result = GetStatus("GetAllSupportedStandardList", null);
                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    regionInfo.m_bHoppingConfigurable = ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable;
                    regionInfo.m_SupportedChannels = ZIOTCHelper.regulatoryConfigResponse.SupportedChannels;
                    regionInfo.isChannelSelectable = ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable;
                    regionInfo.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
                    regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                    return RFIDResults.RFID_API_SUCCESS;
                }
                logError(result, "GetRegionInfo failed");
                return result;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetRegionInfo");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
    }

    @Override
    public RFIDResults SetTraceLevel(int readerID, int level) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetLogLevel(int readerId, Level logLevel) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderLog(String logtype, boolean state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderLog(String logtype, boolean state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE value) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults wifi_power(boolean value) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE cmdname, WifiProfile wpaConfigWrite) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE cmdName, ArrayList<WifiProfile> wpaProfileList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE cmdName, HashMap<String, String> wpaStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE cmdName, ArrayList<String> wpaCertList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetWifiScanData(int readerId, WifiScanData scanData) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
}
