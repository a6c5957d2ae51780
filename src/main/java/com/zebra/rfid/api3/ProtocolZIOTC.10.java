package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpiState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_SetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_UpdateFirmware;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract {


    /**
     * GetGPIState and GetGPOState read port counts from this, so it has to be set before either is
     * called.
     */
    private ReaderCapabilities reader_Caps;
    private ERROR_INFO errorInfo;
    private ZIOTCHelper mZIOTCHelper;
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Tag data uses a queue bounded at 1000 entries, while status and event queues are unbounded.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(1000);
    /**
     * Shared by all API calls: at most one command and its status wait run at a time.
     */
    private AtomicBoolean APILock = new AtomicBoolean(false);
    private SetModeCache mSetModeCache = new SetModeCache(8);


    /**
     * Reports the state of one GPI port in state[0]; gpiState is not written.
     */
    @Override
    public RFIDResults GetGPIState(int readerHandle, int portNumber, boolean[] gpiState, GPI_PORT_STATE[] state) {

        LOGGER.log(Level.INFO, "GetGPIState");
        int numGPIPins = reader_Caps.m_nNumGPIPorts;
        // Ports are numbered from 1, so the valid range is 1..numGPIPins; with 4 ports, 0 and 5
        // are both rejected before any command is sent.
        if ((portNumber <= 0) || (portNumber > numGPIPins )) {
            LOGGER.log(Level.WARNING, "port: " + portNumber + " is out of range .numGPIPins =  " + numGPIPins);
            logError(RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, "port: " + portNumber + " is out of range .numGPIPins =  " + numGPIPins);
            return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        if (lockApi()) {
            try {
                ZIOTCHelper.supportedRegions.clear();
                Command_GetGpiState command_getGpiState = new Command_GetGpiState();
                sendCommand(command_getGpiState);
                RFIDResults rfidResults = GetStatus("GetGpiState", null);
                // The output array is written only on success; on failure the caller's element
                // keeps its previous value.
                if (rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {

                    // Ports are Integer keys in the response map. Objects.equals treats a missing
                    // entry the same as any non-HIGH value, so the state becomes LOW.
                    if (Objects.equals(ZIOTCHelper.responseGpiState.GpiState.get(Integer.valueOf(portNumber)), "HIGH"))
                        state[0] = GPI_PORT_STATE.GPI_PORT_STATE_HIGH;
                    else
                        state[0] = GPI_PORT_STATE.GPI_PORT_STATE_LOW;

                } else {
                    logError(rfidResults, "GetGPIState failed");
                }
                return rfidResults;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                // Releasing in finally frees the lock on every path, including the IOException
                // return.
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetGPIState");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetGPOState(int readerHandle, int portNumber, boolean[] gpoState) {
        int numGPOPins = reader_Caps.m_nNumGPOPorts;
        // The same 1-based range check as for GPI ports, against the GPO port count.
        if ((portNumber <= 0) || (portNumber > numGPOPins)) {
            LOGGER.log(Level.WARNING, "port: " + portNumber + " is out of range .numGPOPins =  " + numGPOPins);
            logError(RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, "port: " + portNumber + " is out of range .numGPOPins =  " + numGPOPins);
            return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        if (lockApi()) {
            try {
                Command_GetGpoState command_getGpoState = new Command_GetGpoState();
                sendCommand(command_getGpoState);
                RFIDResults rfidResults = this.GetStatus("GetGpoState", null);
                if (rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // The int port is boxed to an Integer key for the lookup; only the exact
                    // string HIGH counts as set.
                    if (ZIOTCHelper.responseGpoState.GpoState.get(portNumber).equals("HIGH"))
                        gpoState[0] = true;
                    else
                        gpoState[0] = false;
                } else {
                    logError(rfidResults, "GetGPOState failed");
                }
                return rfidResults;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetGPOState");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * The port number is passed to the reader without a range check, unlike the two get methods.
     */
    @Override
    public RFIDResults SetGPOState(int readerHandle, int portNumber, boolean gpoState) {
        if (lockApi()) {
            try {
                Command_SetGpoState command_setGpoState = new Command_SetGpoState();
                command_setGpoState.setGpo_state(gpoState);
                command_setGpoState.setPort(portNumber);
                sendCommand(command_setGpoState);
                return this.GetStatus("SetGpoState", null);
            } catch (IOException e) {
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending SetGPOState");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in SetGPOState");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults EnableGPIPort(int readerHandle, int portNumber, boolean gpiEnable) {
        // Unlike the other unsupported operations below, this one also records the error.
        logError(RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "Function Not supported");
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveLlrpConfig(int readerHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveLlrpConfigStatus(boolean pSaveStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * The user-app operations do nothing and always return 0.
     */
    @Override
    protected int InstallUserApp(int readerHandleManagementHandle, String localPath) {
        return 0;
    }

    @Override
    protected int UninstallUserApp(int readerHandleManagementHandle, String appName) {
        return 0;
    }

    @Override
    protected int StartUserApp(int readerHandleManagementHandle, String appName) {
        return 0;
    }

    @Override
    protected int StopUserApp(int readerHandleManagementHandle, String appName) {
        return 0;
    }

    @Override
    protected int GetCurrentUserAppRunStatus(int readerHandleManagementHandle, String appName, RUN_STATUS runStatus) {
        return 0;
    }

    @Override
    protected int SetAutoStartUserApp(int readerHandleManagementHandle, String appName, boolean enable) {
        return 0;
    }

    @Override
    protected RFIDResults GetReadPointStatus(int readerHandleManagementHandle, short antennaID, READPOINT_STATUS[] readpointStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults EnableReadPoint(int readerHandleManagementHandle, short antennaID, READPOINT_STATUS readpointStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetAntennaMode(int readerHandleManagementHandle, int[] antennaMode) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults getwifi_config(String state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ExportProfileToReaderUri(int readerHandleManagementHandle, Uri uri, Context context, String profileName, boolean activation) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults importProfileFromUri(int readerHandleManagementHandle, Context context, String profileName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults UpdateSoftware(int readerHandleManagementHandle, SoftwareUpdateInfo softwareUpdateInfo, Context context, List<Uri> uriList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setChargeTerminalEnable(boolean enable) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults getChargeTerminalState(String[] state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderPowerState(int readerHandle, READER_POWER_STATE[] powerState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderPowerState(int readerHandle, READER_POWER_STATE powerState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults PerformMultiTagLocationing(int readerHandle, TagPatternBase[] tagPatternFilters, MultiLocateParams multiLocateParams, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetUserFeedback(int m_hReaderHandle, int profile) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetBatteryHealth(int m_hReaderHandle, Integer[] state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetFriendlyName(String name) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetFriendlyName(String[] name) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetCradleStatus(String cradleState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetBatteryStats(BatteryStatistics bStats) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");

    /**
     * Builds the helper over the three response queues, so it must run before any command whose
     * reply arrives through them; the return value is always null.
     */
    @Override
    public RFIDResults initProtocol(BlockingQueue<String> btData) {
        mZIOTCHelper = new ZIOTCHelper(btData, responseStatusMessages, responseEvent,responseTagDataMessages);
        return null;
    }

    @Override
    public RFIDResults Connect(String hostName, int port, String password) {
        if (lockApi()) {
            try {

                API3TransportWrapper.Connect(hostName, port,password);

                RFIDResults results = GetStatus("Connect", null);

                // A null status is reported to the caller as a send error.
                if (results == null){
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {

                    try {
                        // This runs while the API lock from this method is still held, and is
                        // reached only after the reader reported success.
                        Connect(new URI("").toString(), 0);
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }
                    return RFIDResults.RFID_API_SUCCESS;
                } else {
                    // Any status other than success, whatever its value, is reported as a host
                    // security key error.
                    logError(RFIDResults.RFID_HOST_SECURITY_KEY_ERROR, "");
                    return RFIDResults.RFID_HOST_SECURITY_KEY_ERROR;
                }
            } finally {
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in Connect");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }


    @Override
    public JSONObject getMode() {
        return mSetModeCache.getSetModeObjectALL();
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE operatingMode) {
        mSetModeCache.setOperatingMode(operatingMode);
    }

    @Override
    public void setInventoryModeSettings(String unit, int value) {
        mSetModeCache.setInventoryModeSettings(unit,value);
    }

    @Override
    public void setportalModeSettings(int port, String signal, int stopInterval) {
        mSetModeCache.setportalModeSettings(port, signal, stopInterval);
    }


    @Override
    public RFIDResults UpdateFirmware(String path, String ip) {
        if (lockApi()) {
            try {
                Command_UpdateFirmware command_updateFirmware = new Command_UpdateFirmware();
                command_updateFirmware.setPath(path);
                command_updateFirmware.setIp(ip);
                sendCommand(command_updateFirmware);
                return GetStatus("UpdateFirmware", null);
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        }
        {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in UpdateFirmware");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Waits at most 3000 ms for the next status message; returns null on timeout or on interrupt.
     * Each call consumes one message, so every command needs exactly one matching read.
     */
    private IMsg GetResponseDataReceived(String message) {
        int TIME_OUT = 3000;
        try {
            return responseStatusMessages.poll(TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
            return null;
        }
    }

    /**
     * Synchronized so that serialized commands from different threads are written whole, one after
     * another, and never interleaved.
     */
    private synchronized void sendCommand(Command cmd) throws IOException {
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(cmd));
    }


    /**
     * This is a try-lock that never waits: a call made while another API call is in progress fails
     * at once with RFID_API_LOCK_ACQUIRE_FAILURE instead of queueing.
     */
    private synchronized Boolean lockApi() {
        if (APILock.compareAndSet(false, true)) {
            return true;
        } else {
            return false;
        }

    }

    private synchronized void unLockApi() {
        APILock.set(false);
    }


    /**
     * Each call replaces the stored error, so only the most recent one is kept.
     */
    private void logError(RFIDResults error, String errorMessage) {
        LOGGER.log(Level.INFO, "logError " + error + " " + errorMessage);
        this.errorInfo = new ERROR_INFO();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        this.errorInfo.errorTimeStamp = new SYSTEMTIME((short) 1, (short) 2, (short) 5, (short) 7, (short) 10, (short) 12, (short) 13, (short) 14);
        this.errorInfo.enumRfidStatusCode = error.getValue();
        this.errorInfo.rfidStatusCode = error;
        this.errorInfo.statusDesc = error.toString();
        this.errorInfo.vendorMessage = errorMessage;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
