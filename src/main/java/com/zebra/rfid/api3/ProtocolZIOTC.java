package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_Connect;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private static final int TAG_DATA_CAPACITY = 1000;
    private static final int TAG_DATA_CAPCITY_SINGLEQ = 10;

    /**
     * These queues are static, so they are shared by every instance. Each holds at most 10
     * entries.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg =  new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPCITY_SINGLEQ);
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ =  new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPCITY_SINGLEQ);
    public static BlockingQueue<AccessReqInfo> accessInfoQ =  new ArrayBlockingQueue<AccessReqInfo>(TAG_DATA_CAPCITY_SINGLEQ);
    private ZIOTCHelper mZIOTCHelper;
    private static final String RESPONSE_OK = "200";
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    /**
     * This queue carries mixed objects: an RFID_EVENT_TYPE followed by that event's payload
     * values, consumed by WaitForEventNotification.
     */
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Holds at most 1000 tag reports.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(TAG_DATA_CAPACITY);
    private ReaderCapabilities reader_Caps;
    private AtomicBoolean APILock = new AtomicBoolean(false);
    private static final long POLL_TIMEOUT = 2000;
    private JSONObject accessObject;
    private JSONObject environmentModeObject;
    private JSONObject postFilterObject;
    private JSONArray tagStorageObject;
    private JSONObject radioStopObj;
    private int accessSeqInProgress =1;
    private Object lockEventData = new Object();
    private Integer HHeventData = null;
    private Integer HHeventType = null;
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private WPA_EVENT wpa_event = null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    private boolean restoreTriggers = false;
    private ERROR_INFO errorInfo ;
    private Object stopEventAccess = new Object();
    private boolean stopEventAccessWait = false;
    private INFO_EVENT info_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event = null;
    private HEARTBEAT_EVENT_DATA heartbeat_event;
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    private boolean internalAccessOperation = false;
    private boolean firstStartEvent = false;
    private boolean storeRestore = false;
    public static boolean syncReadWait = false;
    public static boolean syncWriteWait = false;
    public static boolean syncLockWait = false;
    public static boolean syncKillWait = false;
    public static boolean syncBlockWriteWait = false;
    public static boolean syncBlockEraseWait = false;
    public static boolean syncBlockPermaLockWait = false ;
    private static boolean prefilterCheck = false;
    private int accessTimeout = 10;
    private int SINGLE_ACCESS_TIMEOUT = 10;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private SetConfigCache mSetConfigCache = new SetConfigCache();

    public static void statusLedBlink() {

    }

    @Override
    protected  JSONObject SerializeData(Object obj)
    {
        // Builds the envelope the reader expects: the command type, the command name, the command
        // body as a JSON string, and the session token from the last connect.
        JSONObject cmndObject = new JSONObject();
        Command cmd = ((Command)obj);
        try {
            cmndObject.put("command", cmd.getCommandType().toString());
            cmndObject.put("ziotc-command",cmd.getCommand());
            cmndObject.put("payload", cmd.ToJsonString());
            cmndObject.put("token", Response_Connect.token);

        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep the overridden
            // signature.
            throw new RuntimeException(e);
        }

        return cmndObject;
    }

    @Override
    protected Object ParseData(String data) {
        return null;
    }

    @Override
    protected RFIDResults GetStatus(String commandName, Object retCommand) {
        // Takes the next queued response and checks it against the command that was just sent.
        // Callers must send exactly one command before each call, or responses pair with the wrong
        // command.
        Response_Status res = null;
        IMsg msg = GetResponseDataReceived(commandName);
        res = (Response_Status)msg;
            if(msg == null){
                logError(RFIDResults.RFID_API_COMMAND_TIMEOUT, "Response timeout");
                return RFIDResults.RFID_API_COMMAND_TIMEOUT;
            }
            // The match is a case-insensitive substring test, so "abort" matches any response
            // command containing that text. A mismatch is reported the same way as a timeout.
            if(!((res.command).toLowerCase().contains(commandName.toLowerCase()))) {
                LOGGER.log(Level.INFO, "RFIDPROTOZiotc: Command mismatch "+commandName+" size "+responseStatusMessages.size()+
                        " status command "+res.command);
                logError(RFIDResults.RFID_API_COMMAND_TIMEOUT, "Response timeout");
                return RFIDResults.RFID_API_COMMAND_TIMEOUT;
            }
        // Only GETMODE, SETMODE, READ and SETREGION responses are examined further. Every other
        // matched command counts as success whatever its status.
        if (res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETMODE.toString())) {
            // decode getmode response
            mZIOTCHelper.getResponseReaderMode();
            return RFIDResults.RFID_API_SUCCESS;

        }
        else if (res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETMODE.toString())) {
            // return the response status from the Json message
            return decodeZiotcStatus(res);
        }
        else if (res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_READ.toString())) {
            // return the response status from the Json message
            return decodeZiotcStatus(res);
        }
        else if (res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETREGION.toString())) {
            // return the response status from the Json message
            return decodeZiotcStatus(res);
        }
        return RFIDResults.RFID_API_SUCCESS;

    }

    /**
     * A status of exactly "200" is success. Any other status fills errorInfo and must be numeric
     * text, because it is parsed as an int.
     */
    private RFIDResults decodeZiotcStatus(Response_Status status){
        if (status.Status.equals(RESPONSE_OK))
            return RFIDResults.RFID_API_SUCCESS;
        else {
            // set error info
            errorInfo.vendorMessage = status.message;
            errorInfo.statusDesc = status.message;
            errorInfo.rfidStatusCode = RFIDResults.RFID_API_OPTION_NOT_ALLOWED;
            errorInfo.enumRfidStatusCode = Integer.parseInt(status.Status);
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
    }

    @Override
    protected int WaitForEventNotification() throws InterruptedException {
        LOGGER.log(Level.INFO, "WaitForEventNotification");
        try {
            // Each event is queued as its type followed by its payload values in a fixed order, so
            // every branch below must take exactly as many values, in the same order and of the
            // same types, as were queued for that type. Taking one too few or too many shifts
            // every later event.
            RFID_EVENT_TYPE eventType = (RFID_EVENT_TYPE)responseEvent.take();
            // The payload is read and stored under lockEventData so GetEventData never sees a
            // half-filled event. The takes inside block while holding this lock until the payload
            // arrives.
            synchronized (lockEventData) {
                if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                    // A press is stored as 1; any other trigger id is stored as 0.
                    if(responseEvent.take() == ENUM_TRIGGER_ID.TRIGGER_PRESS) {
                        HHeventData = new Integer(1);
                    }
                    else {
                        HHeventData = new Integer(0);
                    }
                    // RFID maps to 0, SCAN to 1 and DUAL to 2. Any other trigger type leaves
                    // HHeventType at its previous value.
                    ENUM_TRIGGER_TYPE entt = (ENUM_TRIGGER_TYPE)responseEvent.take();
                    if(entt == ENUM_TRIGGER_TYPE.TRIGGER_RFID) {
                        HHeventType = new Integer(0);
                    }
                    else if(entt == ENUM_TRIGGER_TYPE.TRIGGER_SCAN){
                        HHeventType = new Integer(1);
                    }
                    else if(entt == ENUM_TRIGGER_TYPE.TRIGGER_DUAL){
                        HHeventType = new Integer(2);
                    }

                }
                else if (eventType == RFID_EVENT_TYPE.BATCH_MODE_EVENT) {
                    BMeventData = new BATCH_MODE_EVENT();
                    BMeventData.setBATCH_MODE(0);
                    // A payload of 1 sets repeat trigger; any other value clears it.
                    if((int)responseEvent.take() == 1) {
                        BMeventData.setRepeatTrigger(true);
                    }
                    else {
                        BMeventData.setRepeatTrigger(false);
                    }
                }
                else if (eventType == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT) {
                    operation_end_summary = new OPERATION_END_SUMMARY();
                    operation_end_summary.setTotalRounds((Integer)responseEvent.take());
                    operation_end_summary.setTotalTags((Integer)responseEvent.take());
                    operation_end_summary.setTotalTimeuS((Long)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.POWER_EVENT) {
                    power_event = new POWER_EVENT();
                    power_event.setCause((String)responseEvent.take());
                    power_event.setVoltage((Float)responseEvent.take());
                    power_event.setCurrent((Float)responseEvent.take());
                    power_event.setPower((Float)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.BATTERY_EVENT) {
                    battery_event = new BATTERY_EVENT();
                    battery_event.setCause((String)responseEvent.take());
                    battery_event.setLevel((Integer)responseEvent.take());
                    battery_event.setCharging((Boolean)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.CRADLE_EVENT) {
                    cradle_event = new CRADLE_EVENT();
                    cradle_event.setCause((String)responseEvent.take());
                    cradle_event.setOnCradle((Boolean)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.WPA_EVENT) {
                    wpa_event = new WPA_EVENT();
                    wpa_event.setType((String)responseEvent.take());
                    // The SSID is optional and is taken only if a value is already queued.
                    // Blocking here would otherwise consume the type of the next event.
                    if(!responseEvent.isEmpty()) {
                        wpa_event.setssid((String)responseEvent.take());
                    }
                }
                else if (eventType == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT) {
                    temperature_event = new TEMPERATURE_ALARM_DATA();
                    temperature_event.setCause((String)responseEvent.take());
                    temperature_event.setAmbientTemp((Integer)responseEvent.take());
                    temperature_event.setPATemp((Integer)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT) {
                    // The flag is set before notify so a thread that checks it before waiting on
                    // stopEventAccess still sees the stop.
                    if(restoreTriggers) {
                        synchronized (stopEventAccess) {
                            stopEventAccessWait = true;
                            stopEventAccess.notify();
                        }
                    }
                }
                else if (eventType == RFID_EVENT_TYPE.INFO_EVENT) {
                    info_event = new INFO_EVENT();
                    info_event.setCause((String)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.DISCONNECTION_EVENT) {
                    disconnect_event = new DISCONNECTION_EVENT_DATA();
                    disconnect_event.setreadername((String)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                    firmwareupdate_event = new FIRMWARE_UPDATE_EVENT_DATA();
                    firmwareupdate_event.setStatus((String)responseEvent.take());
                    firmwareupdate_event.setImageDownloadProgress((Integer)responseEvent.take());
                    firmwareupdate_event.setOverallUpdateProgress((Integer)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.HEARTBEAT_EVENT) {
                    heartbeat_event = new HEARTBEAT_EVENT_DATA();
                    heartbeat_event.setStatus((JSONObject)responseEvent.take());
                }

                // During an internal access operation, start and stop events are hidden from the
                // caller. Only the first start event is passed on, and the rest are reported as
                // INVALID_NO_EVENT.
                if(internalAccessOperation) {
                    if (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT ||
                            eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT) {
                        if (firstStartEvent && eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT) {
                            // only the first start event is passed on
                            firstStartEvent = false;
                        } else {
                            return RFID_EVENT_TYPE.INVALID_NO_EVENT.getValue();
                        }
                    }
                }
            }
            LOGGER.log(Level.INFO, "eventType value : " + eventType.getValue());
            return eventType.getValue();
        }catch (InterruptedException e) {
            LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
            throw e;
        }
    }

    @Override
    public void DataFromTransport(String Data) {

    }

    @Override
    public void NotificationsFromTransport(String notify, String data) {

    }

    @Override
    protected RFIDResults PerformInventory(int readerHandle, PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo)
    {

        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // The API lock is held for the whole set-mode and inventory exchange and is released in
        // finally on every path.
        if (lockApi() == true){
            try {
                // With no antenna given, inventory runs on antenna 1 only.
                if (antennaInfo == null || antennaInfo.getAntennaID() == null) {
                    antennaInfo = new AntennaInfo();
                    short[] aid = {1};
                    antennaInfo.setAntennaID(aid);
                }
                JSONObject readerMode;
                //single access queue  clear the existing values
                accessInfoQ.clear();
                short[] antennalList = antennaInfo.getAntennaID();
                mSetModeCache.setPostFilter(postFilter);
                mSetModeCache.setTriggerInfo(triggerInfo);
                if (antennaInfo != null) {
                    readerMode = mSetModeCache.getMergedJSONObject(antennalList);
                } else
                    readerMode = mSetModeCache.getSetModeObject(1).getJSONObject();

                // setMode doesn't take the filter and the accesses, remove them
                readerMode.remove("filter");
                readerMode.remove("accesses");

                Command_SetMode mode = new Command_SetMode();
                mode.setReaderMode(readerMode);
                sendCommand(mode);
                // Inventory is started only after the reader accepts the mode. Otherwise the
                // set-mode result is returned and no inventory command is sent.
                RFIDResults rInvResult = GetStatus("Setmode", null);
                if(rInvResult != RFIDResults.RFID_API_SUCCESS)
                    return rInvResult;
                sendCommand(new Command_Inventory());
                results = GetStatus("Inventory", null);

            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }

        } else
        {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in performInventory");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return results;
    }

    /**
     * Sends abort and discards the result. A send failure is ignored, and this overload never
     * touches the API lock.
     */
    protected void StopInventory()
    {
        try {
            sendCommand(new Command_abort());
            GetStatus("abort", null);
        } catch (IOException e) {
            return;
        }
    }

    @Override
    protected RFIDResults StopInventory(int readerHandle) {
        // Releases the API lock on every outcome, including a send failure, so a stop ends any
        // operation that took the lock.
        try {
            sendCommand(new Command_abort());
            return GetStatus("abort", null);
        } catch (IOException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
        finally {
            unLockApi();
        }
    }

    @Override
    protected RFIDResults StopAccess(int readerHandle) {
        return null;
    }

    @Override
    protected RFIDResults PerformBrandCheck(int readerHandle, String brandID, int epcLength) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected String SetAccess(Object obj) {
        return null;
    }

    @Override
    protected int RegisterEventNotification(int readerHandle, RFID_EVENT_TYPE eventType, int eventHandle) {
        return 0;
    }

    @Override
    protected int DeregisterEventNotification(int readerHandle, RFID_EVENT_TYPE eventType) {
        return 0;
    }

    @Override
    protected RFIDResults GetEventData(int readerHandle, RFID_EVENT_TYPE eventType, Object eventData) {

        RFIDResults result = RFIDResults.RFID_API_UNKNOWN_ERROR;
        // Only firmware update events are copied out. Every other type, and a firmware event that
        // has not arrived yet, yields RFID_API_UNKNOWN_ERROR.
        synchronized (lockEventData)
        {
            if (eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                if(firmwareupdate_event != null)
                {
                    // eventData must be an IEvents.FirmwareUpdateEvent for this type, or the cast
                    // throws ClassCastException.
                    IEvents.FirmwareUpdateEvent firmwareUpdateEvent = (IEvents.FirmwareUpdateEvent) eventData;
                    firmwareUpdateEvent.setStatus(firmwareupdate_event.getStatus());
                    firmwareUpdateEvent.setImageDownloadProgress(firmwareupdate_event.getImageDownloadProgress());
                    firmwareUpdateEvent.setOverallUpdateProgress(firmwareupdate_event.getOverallUpdateProgress());
                    wpa_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            }
        }
        LOGGER.log(Level.INFO, "GetEventData result : " + result + " eventType " + eventType);
        return result;
    }

    @Override
    protected RFIDResults UpdateReaderCaps(int readerHandle, ReaderCapabilities readerCaps) {
        // Capabilities are refreshed by reading them again through GetReaderCaps.
        return GetReaderCaps(readerHandle, readerCaps);
    }
}
