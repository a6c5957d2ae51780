package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_NetworkConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ProtocolAbstract class and implements the Reader Management interface functions for devices running ZIOTC firmware
 */
public class ProtocolZIOTC extends ProtocolAbstract {
    // Logger
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * Shared by every instance because it is static. With a capacity of 10, offer() fails and
     * add() throws once 10 items are waiting. DeleteAllPreFilters empties it.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);
    /**
     * Per-instance cache that the report-filter and prefilter methods read and write.
     * SetUniqueTagReport only changes this cache and sends nothing to the reader here.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    /**
     * Static, so one instance resetting it affects all of them. In this class it is only reset, in
     * DeleteAllPreFilters.
     */
    private static boolean prefilterCheck = false;

    /**
     * Operations this firmware does not provide return RFID_READER_FUNCTION_UNSUPPORTED at once.
     * They take no lock and send nothing to the reader.
     */
    @Override
    public RFIDResults SetDHCPEnable() {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetStaticIP(Network_IPConfig obj) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Fills the network configuration of the ethernet (default) or wifi interface.
     *
     * @param networkconfig network configuration to fill
     * @return RFIDResults
     */
    @Override
    public RFIDResults GetNetworkStatus(Network_IPConfig networkconfig) {
        try {
            // A null type defaults to ethernet. The caller's object is changed as a side effect.
            if (networkconfig.getType() == null) {
                networkconfig.setType(NETWORK_CONFIG.ENET);
            }
            // Empties the shared response map before sending, so keys from an earlier reply cannot
            // be mistaken for this one.
            ZIOTCHelper.networkStatusResponse.clear();
            sendCommand(new Command_NetworkConfig());
            RFIDResults result = GetStatus("network", null);
            if (!result.equals(RFIDResults.RFID_API_SUCCESS)) {
                logError(result, "GetNetworkStatus failed");
                return result;
            }
            if (ZIOTCHelper.networkStatusResponse != null) {
                // A key missing from the reply leaves that field of networkconfig as it was, and
                // the method still returns success.
                if (networkconfig.getType().equals(NETWORK_CONFIG.ENET)) {
                    if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_ipaddr")) {
                        networkconfig.setipaddress(ZIOTCHelper.networkStatusResponse.get("eth0_ipaddr"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_gateway")) {
                        networkconfig.setgateway(ZIOTCHelper.networkStatusResponse.get("eth0_gateway"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_dns")) {
                        networkconfig.setdns(ZIOTCHelper.networkStatusResponse.get("eth0_dns"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_netmask")) {
                        networkconfig.setnetmask(ZIOTCHelper.networkStatusResponse.get("eth0_netmask"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_macaddr")) {
                        networkconfig.setMacAddress(ZIOTCHelper.networkStatusResponse.get("eth0_macaddr"));
                    }
                    return RFIDResults.RFID_API_SUCCESS;
                }
                // A type that is neither ENET nor WIFI falls through to the final return. That
                // returns success without filling anything.
                if (networkconfig.getType().equals(NETWORK_CONFIG.WIFI)) {
                    if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_ipaddr")) {
                        networkconfig.setipaddress(ZIOTCHelper.networkStatusResponse.get("mlan0_ipaddr"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_gateway")) {
                        networkconfig.setgateway(ZIOTCHelper.networkStatusResponse.get("mlan0_gateway"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_dns")) {
                        networkconfig.setdns(ZIOTCHelper.networkStatusResponse.get("mlan0_dns"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_netmask")) {
                        networkconfig.setnetmask(ZIOTCHelper.networkStatusResponse.get("mlan0_netmask"));
                    }
                    if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_macaddr")) {
                        networkconfig.setMacAddress(ZIOTCHelper.networkStatusResponse.get("mlan0_macaddr"));
                    }
                    return RFIDResults.RFID_API_SUCCESS;
                }
            }
        } catch (IOException e) {
            // Logged twice: once with the exception for the stack trace, and once through logError
            // with the result code.
            LOGGER.log(Level.WARNING, "IO Error occurred in sending GetNetworkStatus command", e);
            logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending GetNetworkStatus command");
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetDhcpStatus(DhcpStatus obj) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetUniqueTagReport(int hReaderHandle, boolean uniqueTagReport) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        // Every branch that takes the lock releases it in finally, including the early returns
        // inside try.
        if (lockApi()) {
            try {
                JSONObject obj = new JSONObject();
                if (uniqueTagReport) {
                    // 65555 is the marker that GetUniqueTagReport matches exactly, together with
                    // type RADIO_WIDE. Change both methods together, or ENABLE will read back as
                    // DISABLE.
                    obj.put("duration", 65555);
                } else {
                    obj.put("duration", 0);
                }
                obj.put("type", "RADIO_WIDE");

                // Replaces the whole cached filter object. Any earlier "duration" and "type"
                // values are overwritten.
                mSetModeCache.setReportFilter(obj);
            } catch (JSONException e) {
                // A JSON failure is reported as a send error, although nothing was sent.
                result = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in SetUniqueTagReport");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return result;
    }

    /**
     * Reports through p_uniqueTagReports[0] whether unique data tags are reported.
     *
     * @param p_hReaderHandle    Device specific identifier for which the setting to be retrieved
     * @param p_uniqueTagReports UNIQUE_TAG_REPORT_SETTING specifying unique data tags report.
     * @return RFIDResults
     */
    @Override
    public RFIDResults GetUniqueTagReport(int p_hReaderHandle, UNIQUE_TAG_REPORT_SETTING[] p_uniqueTagReports) {

        if (lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_SUCCESS;
            logError(result, "");
            try {
                JSONObject obj = mSetModeCache.getReportFilter();
                // If the cached filter has no "duration" or "type", getInt/getString throw
                // JSONException and the method returns RFID_COMM_SEND_ERROR. The output array is
                // then left unchanged.
                int duration = obj.getInt("duration");
                String type = obj.getString("type");

                // Only the exact pair RADIO_WIDE and 65555 counts as enabled. Any other duration,
                // including 0, reports DISABLE.
                if (type.equals("RADIO_WIDE") && duration == 65555) {
                    // The caller must pass an array with at least one element. Only index 0 is
                    // written.
                    p_uniqueTagReports[0] = UNIQUE_TAG_REPORT_SETTING.ENABLE;
                } else {
                    p_uniqueTagReports[0] = UNIQUE_TAG_REPORT_SETTING.DISABLE;
                }

                LOGGER.log(Level.INFO, "GetUniqueTagReport result : " + result);
                return result;
            } catch (JSONException e) {
                result = RFIDResults.RFID_COMM_SEND_ERROR;
                return result;
            } finally {
                unLockApi();
            }

        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetUniqueTagReport");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults SetTriggerMode(int p_hReaderHandle, ENUM_TRIGGER_MODE triggerMode) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults Reset(int p_hReaderHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ResetConfigToFactoryDefaults(int p_hReaderHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetDefaultConfigurations(int p_hReaderHandle, Antennas.AntennaRfConfig antennaRfConfig, Antennas.SingulationControl singulationControl, TagStorageSettings tagStorageSettings, boolean rstFlag, boolean dpoEnable, SetAttribute[] setAttributes) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * This method deletes all of the pre filters registered
     *
     * @param p_hReaderHandle device specific identifier
     * @return RFIDResults
     */
    @Override
    public RFIDResults DeleteAllPreFilters(int p_hReaderHandle) {

        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        if (lockApi()) {
            logError(result, "");
            try {
                // Clears the static queue, so pending access requests from every instance are
                // discarded, not just this one's.
                accessInfoQ.clear();
                mSetModeCache.delAllPrefilter();

                if (result == RFIDResults.RFID_API_SUCCESS) {
                    prefilterCheck = false;
                }

            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in DeleteAllPreFilters");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }

        return result;
    }

    @Override
    public RFIDResults SetAccessOperationWaitTimeout(int readerHandle, int timeout) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetPhysicalAntennaProperties(int readerHandle, short antennaId, boolean[] isEnabled, int[] antennaGain) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * User Authentication is not supported here.
     *
     * @param readerHandleManagementHandle reader management handle
     * @param userCredentialsInfo          user credentials
     * @param dType                        reader type
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults Login(int[] readerHandleManagementHandle, LoginInfo userCredentialsInfo, READER_TYPE dType) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetTimeZone(int readerHandleManagementHandle, short timeZoneIndex) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetTimeZoneList(int readerHandleManagementHandle, String[] timeZoneList, int[] activeTimeZoneIndex) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetActiveProfile(int readerHandleManagementHandle, String activeProfile) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults DeleteProfile(int readerHandleManagementHandle, String profileName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ExportProfileToReader(int readerHandleManagementHandle, String profileName, String profileType, boolean loadAfterImport) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ImportProfileFromReader(int readerHandleManagementHandle, String profileName, String profileType) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetProfileList(int readerHandleManagementHandle, String[] profileList, int[] activeProfileIndex) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetLocalTime(int readerHandleManagementHandle, SYSTEMTIME time) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetLocalTime(int readerHandleManagementHandle, SYSTEMTIME time) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderInfo(int readerHandleManagementHandle, ReaderInfo readerInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderInfo(int readerHandleManagementHandle, ReaderInfo readerInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults Logout(int readerHandleManagementHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetRegionStandardList(int readerHandleManagementHandle, String regionName, ArrayList<CommunicationStandardInfo> standardList) {
        // Stays success unless GetStatus fails or the send throws IOException, which maps to
        // RFID_COMM_SEND_ERROR.
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_GetRegion reg_cmd = new Command_GetRegion();
                reg_cmd.setregion(regionName);
                sendCommand(reg_cmd);
                // The reply is read from the shared ZIOTCHelper.regulatoryConfigResponse only
                // after this status check succeeds.
                result = GetStatus("GetRegion", null);

                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {

                    Response_RegulatoryConfig regulatoryConfigResponse = ZIOTCHelper.regulatoryConfigResponse;
                    CommunicationStandardInfo communicationStandardObj = new CommunicationStandardInfo();

                    communicationStandardObj.m_sRregionName = regionName;
                    communicationStandardObj.m_sStandardName = regulatoryConfigResponse.StandardName;
                    communicationStandardObj.m_bIsHoppingConfigurable = regulatoryConfigResponse.HoppingConfigurable;

                    String[] channelFrequencyList = regulatoryConfigResponse.SupportedChannels;

                    // Channel arrays are filled only when hopping is configurable and at least one
                    // channel is listed. Otherwise they keep whatever CommunicationStandardInfo
                    // starts with.
                    if (communicationStandardObj.m_bIsHoppingConfigurable) {
                        if (channelFrequencyList.length > 0) {

                            communicationStandardObj.m_ChannelIndexList = new int[channelFrequencyList.length];
                            communicationStandardObj.m_ChannelFrequencyValueList = new int[channelFrequencyList.length];
                            for (int channelIndex = 0; channelIndex < channelFrequencyList.length; channelIndex++) {
                                // Channel indices are 1-based. For example, three supported
                                // channels give indices 1, 2, 3, paired with the frequencies at
                                // positions 0, 1, 2.
                                communicationStandardObj.m_ChannelIndexList[channelIndex] = channelIndex + 1;
                                // Each channel string must be a decimal integer. Otherwise
                                // NumberFormatException leaves the method uncaught; the finally
                                // block still releases the lock.
                                communicationStandardObj.m_ChannelFrequencyValueList[channelIndex] = Integer.parseInt(channelFrequencyList[channelIndex]);
                            }
                        }
                    }
                    // Appends exactly one entry and keeps whatever the caller's list already held.
                    standardList.add(communicationStandardObj);
                } else {
                    logError(result, "GetRegionStandardList failed");
                    return result;
                }
            } catch (IOException e) {
                result = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetRegionStandardList");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return result;
    }

    @Override
    protected RFIDResults GetSupportedRegionList(int readerHandleManagementHandle, ArrayList<String> regionList) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                // Cleared before sending so that only regions from this reply are copied.
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                result = GetStatus("GetAllSupportedRegions", null);

                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Appends to regionList without clearing it, so the caller's existing entries
                    // stay.
                    regionList.addAll(ZIOTCHelper.supportedRegions);
                } else {
                    logError(result, "GetSupportedRegionList failed");
                    return result;
                }
            } catch (IOException e) {
                result = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetSupportedRegionList");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return result;
    }

    @Override
    protected RFIDResults SetActiveRegion(String region, String standard) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetNtpServer(int readerHandleManagementHandle, ArrayList<String> ntpServerList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults SetNtpServer(int readerHandleManagementHandle, String ntpServer) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetActiveRegionStandardInfo(int readerHandleManagementHandle, CommunicationStandardInfo info) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetGPIDebounceTime(int readerHandleManagementHandle, int[] debounceTime, int[] rfu) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults SetGPIDebounceTime(int readerHandleManagementHandle, int debounceTime, int[] rfu) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults SetUserLED(int readerHandleManagementHandle, LedInfo led) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Set cable loss compensation
     */
    @Override
    protected RFIDResults SetCableLossCompensation(int readerHandleManagementHandle, CableLossCompensation[] cableLossCompensationInfo) {
        if (lockApi()) {
            RFIDResults result;
            try {
                Command_SetCableCompensation cmndsetcableloss = new Command_SetCableCompensation();
                cmndsetcableloss.setCableLossCompensation(cableLossCompensationInfo);
                sendCommand(cmndsetcableloss);
                // The status is returned as is. A failure here is not passed to logError, unlike
                // the Get methods.
                result = GetStatus("cableLossCompensation", null);
                return result;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in SetCableLossCompensation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Get cable loss compensation of one antenna
     */
    @Override
    protected RFIDResults GetCableLossCompensation(int antennaID,  CableLossCompensation cableLossCompensationInfo) {
        RFIDResults result;
        // Created before the lock is taken. This is harmless because the command is local to this
        // call.
        Command_GetCableCompensation cmnd_cableloss = new Command_GetCableCompensation();

        if (lockApi()) {
            try {
                // The command carries no antenna ID. The reply holds every antenna, and the one
                // wanted is selected afterwards.
                sendCommand(cmnd_cableloss);
                result = GetStatus("cableLossCompensation", null);
                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Antennas are keyed by their decimal ID. For example, antennaID 2 looks up
                    // key "2". An absent key throws JSONException, which is returned as
                    // RFID_COMM_SEND_ERROR.
                    JSONObject cablelossObject = ZIOTCHelper.mCableLoss.getCableLoss().getJSONObject(Integer.toString(antennaID));
                    // The output object is filled only on this success path. On any error it is
                    // left untouched.
                    cableLossCompensationInfo.setAntennaID(antennaID);
                    cableLossCompensationInfo.setCableLengthInFeet(cablelossObject.getInt("cableLength"));
                    cableLossCompensationInfo.setCableLossPer100Feet(cablelossObject.getInt("cableLossPerHundredFt"));
                } else {
                    logError(result, "GetCableLossCompensation failed");
                    return result;
                }
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } catch (JSONException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetCableLossCompensation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    protected RFIDResults Restart(int readerHandleManagementHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetHealthStatus(int readerHandleManagementHandle, SERVICE_ID serviceId, HEALTH_STATUS[] healthStatus, int[] rfu) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetSystemInfo(int readerHandleManagementHandle, SystemInfo info) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults SetLLRPConnectionConfig(int readerHandleManagementHandle, LLRPConnectionConfig llrpConnConfig) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetLLRPConnectionConfig(int readerHandleManagementHandle, LLRPConnectionConfig llrpConnConfig) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetReaderStats(int readerHandleManagementHandle, short antennaId, ReaderStatistics readerStatistics) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults UpdateSoftware(int readerHandleManagementHandle, SoftwareUpdateInfo softwareInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetUpdateStatus(int readerHandleManagementHandle, UpdateStatus updateProgressInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults SetFrequencySetting(int readerHandleManagementHandle, boolean isOn, int[] channelIndices) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults C1G2SpecificFieldWriteAccessOperation(int p_hReaderHandle, String targetTag, TagAccess.WriteSpecificFieldAccessParams writeSpecificFieldAccessOperationParams, WRITE_FIELD_CODE writeFieldCode, AntennaInfo target_Antenna) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
}
