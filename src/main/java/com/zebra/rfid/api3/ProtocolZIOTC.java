/*
 * Translates the reader API into JSON commands for a reader running ZIOTC firmware, and turns the
 * reader's replies back into API results. SerializeData wraps each command with its type, payload
 * and session token before it goes to the transport. GetStatus then takes the next reply from a
 * status queue that ZIOTCHelper, built in initProtocol, fills alongside event and tag-report
 * queues. Many configuration calls only edit the per-antenna SetModeCache; the cache reaches the
 * reader when PerformInventory, sendCustomsetConfig or an access operation merges it into a
 * SetMode command. Single access operations save the user's settings, cache a tag filter, an
 * access-count stop trigger and the access, run one inventory, wait on a static queue for the
 * tag's report, and restore the saved settings. Most public calls take a non-blocking flag, so a
 * call made while another holds it fails with RFID_API_LOCK_ACQUIRE_FAILURE instead of waiting.
 */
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
import android.util.Log;
import com.zebra.rfid.ZIOTC_SDK.Command_Connect;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedStandardList;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpiState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_GetReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import java.util.concurrent.TimeUnit;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockErase;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockPermaLock;
import com.zebra.rfid.ZIOTC_SDK.Param_Accesscriteria;
import java.util.Arrays;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.rfid.ZIOTC_SDK.Response_StartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_StopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetRegulatory;
import com.zebra.rfid.ZIOTC_SDK.Response_AntennaRFConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SelectRecords;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;
import java.util.HashMap;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import java.util.Map;
import com.zebra.rfid.ZIOTC_SDK.Command_GetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_NetworkConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;
import android.content.Context;
import android.net.Uri;
import com.zebra.rfid.ZIOTC_SDK.Command_SetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_UpdateFirmware;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Extends ProtocolAbstract class and implements the Reader Management interface functions for devices running ZIOTC firmware
 */
public class ProtocolZIOTC extends ProtocolAbstract
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private static final int TAG_DATA_CAPACITY = 1000;
    private static final int TAG_DATA_CAPCITY_SINGLEQ = 10;

    /**
     * These queues are static, so they are shared by every instance. Each holds at most 10
     * entries.
     * Static, so all instances share this tag report queue, which holds at most 10 entries.
     * The queues are static, so all instances share them. Each holds at most 10 entries, and put()
     * blocks once a queue is full. The kill and lock flows clear accessInfoQ before their put() so
     * that earlier entries cannot fill it.
     * Static queues with capacity 10, shared by all instances. Both are cleared before each write,
     * so only replies to the current write are read.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg =  new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * The read, write, lock and kill flows clear this queue before their access. After starting
     * the inventory they poll it for at most POLL_TIMEOUT milliseconds and use only the first
     * report, so a report left over from an earlier access is not mistaken for the new one.
     */
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ =  new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * This queue is shared by all instances.
     * Holds the request info used to map an incoming access response to its command. It is cleared
     * before each write, so the write's put has room and does not block.
     * Shared by every instance because it is static. With a capacity of 10, offer() fails and
     * add() throws once 10 items are waiting. DeleteAllPreFilters empties it.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ =  new ArrayBlockingQueue<AccessReqInfo>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * Assigned only in initProtocol, which wires it to the status, event and tag-report queues
     * below. GetStatus and GetReaderCaps read the decoded reader mode through it, so initProtocol
     * must run before any GetMode reply is handled.
     */
    private ZIOTCHelper mZIOTCHelper;
    /**
     * The only status text decodeZiotcStatus accepts as success. Any other status is parsed as an
     * integer into the stored error info.
     */
    private static final String RESPONSE_OK = "200";
    /**
     * Command replies in arrival order. GetStatus takes exactly one per call, whichever command it
     * belongs to, so a reply left unread by an earlier call is taken by the next GetStatus, fails
     * that call's name check and is reported as RFID_API_COMMAND_TIMEOUT.
     */
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    /**
     * Holds an event type followed by that event's payload values. WaitForEventNotification takes
     * them in the same fixed order, so whoever queues an event must put each payload value right
     * after its type, in the order the matching branch reads them.
     */
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Holds at most 1000 tag reports.
     * Bounded buffer of tag and proximity reports, with a capacity of 1000. Every read method here
     * removes the messages it converts.
     * Tag data uses a queue bounded at 1000 entries, while status and event queues are unbounded.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(TAG_DATA_CAPACITY);
    /**
     * Set at the end of a successful GetReaderCaps. getPreFilterList, GetGPIState and GetGPOState
     * read antenna and port counts from it, so GetReaderCaps must have succeeded before any of
     * them is called.
     */
    private ReaderCapabilities reader_Caps;
    /**
     * Non-blocking API lock. lockApi sets it with a compare-and-set, and a caller that finds it
     * already set fails at once with RFID_API_LOCK_ACQUIRE_FAILURE instead of waiting for it.
     */
    private AtomicBoolean APILock = new AtomicBoolean(false);
    /**
     * Milliseconds each targeted access waits on singleAccesstagdataQ for its tag report. On
     * expiry the read leaves tagData as it was, while the write, lock and kill flows report a
     * failed access.
     */
    private static final long POLL_TIMEOUT = 2000;
    private JSONObject accessObject;
    /**
     * Environment snapshot from the last saveUserSettings; restoreUserSettings writes its
     * "environment" value back into the cache after the access.
     */
    private JSONObject environmentModeObject;
    /**
     * Post filter, tag metadata and radio stop trigger snapshots, also taken by saveUserSettings
     * and written back into the cache by restoreUserSettings. Each stays in place from one access
     * until the next one overwrites it.
     */
    private JSONObject postFilterObject;
    private JSONArray tagStorageObject;
    private JSONObject radioStopObj;
    /**
     * Selects how GetReadTags groups results: 1 means one entry per message, and any value above 1
     * means one entry per access operation.
     * This is 1 for a single operation; after a sequence it holds that sequence's operation count.
     */
    private int accessSeqInProgress =1;
    /**
     * Guards the event fields below between WaitForEventNotification, which fills them, and
     * GetEventData, which copies them out to the caller.
     */
    private Object lockEventData = new Object();
    /**
     * 1 for a trigger press and 0 for anything else, set from the value queued after a
     * HANDHELD_TRIGGER_EVENT. It stays null until the first trigger event, and GetEventData
     * reports trigger events only once it is set.
     */
    private Integer HHeventData = null;
    /**
     * 0 for an RFID trigger, 1 for scan, 2 for dual. An unknown trigger kind keeps the previous
     * value.
     */
    private Integer HHeventType = null;
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private WPA_EVENT wpa_event = null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    /**
     * Set once an access caches its own stop trigger. While it is true, an INVENTORY_STOP_EVENT
     * wakes waitForStopEvent, and C1G2AccessOperation clears it after a DPO or unknown error.
     */
    private boolean restoreTriggers = false;
    /**
     * The last error, replaced by logError and by a rejected decodeZiotcStatus and copied out by
     * GetLastErrorInfo. It is null until one of those first runs.
     */
    private ERROR_INFO errorInfo ;
    /**
     * Monitor and flag pair for waitForStopEvent. The event loop sets the flag and notifies while
     * holding the monitor, so a waiter that checks the flag and then waits cannot miss the
     * wake-up.
     */
    private Object stopEventAccess = new Object();
    private boolean stopEventAccessWait = false;
    private INFO_EVENT info_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event = null;
    private HEARTBEAT_EVENT_DATA heartbeat_event;
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    /**
     * True while a write with more than one retry runs. While it is set, WaitForEventNotification
     * hides inventory start and stop events, letting only the first start through, so the caller
     * sees one start for the whole operation.
     */
    private boolean internalAccessOperation = false;
    /**
     * Lets exactly one INVENTORY_START_EVENT through while internalAccessOperation is set, and is
     * cleared as that event passes.
     */
    private boolean firstStartEvent = false;
    private boolean storeRestore = false;
    /**
     * Raised while a targeted read waits for its tag report. Every return from C1G2AccessRead
     * lowers it again.
     */
    public static boolean syncReadWait = false;
    /**
     * Static, so it is shared by all instances. It is set only by a successful targeted setup and
     * cleared on every return from C1G2AccessWrite.
     */
    public static boolean syncWriteWait = false;
    /**
     * These static flags are shared by every instance. Every return from the kill flow leaves
     * syncKillWait false, and every return from the lock flow leaves syncLockWait false.
     */
    public static boolean syncLockWait = false;
    public static boolean syncKillWait = false;
    public static boolean syncBlockWriteWait = false;
    public static boolean syncBlockEraseWait = false;
    public static boolean syncBlockPermaLockWait = false ;
    /**
     * Static, so the flag is shared by every instance. It is set whenever a select record is
     * cached and cleared by any delete, even when other filters remain cached.
     * Static, so one instance resetting it affects all of them.
     */
    private static boolean prefilterCheck = false;
    /**
     * Each antenna's own selects and query while an access prefilter stands in for them; the undo
     * in setAccessPrefilter puts them back.
     */
    private HashMap<Short, Object[]> accessPrefilterSaved = new HashMap<>();
    /**
     * In seconds, the unit setStopTimeout receives: SetStopTriggerSettings divides milliseconds by
     * 1000 before calling it. With the value 10, an access inventory stops after one access or
     * after 10 seconds.
     */
    private int accessTimeout = 10;
    /**
     * waitForStopEvent multiplies it by 1000 both for the length of each wait and for its overall
     * deadline.
     */
    private int SINGLE_ACCESS_TIMEOUT = 10; // 10 seconds
    /**
     * Operations queued by AddOperationToAccessSequence, at most 10. C1G2AccessSequence reads them
     * in order and empties the list after a successful start; DeleteOperationFromAccessSequence
     * and StopAccessSequence can empty it earlier.
     */
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    /**
     * Starts with 8 per-antenna entries; GetReaderCaps resizes the list to the reader's reported
     * antenna count.
     * Filter and singulation calls only update this cache. Nothing is written to the
     * reader by AddPreFilter or DeletePreFilter.
     * Per-instance cache that the report-filter and prefilter methods read and write.
     * SetUniqueTagReport only changes this cache and sends nothing to the reader here.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private SetConfigCache mSetConfigCache = new SetConfigCache();

    public static void statusLedBlink() {

    }

    @Override
    protected  JSONObject SerializeData(Object obj)
    {
        // Each command goes out as one envelope: the command type, the ZIOTC command name, the
        // command's own JSON text as the payload, and the session token read from the static
        // Response_Connect.token at the moment of sending.
        JSONObject cmndObject = new JSONObject();
        Command cmd = ((Command)obj);
        try {
            cmndObject.put("command", cmd.getCommandType().toString());
            cmndObject.put("ziotc-command",cmd.getCommand());
            cmndObject.put("payload", cmd.ToJsonString());
            cmndObject.put("token", Response_Connect.token);

        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so it passes through the callers'
            // IOException handlers and out of the public method.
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
        Response_Status res = null;
        // Takes whatever reply is next on responseStatusMessages, waiting up to 3000 ms in
        // GetResponseDataReceived. Replies are not looked up by name, so they must come back in
        // the order the commands were sent.
        IMsg msg = GetResponseDataReceived(commandName);
        res = (Response_Status)msg;
            // A timed-out or interrupted wait gives null here and is reported as
            // RFID_API_COMMAND_TIMEOUT.
            if(msg == null){
                logError(RFIDResults.RFID_API_COMMAND_TIMEOUT, "Response timeout");
                return RFIDResults.RFID_API_COMMAND_TIMEOUT;
            }
            // The reply's command must contain the expected name, both lower-cased, so a wait for
            // "Setmode" accepts "setmode" or any longer name containing it. A mismatched reply has
            // already been taken off the queue and is not put back; it is logged and reported as a
            // timeout.
            if(!((res.command).toLowerCase().contains(commandName.toLowerCase()))) {
                LOGGER.log(Level.INFO, "RFIDPROTOZiotc: Command mismatch "+commandName+" size "+responseStatusMessages.size()+
                        " status command "+res.command);
                logError(RFIDResults.RFID_API_COMMAND_TIMEOUT, "Response timeout");
                return RFIDResults.RFID_API_COMMAND_TIMEOUT;
            }
        // Only GETMODE, SETMODE, READ, SETREGION and GETREGION responses are examined further.
        // Every other matched command counts as success whatever its status.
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
        else if (res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETREGION.toString())
                || res.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETREGION.toString())) {
            // return the response status from the Json message
            return decodeZiotcStatus(res);
        }
        return RFIDResults.RFID_API_SUCCESS;

    }

    private RFIDResults decodeZiotcStatus(Response_Status status){
        // Success only for the exact string "200". Any other status must be numeric text, because
        // it is parsed with Integer.parseInt into enumRfidStatusCode. The caller receives
        // RFID_API_UNKNOWN_ERROR, and the reader's message is kept for GetLastErrorInfo.
        if (status.Status.equals(RESPONSE_OK))
            return RFIDResults.RFID_API_SUCCESS;
        else {
            // set error info
            errorInfo = new ERROR_INFO();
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
            // Blocks until an event type is queued. The cast needs the first element of each event
            // to be an RFID_EVENT_TYPE; the branches below then take that event's payload from the
            // same queue in a fixed order.
            RFID_EVENT_TYPE eventType = (RFID_EVENT_TYPE)responseEvent.take();
            // The payload is read while lockEventData is held, so GetEventData never copies an
            // event that is only partly filled. A take() that waits for a missing payload value
            // also holds the lock for that time.
            synchronized (lockEventData) {
                if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                    // The element after the type is compared with TRIGGER_PRESS. A press stores 1,
                    // and anything else, a release for example, stores 0.
                    if(responseEvent.take() == ENUM_TRIGGER_ID.TRIGGER_PRESS) {
                        HHeventData = new Integer(1);
                    }
                    else {
                        HHeventData = new Integer(0);
                    }
                    // The third element is the trigger kind; it must be an ENUM_TRIGGER_TYPE for
                    // the cast to succeed.
                    ENUM_TRIGGER_TYPE triggerType = (ENUM_TRIGGER_TYPE)responseEvent.take();
                    if(triggerType == ENUM_TRIGGER_TYPE.TRIGGER_RFID) {
                        HHeventType = new Integer(0);
                    }
                    else if(triggerType == ENUM_TRIGGER_TYPE.TRIGGER_SCAN){
                        HHeventType = new Integer(1);
                    }
                    else if(triggerType == ENUM_TRIGGER_TYPE.TRIGGER_DUAL){
                        HHeventType = new Integer(2);
                    }

                }
                else if (eventType == RFID_EVENT_TYPE.BATCH_MODE_EVENT) {
                    // A new object per event. Its batch-mode value is always 0; only the repeat
                    // flag comes from the queue.
                    BMeventData = new BATCH_MODE_EVENT();
                    BMeventData.setBATCH_MODE(0);
                    // The element is unboxed through an int cast, so it must be an Integer: 1
                    // turns the repeat trigger on and any other number turns it off.
                    if((int)responseEvent.take() == 1) {
                        BMeventData.setRepeatTrigger(true);
                    }
                    else {
                        BMeventData.setRepeatTrigger(false);
                    }
                }
                else if (eventType == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT) {
                    // Three values follow in this order: total rounds and total tags as Integer,
                    // then total time in microseconds as Long. A value of another boxed type fails
                    // its cast.
                    operation_end_summary = new OPERATION_END_SUMMARY();
                    operation_end_summary.setTotalRounds((Integer)responseEvent.take());
                    operation_end_summary.setTotalTags((Integer)responseEvent.take());
                    operation_end_summary.setTotalTimeuS((Long)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.POWER_EVENT) {
                    // Cause as String, then voltage, current and power as Float, in this order.
                    power_event = new POWER_EVENT();
                    power_event.setCause((String)responseEvent.take());
                    power_event.setVoltage((Float)responseEvent.take());
                    power_event.setCurrent((Float)responseEvent.take());
                    power_event.setPower((Float)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.BATTERY_EVENT) {
                    // Cause as String, level as Integer, then charging as Boolean.
                    battery_event = new BATTERY_EVENT();
                    battery_event.setCause((String)responseEvent.take());
                    battery_event.setLevel((Integer)responseEvent.take());
                    battery_event.setCharging((Boolean)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.CRADLE_EVENT) {
                    // Cause as String, then the on-cradle flag as Boolean.
                    cradle_event = new CRADLE_EVENT();
                    cradle_event.setCause((String)responseEvent.take());
                    cradle_event.setOnCradle((Boolean)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.WPA_EVENT) {
                    wpa_event = new WPA_EVENT();
                    wpa_event.setType((String)responseEvent.take());
                    // The SSID ("" when there is none) always follows the type: it is taken even when
                    // the helper has not queued it yet.
                    wpa_event.setssid((String)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT) {
                    // Cause as String, then the ambient and PA temperatures as Integer, in this
                    // order.
                    temperature_event = new TEMPERATURE_ALARM_DATA();
                    temperature_event.setCause((String)responseEvent.take());
                    temperature_event.setAmbientTemp((Integer)responseEvent.take());
                    temperature_event.setPATemp((Integer)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT) {
                    // Only an access that cached its own stop trigger (restoreTriggers) wakes
                    // waitForStopEvent. The flag is set under stopEventAccess before notify, so a
                    // waiter that has just checked it and is about to wait still sees it.
                    if(restoreTriggers) {
                        synchronized (stopEventAccess) {
                            stopEventAccessWait = true;
                            stopEventAccess.notify();
                        }
                    }
                }
                else if (eventType == RFID_EVENT_TYPE.INFO_EVENT) {
                    // INFO events carry only a cause string, and DISCONNECTION events below carry
                    // only the reader name.
                    info_event = new INFO_EVENT();
                    info_event.setCause((String)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.DISCONNECTION_EVENT) {
                    disconnect_event = new DISCONNECTION_EVENT_DATA();
                    disconnect_event.setreadername((String)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                    // Status as String, then image-download and overall progress as Integer.
                    // GetEventData hands these values out once and then clears them.
                    firmwareupdate_event = new FIRMWARE_UPDATE_EVENT_DATA();
                    firmwareupdate_event.setStatus((String)responseEvent.take());
                    firmwareupdate_event.setImageDownloadProgress((Integer)responseEvent.take());
                    firmwareupdate_event.setOverallUpdateProgress((Integer)responseEvent.take());
                }
                else if (eventType == RFID_EVENT_TYPE.HEARTBEAT_EVENT) {
                    heartbeat_event = new HEARTBEAT_EVENT_DATA();
                    // The heartbeat status is kept as the JSONObject taken from the queue.
                    heartbeat_event.setStatus((JSONObject)responseEvent.take());
                }

                // This check runs after the payload branches, so even a stop event hidden from the
                // caller has already woken waitForStopEvent above.
                if(internalAccessOperation) {
                    if (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT ||
                            eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT) {
                        if (firstStartEvent && eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT) {
                            // only the first start event is passed on
                            firstStartEvent = false;
                        } else {
                            // Hidden events are still returned, as INVALID_NO_EVENT instead of
                            // their own value; no payload is left behind because start and stop
                            // events carry none.
                            return RFID_EVENT_TYPE.INVALID_NO_EVENT.getValue();
                        }
                    }
                }
            }
            LOGGER.log(Level.INFO, "eventType value : " + eventType.getValue());
            return eventType.getValue();
        }catch (InterruptedException e) {
            LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
            // The interrupt is logged and passed on to the caller.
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
        // The API lock is taken without waiting; if another call holds it, this returns
        // RFID_API_LOCK_ACQUIRE_FAILURE at once.
        if (lockApi() == true){
            try {
                // Without an antenna list the inventory runs on antenna 1 alone.
                if (antennaInfo == null || antennaInfo.getAntennaID() == null) {
                    antennaInfo = new AntennaInfo();
                    short[] aid = {1};
                    antennaInfo.setAntennaID(aid);
                }
                JSONObject readerMode;
                //single access queue  clear the existing values
                accessInfoQ.clear();
                short[] antennalList = antennaInfo.getAntennaID();
                // The post filter and trigger info are written into the cache, so they also take
                // part in later merges, including the restore after an access, not only in this
                // inventory.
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
                // SetMode must be accepted before the inventory command goes out; a refused mode
                // returns its status and no inventory starts.
                sendCommand(mode);
                RFIDResults rInvResult = GetStatus("Setmode", null);
                if(rInvResult != RFIDResults.RFID_API_SUCCESS)
                    return rInvResult;
                sendCommand(new Command_Inventory());
                results = GetStatus("Inventory", null);

            } catch (IOException e) {
                // A send failure returns RFID_COMM_SEND_ERROR. The finally block below still
                // releases the lock, as it does on every path out of the try.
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
     * Lock-free abort for code that already holds the API lock, such as restoreUserSettings. The
     * abort reply is read so it is not left for the next GetStatus, but its status is dropped and
     * a send failure is ignored.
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

    /**
     * Sends abort and returns its reply's status. It does not call lockApi, yet its finally
     * releases the API lock; GetReaderCaps calls it just before taking the lock for its own
     * queries.
     */
    @Override
    protected RFIDResults StopInventory(int readerHandle) {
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
        // Only firmware update and trigger events are copied out. Every other type, and an event that
        // has not arrived yet, yields RFID_API_UNKNOWN_ERROR.
        synchronized (lockEventData)
        {
            if (eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                if(firmwareupdate_event != null)
                {
                    // eventData must be the matching IEvents type; the caller's object is filled
                    // field by field.
                    IEvents.FirmwareUpdateEvent firmwareUpdateEvent = (IEvents.FirmwareUpdateEvent) eventData;
                    firmwareUpdateEvent.setStatus(firmwareupdate_event.getStatus());
                    firmwareUpdateEvent.setImageDownloadProgress(firmwareupdate_event.getImageDownloadProgress());
                    firmwareUpdateEvent.setOverallUpdateProgress(firmwareupdate_event.getOverallUpdateProgress());
                    // Cleared after copying, so each firmware event is handed out once; a second
                    // call returns RFID_API_UNKNOWN_ERROR until a new one arrives. Trigger data
                    // below is never cleared, so it is returned on every call after the first
                    // trigger event.
                    firmwareupdate_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT && HHeventData != null) {
                ((IEvents.HandheldTriggerEvent) eventData).set(HHeventData, HHeventType);
                result = RFIDResults.RFID_API_SUCCESS;
            }
        }
        LOGGER.log(Level.INFO, "GetEventData result : " + result + " eventType " + eventType);
        return result;
    }

    @Override
    protected RFIDResults UpdateReaderCaps(int readerHandle, ReaderCapabilities readerCaps) {
        return GetReaderCaps(readerHandle, readerCaps);
    }

    /**
     * Queries the reader step by step under one hold of the API lock and fills readerCaps. Any
     * failing step returns its status at once, leaving readerCaps partly filled and reader_Caps
     * unchanged.
     */
    @Override
    protected RFIDResults GetReaderCaps(int readerHandle, ReaderCapabilities readerCaps) {
        // Any running inventory is aborted first, before this method takes the lock.
        StopInventory(1);
        if (lockApi()) {
            try {
                RFIDResults rfidResults;

                // Each shared helper collection is cleared before its query, so the reply handler
                // fills it afresh and this method reads it as soon as GetStatus returns.
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                rfidResults = GetStatus("GetAllSupportedRegions", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetAllSupportedRegions failed");
                    return rfidResults;
                }

                // A new list replaces any regions from an earlier call; names keep the order of
                // the reply.
                readerCaps.SupportedRegions.m_SupportedRegions = new ArrayList<>();
                for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                    RegionInfo regionInfo = new RegionInfo();
                    regionInfo.m_sName = ZIOTCHelper.supportedRegions.get(i);
                    readerCaps.SupportedRegions.m_SupportedRegions.add(regionInfo);
                }

                // Query the regulatory standard details of every supported region
                for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                    // One standard request per region, strictly one at a time. Each reply
                    // overwrites the shared regulatoryConfigResponse, so its fields are copied
                    // into the region before the next request is sent.
                    RegionInfo regionInfo = readerCaps.SupportedRegions.getRegionInfo(i);
                    sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                    rfidResults = GetStatus("GetAllSupportedStandardList", null);
                    if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                        logError(rfidResults, "GetAllSupportedStandardList failed");
                        return rfidResults;
                    }
                    regionInfo.m_bHoppingConfigurable = ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable;
                    regionInfo.m_SupportedChannels = ZIOTCHelper.regulatoryConfigResponse.SupportedChannels;
                    regionInfo.isChannelSelectable = ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable;
                    regionInfo.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
                    regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                    readerCaps.SupportedRegions.m_SupportedRegions.set(i, regionInfo);
                    // A 50 ms pause after each region, so a reader with 20 regions adds about one
                    // second to this call.
                    Thread.sleep(50L);
                }

                ZIOTCHelper.versionInfo.clear();
                sendCommand(new Command_GetVersionInfo());
                rfidResults = GetStatus("GetVersionInfo", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetVersionInfo failed");
                    return rfidResults;
                }
                // Serial number, model and application version come from the version map by key; a
                // missing key gives null.
                readerCaps.m_sSerialNumber = ZIOTCHelper.versionInfo.get("serialNumber");
                readerCaps.m_sModelName = ZIOTCHelper.versionInfo.get("model");
                readerCaps.m_sFirwareVersion = ZIOTCHelper.versionInfo.get("readerApplication");

                ZIOTCHelper.linkedProfiles.clear();
                sendCommand(new Command_GetSupportedLinkprofiles());
                rfidResults = GetStatus("GetSupportedLinkprofiles", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetSupportedLinkprofiles failed");
                    return rfidResults;
                }
                // Each profile overwrites the manufacturer name, so the last profile's contact is
                // kept; with no profiles the field keeps its old value.
                for (Response_SupportedLinkProfiles supportedLinkProfile : ZIOTCHelper.linkedProfiles) {
                    readerCaps.m_sManufacturerName = supportedLinkProfile.contact;
                }

                Network_IPConfig networkConfig = new Network_IPConfig();
                networkConfig.setType(NETWORK_CONFIG.ENET);
                // GetNetworkStatus takes no lock, so it can run here while this method holds the
                // API lock. The ethernet MAC address becomes the reader ID.
                rfidResults = GetNetworkStatus(networkConfig);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // The network step's own failure code is replaced by RFID_API_UNKNOWN_ERROR.
                    logError(RFIDResults.RFID_API_UNKNOWN_ERROR, "GetNetworkStatus failed");
                    return RFIDResults.RFID_API_UNKNOWN_ERROR;
                }
                readerCaps.ReaderID.m_sID = networkConfig.getMacAddress();
                readerCaps.ReaderID.m_eType = READER_ID_TYPE.MAC_ADDRESS;

                ZIOTCHelper.readerStatus.clear();
                sendCommand(new Command_GetReaderStatus());
                rfidResults = GetStatus("GetStatus", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetReaderStatus failed");
                    return rfidResults;
                }
                // The antenna count is applied only when the reply contains it; otherwise the
                // cache keeps its current list, which starts with 8 entries.
                if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                    readerCaps.m_nNumAntennaSupported = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                    mSetModeCache.setNumAntennasSupported(readerCaps.m_nNumAntennaSupported);
                    // Resize the cached per-antenna mode list to the number of antennas
                    if (readerCaps.m_nNumAntennaSupported < mSetModeCache.setModeList.size()) {
                        // Shrink: with 4 antennas and 8 cached entries, the entries at indexes 4
                        // to 7 are cleared and antennas 1 to 4 remain.
                        mSetModeCache.setModeList.subList(readerCaps.m_nNumAntennaSupported,
                                mSetModeCache.setModeList.size()).clear();
                    } else {
                        // Grow: index i holds antenna i + 1, so going from 8 to 12 builds entries
                        // for antennas 9 to 12.
                        for (int i = mSetModeCache.setModeList.size(); i < readerCaps.m_nNumAntennaSupported; i++) {
                            mSetModeCache.setModeList.add(new SetMOdeObject().build(i + 1));
                        }
                    }
                    // Debug logging only; the loop starts at 1 and stops before the count, so it
                    // logs antennas 1 to count − 1.
                    for (int i = 1; i < readerCaps.m_nNumAntennaSupported; i++) {
                        Log.d("AntennaID", "ANtenna " + i + " state : "
                                + ZIOTCHelper.readerStatus.get("Antenna_" + i));
                    }
                }

                sendCommand(new Command_GetGpiState());
                RFIDResults rfidResults1 = GetStatus("GetGpiState", null);
                if (!rfidResults1.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults1, "GetGpiState failed");
                    return rfidResults1;
                }
                // The GPI count is the size of the decoded port map; if no GPI state was decoded,
                // the previous count stays.
                if (ZIOTCHelper.responseGpiState != null) {
                    readerCaps.m_nNumGPIPorts = ZIOTCHelper.responseGpiState.GpiState.size();
                }

                sendCommand(new Command_GetGpoState());
                rfidResults1 = GetStatus("GetGpoState", null);
                if (!rfidResults1.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults1, "GetGpoState failed");
                    return rfidResults1;
                }
                readerCaps.m_nNumGPOPorts = ZIOTCHelper.responseGpoState.GpoState.size();

                // A verbose GetMode; the reader's full mode then becomes the cache's defaults
                // through updateReaderDefault.
                Command_GetMode cmd = new Command_GetMode();
                cmd.setVerbose();
                sendCommand(cmd);
                rfidResults1 = GetStatus("Getmode", null);
                if (!rfidResults1.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults1, "GetMode failed");
                    return rfidResults1;
                }
                mSetModeCache.updateReaderDefault(mZIOTCHelper.getResponseReaderMode().getreaderMode());

                RegulatoryConfig regulatoryConfig = new RegulatoryConfig();
                // The lock-free fetchRegulatoryConfig is used because this method already holds
                // the API lock.
                if (fetchRegulatoryConfig(1, regulatoryConfig) != RFIDResults.RFID_API_SUCCESS) {
                    logError(RFIDResults.RFID_API_UNKNOWN_ERROR, "RegulatoryConfig failed");
                    return RFIDResults.RFID_API_UNKNOWN_ERROR;
                }
                readerCaps.m_eCommunicationStandard = new COMMUNICATION_STANDARD(regulatoryConfig.getStandardName());
                // Index 0 holds the current region's minimum transmit power level and index 1 its
                // maximum.
                readerCaps.m_TransmitPowerLevelValues = new int[2];
                readerCaps.m_TransmitPowerLevelValues[0] = regulatoryConfig.minTransmitPowerLevelValue;
                readerCaps.m_TransmitPowerLevelValues[1] = regulatoryConfig.maxTransmitPowerLevelValue;
                // Published only after every step succeeded; getPreFilterList, GetGPIState and
                // GetGPOState read their counts from it.
                reader_Caps = readerCaps;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } catch (InterruptedException e) {
                // An interrupt of the 50 ms sleep is also reported as RFID_COMM_SEND_ERROR.
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
            return RFIDResults.RFID_API_SUCCESS;
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetReaderCaps");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
    }

    @Override
    protected int AllocateTag(int readerHandle) {
        return 0;
    }

    @Override
    protected RFIDResults DeallocateTag(int readerHandle, int tagDataHandle) {
        return null;
    }

    /**
     * Drains queued tag reports into new TagData objects, or returns null when none are queued.
     * accessSeqInProgress, sampled once, chooses between one entry per report and one entry per
     * access result.
     */
    @Override
    protected com.zebra.rfid.api3.TagData[] GetReadTags(int readerhandle, TAG_DATA[] tagdata, int taglength, boolean utcsupported) {
        LOGGER.log(Level.INFO, "GetReadTags");

        TagData[] tagData = null;
        com.zebra.rfid.ZIOTC_SDK.Response_TagData responseTagData = null;
        if (!responseTagDataMessages.isEmpty())
        {
            int tAccessSeqInProgress = accessSeqInProgress;
            // The count is sampled once and capped at taglength: with 30 reports queued and
            // taglength 20, 20 are converted and 10 stay for the next call.
            int numberOfTagsReturned = responseTagDataMessages.size();

            if (numberOfTagsReturned > taglength)
            {
                numberOfTagsReturned = taglength;
            }

            if (tAccessSeqInProgress == 1)
            {

                tagData = new TagData[numberOfTagsReturned];
                for (int nIndex=0; nIndex<numberOfTagsReturned; nIndex++)
                {
                    tagData[nIndex] = new TagData();
                    try {
                        ConvertTagDataToAPIType(responseTagDataMessages.take(), tagData[nIndex],0,utcsupported);
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.INFO,e.getMessage());
                        // only the tags taken so far are returned
                        Thread.currentThread().interrupt();
                        tagData = Arrays.copyOf(tagData, nIndex);
                        break;
                    }
                }

            }
            else if (tAccessSeqInProgress > 1)
            {
                // Sequence mode: each report yields one entry per access result, so a report
                // carrying 3 results adds 3 entries. taglength is not applied here, and the loop
                // drains the queue until it finds it empty.
                int nIndex = 0;
                ArrayList<TagData> tagDatas = new ArrayList<TagData>(1);


                do
                {

                    try {

                        // Checking for emptiness first lets the loop end on an empty queue instead
                        // of blocking in take().
                        if(!responseTagDataMessages.isEmpty()) {
                            // In this mode every queued message must be a Response_TagData; a
                            // report without access results adds no entry.
                            responseTagData = (com.zebra.rfid.ZIOTC_SDK.Response_TagData) responseTagDataMessages.take();
                        }else {
                            responseTagData = null;
                        }
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.INFO,e.getMessage());
                    }

                    if (responseTagData != null &&
                            responseTagData.tagAcessOprations != null)
                    {
                        for (int accessOpIndex = 0; accessOpIndex < responseTagData.tagAcessOprations.length; accessOpIndex++)
                        {
                            TagData newData = new TagData();
                            tagDatas.add(newData);
                            // nIndex follows the list size, so each conversion fills the entry
                            // that was just added.
                            ConvertTagDataToAPIType(responseTagData, tagDatas.get(nIndex), accessOpIndex,utcsupported);
                            nIndex++;
                        }
                    }

                }while (responseTagData!=null);

                tagData = new TagData[tagDatas.size()];
                // toArray fills the pre-sized array, so the result length equals the number of
                // access results converted.
                tagData = tagDatas.toArray(tagData);
            }
        }

        if (tagData != null)
        {
            LOGGER.log(Level.INFO, "GetReadTags tagData : " + tagData.length);
        }

        return tagData;
    }

    /**
     * Copies one reply into tagData. A Response_TagData fills the identity, signal and access
     * fields; a Response_TagProximityPercent fills only location info; any other type leaves
     * tagData unchanged. accessOpIndex picks which access result of the report to copy.
     */
    private void ConvertTagDataToAPIType(ResponseMsg response_tagData, TagData tagData, int accessOpIndex, boolean utcsupported)
    {
        if(response_tagData instanceof com.zebra.rfid.ZIOTC_SDK.Response_TagData) {
            com.zebra.rfid.ZIOTC_SDK.Response_TagData tagDataStruct = (com.zebra.rfid.ZIOTC_SDK.Response_TagData)response_tagData;
            // The EPC is always copied, null included. The optional fields below are copied only
            // when present, so absent ones keep whatever tagData held before.
            tagData.m_sTagID = tagDataStruct.EPCId;

            if (tagDataStruct.response != null)
                tagData.m_ResponseData = tagDataStruct.response;

            if (tagDataStruct.result != null)
                tagData.m_eG2v2Status =  GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataStruct.result);

            // PC arrives as hex text: "3000" becomes 12288.
            if (tagDataStruct.PC != null)
                tagData.m_PC = Integer.parseInt(tagDataStruct.PC, 16);

            if (tagDataStruct.CRC != null)
                tagData.m_sCRC = tagDataStruct.CRC;

            // 0 means no antenna was reported, and tagData keeps its antenna ID.
            if (tagDataStruct.antennaId != 0)
                tagData.m_AntennaID = (short) tagDataStruct.antennaId;

            // Seen times go into the up-time fields only when UTC time is not supported; with UTC
            // support they are not set here at all.
            if(!utcsupported){

                // Both seen times are decimal text parsed as long.
                if (tagDataStruct.Firstseentime != null)
                    tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = Long.parseLong(tagDataStruct.Firstseentime);
                if (tagDataStruct.Lastseentime != null)
                    tagData.SeenTime.getUpTime().m_LastSeenTimeStamp = Long.parseLong(tagDataStruct.Lastseentime);

            }

            // RSSI must be integer text within short range, such as "-55".
            if (tagDataStruct.RSSI != null)
                tagData.m_PeakRSSI = Short.parseShort(tagDataStruct.RSSI);

            // Phase is parsed as a float and cast to short, which truncates toward zero: "12.7"
            // gives 12 and "-3.9" gives -3.
            if (tagDataStruct.Phase != null)
                tagData.m_PhaseInfo = (short)Float.parseFloat(tagDataStruct.Phase);

            if (tagDataStruct.Channel != null)
                tagData.m_Channel = tagDataStruct.Channel;

            // Seen count is decimal text, so "4" gives 4.
            if (tagDataStruct.TagSeenCount != null)
                tagData.m_TagSeenCount = Integer.parseInt(tagDataStruct.TagSeenCount);

            // TID and USER are copied even when null, replacing any earlier value.
            tagData.m_TID = tagDataStruct.TID;
            tagData.m_User = tagDataStruct.USER;

            if (tagDataStruct.BrandIdStatus != null)
                tagData.m_brandIDStatus = tagDataStruct.BrandIdStatus.equalsIgnoreCase("true");

            // Only the "untraceable" operation sets a G2V2 op code; any other value leaves it as
            // it was.
            if ("untraceable".equals(tagDataStruct.g2v2Accessoperation))
            {
                tagData.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;
            }

            if (tagDataStruct.tagAcessOprations != null)
            {
                // accessOpIndex must lie within the report's access results; the single-access
                // paths always pass 0.
                tagData.m_eOpCode =  ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(tagDataStruct.tagAcessOprations[accessOpIndex].opration);

                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK)
                    tagData.m_PermaLockData = tagDataStruct.tagAcessOprations[accessOpIndex].BlockPermaLocakResult;

                // Words written is copied only for write, block write and block erase results.
                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                    tagData.m_nNumWordsWritten = tagDataStruct.tagAcessOprations[accessOpIndex].wordsOperationSucceeded;
                }

                if (tagDataStruct.tagAcessOprations[accessOpIndex].operationStatus != null)
                    tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataStruct.tagAcessOprations[accessOpIndex].operationStatus);

                if (tagDataStruct.tagAcessOprations[accessOpIndex].memoryBank != null)
                    tagData.m_eMemoryBank =  MEMORY_BANK.GetMemoryBankValue(tagDataStruct.tagAcessOprations[accessOpIndex].memoryBank);

                if (tagDataStruct.tagAcessOprations[accessOpIndex].memoryBankData != null)
                    tagData.m_MemoryBankData = tagDataStruct.tagAcessOprations[accessOpIndex].memoryBankData;

            }
        }
        else if(response_tagData instanceof com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent) {
            tagData.m_bContainsLocationInfo = true;
            tagData.LocationInfo = new LocationInfo();
            // The proximity percent must be integer text in short range: "42" becomes 42.
            tagData.LocationInfo.m_RelativeDistance = Short.parseShort(((com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent) response_tagData).Proximitypercent);
        }
    }

    /**
     * Converts the oldest queued report into the caller's tagData, using its first access result.
     * With nothing queued it returns RFID_NO_READ_TAGS without waiting.
     */
    @Override
    public RFIDResults GetReadTag(int readerhandle, TagData tagData, int tagDataHandle, boolean uTCClockSupported) {
        LOGGER.log(Level.INFO, "GetReadTag");

        if(!responseTagDataMessages.isEmpty()) {

            try {
                ConvertTagDataToAPIType(responseTagDataMessages.take(), tagData,0,uTCClockSupported);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO,e.getMessage());
                // The interrupt flag is restored and no tag is reported; the report being taken is
                // not converted.
                Thread.currentThread().interrupt();
                return RFIDResults.RFID_NO_READ_TAGS;
            }
            return RFIDResults.RFID_API_SUCCESS;
        }

        return RFIDResults.RFID_NO_READ_TAGS;
    }

    /**
     * Fills the caller's tags array from the queue and returns how many entries were filled.
     */
    @Override
    public int GetReadTags(int readerHandle, TAG_DATA[] tagData, int numberOfTags, boolean uTCClockSupported, TagData[] tags) {
        LOGGER.log(Level.INFO, "GetReadTags");

        int numberOfTagsReturned ;

        // The count is the smaller of the queue size and numberOfTags: 5 queued and 20 requested
        // gives 5.
        if (responseTagDataMessages.size() > numberOfTags)
            numberOfTagsReturned = numberOfTags;
        else
            numberOfTagsReturned = responseTagDataMessages.size();


        // tags must have room for numberOfTags, not just for the count: with 5 queued, 20
        // requested and a tags array of length 10, nothing is converted and 0 is returned.
        if(numberOfTagsReturned !=0 && tags.length >= numberOfTags) {
            for (int nIndex = 0; nIndex < numberOfTagsReturned; nIndex++) {
                try {

                    // Each slot must already hold a TagData; this method fills it and does not
                    // create one.
                    ConvertTagDataToAPIType(responseTagDataMessages.take(), tags[nIndex], 0,uTCClockSupported);

                } catch (InterruptedException e) {
                    LOGGER.log(Level.INFO,e.getMessage());
                    Thread.currentThread().interrupt();
                    // Returns the number converted before the interrupt.
                    return nIndex;
                }
            }
            return numberOfTagsReturned;
        }
        return 0;
    }

    /**
     * Writes the given string to the transport as it is, without the SerializeData envelope. The
     * host connect below passes an empty string here after its handshake succeeds.
     */
    @Override
    public RFIDResults Connect(String uri, int timeOut) {
        try {
            API3TransportWrapper.WriteData(uri);
        } catch (IOException e) {
            // A transport failure is rethrown unchecked instead of being returned as a result
            // code.
            throw new RuntimeException(e);
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Sends only the command's own JSON, without the envelope, so no token or command type is
     * added.
     */
    private void sendCommand(Command_Connect cmnd)
    {
        try {
            String data = cmnd.ToJsonString();
            API3TransportWrapper.WriteData(data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the transport under the API lock. If the lock is held elsewhere, the call only logs
     * the failure and the transport stays open.
     */
    @Override
    public void Disconnect()
    {
        if(lockApi()){
            try {
                API3TransportWrapper.Disconnect();
            } catch (Exception e) {
                // errors while disconnecting are ignored
            }finally {
                unLockApi();
            }
        }else{
            logError( RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in Disconnect" );
        }
    }
    @Override
    public RFIDResults PerformTagLocationing(int readerHandle, String tagID, String epm, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults StopTagLocationing(int readerHandle){
       return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Reports the tag fields from the cached tagMetaData, not from the reader, so it reflects the
     * last SetTagStorageSettings or the defaults the cache holds.
     */
    @Override
    public RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        if (lockApi()) {
            try {

                com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig ResponseReportConfig  = com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig.FromJson(mSetModeCache.getTagMetaDataObject());

                // With no report config in the cache, tagStorageSettings is left unchanged and
                // success is still returned.
                if (ResponseReportConfig.ReportConfig != null) {

                    ArrayList<TAG_FIELD> tag_fields = new ArrayList<>();
                    // Fields are listed in a fixed order. Seen time stamps are never listed, since
                    // SetTagStorageSettings has no flag for them.
                    if(ResponseReportConfig.ReportConfig.isSeenCount())
                        tag_fields.add(TAG_FIELD.TAG_SEEN_COUNT);
                    if(ResponseReportConfig.ReportConfig.isPC())
                        tag_fields.add(TAG_FIELD.PC);
                    if(ResponseReportConfig.ReportConfig.isCRC())
                        tag_fields.add(TAG_FIELD.CRC);
                    if(ResponseReportConfig.ReportConfig.isPhase())
                        tag_fields.add(TAG_FIELD.PHASE_INFO);
                    if(ResponseReportConfig.ReportConfig.isRSSI())
                        tag_fields.add(TAG_FIELD.PEAK_RSSI);
                    if(ResponseReportConfig.ReportConfig.isChannel())
                        tag_fields.add(TAG_FIELD.CHANNEL_INDEX);
                    if(ResponseReportConfig.ReportConfig.isAntenna())
                        tag_fields.add(TAG_FIELD.ANTENNA_ID);
                    if(ResponseReportConfig.ReportConfig.isTID())
                        tag_fields.add(TAG_FIELD.TID);
                    if(ResponseReportConfig.ReportConfig.isUSER())
                        tag_fields.add(TAG_FIELD.USER);

                    tagStorageSettings.setTagFields(tag_fields.toArray(new TAG_FIELD[tag_fields.size()]));
                }
            } finally {
                unLockApi();
            }
            return RFIDResults.RFID_API_SUCCESS;
        } else {
            logError( RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in GetTagStorageSettings" );
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }


	/**
	 * Stores the chosen tag fields in the cache only; they reach the reader with the next merged
	 * SetMode.
	 */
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
			// A JSON failure is logged, yet the method still returns success and the cache keeps
			// its old fields.
			logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
		} finally {
			unLockApi();
		}

		return RFIDResults.RFID_API_SUCCESS;
	}

	/**
	 * Turns the API field list into report-config flags. Each field sets one flag; first and last
	 * seen time stamps are skipped; ALL_TAG_FIELDS sets all nine flags. A field listed twice just
	 * sets its flag twice.
	 */
	private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings tagStorageSettings)
	{
		Command_SetReportConfig reportConfig = new Command_SetReportConfig();
		reportConfig.ReportConfig = new Param_ReportConfig();

		TAG_FIELD[] tag_fields = tagStorageSettings.getTagFields();
		for (int i = 0; i < tag_fields.length; i++) {
			if (tag_fields[i] == TAG_FIELD.TAG_SEEN_COUNT) {
				reportConfig.ReportConfig.setSeenCount(true);
			} else if (tag_fields[i] == TAG_FIELD.FIRST_SEEN_TIME_STAMP ||
					tag_fields[i] == TAG_FIELD.LAST_SEEN_TIME_STAMP) {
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

	/**
	 * Reads one antenna's singulation settings from the cached query, not from the reader.
	 */
	@Override
	public RFIDResults GetSingulationControl(int readerHandle, short antennaID, Antennas.SingulationControl singulationControl) {
		if (!lockApi()) {
			String vendorMsg = "LOCK_ACQUIRE_FAILURE in GetSingulationControl";
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, vendorMsg);
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}

		try {
			// read the query settings from the local set mode cache
			JSONObject query = mSetModeCache.getSetModeObject(antennaID).getJSONObject().getJSONObject("query");
			// Session, target and sel are stored as text; each goes through the SDK enum's integer
			// value into the API enum. tagPopulation must be an integer.
			singulationControl.setSession(SESSION.GetSession(ENUM_SESSION.getIntValue( query.getString("session"))));
			singulationControl.setTagPopulation((short)query.getInt("tagPopulation"));
			singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(ENUM_STATE.getIntValue( query.getString("target"))));
			singulationControl.Action.setSLFlag(SL_FLAG.GetSLFlag(ENUM_SL_FLAG.getIntValue( query.getString("sel"))));
		}catch(JSONException e) {
			// A missing query or field is reported as RFID_COMM_OPEN_ERROR.
			String vendorMsg = "JSON Error occurred in sending GetSingulationControl";
			logError(RFIDResults.RFID_COMM_OPEN_ERROR, vendorMsg);
			return RFIDResults.RFID_COMM_OPEN_ERROR;
		}finally {
			unLockApi();
		}

		return RFIDResults.RFID_API_SUCCESS;
	}

	/**
	 * Caches one antenna's query built from the singulation control; nothing is sent to the reader
	 * here.
	 */
	@Override
	public RFIDResults SetSingulationControl(int readerHandle, short antennaID, Antennas.SingulationControl singulationControl) {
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
			// A JSON failure is reported as RFID_COMM_SEND_ERROR.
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
			// Defaults to antenna 1, as the other access flows do.
			antennaInfo = new AntennaInfo();
			short [] aid = {1};
			antennaInfo.setAntennaID(aid);
		}

		// Targeting runs only for a non-empty tag ID with no access filter; tagID itself must not
		// be null.
		if (accessFilter == null && !tagID.isEmpty()) {
			// set prefilter or access filter for the given tag
			if(bPrefilter) {
				// A prefilter caches selects and a query per antenna; otherwise an access filter
				// entry is cached.
				accessOperationResult = setAccessPrefilter(antennaInfo, tagID,true,bTIDPrefilter);
			}else{
				accessOperationResult = sendAccessFilter(tagID, bTIDPrefilter);
			}
			// The current cached stop trigger is stored before the access trigger replaces it, and
			// restoreStopTrigger below puts it back after the read.
			mSetModeCache.storeStopTrigger();
			if(accessOperationResult == RFIDResults.RFID_API_SUCCESS ) {
				if (!internalAccessOperation){
					accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
				}else{
					// Internal call
					accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, 1000);
				}
				// Restore again to accessTimeout
				sendStopTriggerCommand(antennaInfo, false, accessTimeout);
				// syncReadWait is raised only when targeting succeeded.
				syncReadWait = true;
			}
		}
		// With no tag ID, the result the caller passed in decides whether the read goes ahead.
		if(accessOperationResult == RFIDResults.RFID_API_SUCCESS ) {
			//send access parameters
			Command_Read readCommand = new Command_Read();
			if(accessOperationParams.m_ReadAccessParams != null) {
				// An unknown bank name gives null from MemoryMatch and leaves the bank unset.
				ENUM_MEMORY_BANK memory_bank = MemoryMatch(accessOperationParams.m_ReadAccessParams.getMemoryBank().toString());

				if(memory_bank != null)
					readCommand.setBank(memory_bank);
				// Count and offset are cast to short, so values above 32767 wrap around.
				readCommand.setLength((short) accessOperationParams.m_ReadAccessParams.getCount());
				readCommand.setOffset((short) accessOperationParams.m_ReadAccessParams.getOffset());
				readCommand.setPassword(accessOperationParams.m_ReadAccessParams.getAccessPassword());

				singleAccesstagdataQ.clear();// Remove old ones just a safe step
				accessInfoQ.clear();
				Param_AccessConfig accessConfig = new Param_AccessConfig();
				readCommand.AccessConfig = accessConfig;
				// The read is cached as the antennas' access rather than sent on its own; it
				// reaches the reader inside the merged SetMode below.
				setSendCommand(antennaInfo, readCommand);

				//send setmode read access op step 1
				Command_SetMode cmndSetMode = new Command_SetMode();
				JSONObject mode = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				// Without a prefilter the cached selects and query are left out of this mode, so
				// the user's prefilters and query do not apply to the access.
				if (!bPrefilter) {
					mode.remove("query");
					mode.remove("selects");
				}
				// With no target tag, any cached filter is dropped too, so the read applies to
				// every tag the inventory finds.
				if(accessFilter == null && tagID.equals("") && mode.has("filter")) {
					mode.remove("filter");
				}
				// The report filter is never part of an access mode.
				mode.remove("reportFilter");
				cmndSetMode.setReaderMode(mode);
				try {
					// The request info for slot 0 is queued before SetMode is sent, so it is in
					// place before any access result can arrive.
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "read", accessOperationParams, tagID);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmndSetMode);
					//send setmode read access op step 2
					accessOperationResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					// A SetMode send failure is reported as a timeout; the method continues,
					// restores the stop trigger below and returns that result.
					accessOperationResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					// An interrupt returns at once; the stop trigger and prefilter are put back by
					// restoreUserSettings.
					syncReadWait = false;
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}
				//check for set mode status
				if(accessOperationResult != RFIDResults.RFID_API_SUCCESS) {
					syncReadWait = false;
				}
				//start Inventory and read access op step 3
				if(accessOperationResult == RFIDResults.RFID_API_SUCCESS) {
					try {
						Command_Inventory cmndInventory = new Command_Inventory();
						// The inventory reply below is consumed, but its status is not checked;
						// the tag report decides the outcome.
						sendCommand(cmndInventory);
						//send Inventory and read access op step 4
						GetStatus("Inventory", null);
					} catch (IOException e) {
						syncReadWait = false;
						return RFIDResults.RFID_COMM_SEND_ERROR;
					}
					// Only a targeted read waits for a report; an untargeted read returns success
					// once the inventory has been started.
					if(accessFilter == null && !tagID.isEmpty()) {
						ResponseMsg response_tagData = null;
						try { //blocking with timeout
							// Waits up to POLL_TIMEOUT (2000 ms). Without a report tagData is left
							// unchanged, so whatever status it already held decides the result
							// below.
							response_tagData = singleAccesstagdataQ.poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
						} catch (InterruptedException e) {
							//do nothing
						}
						if (response_tagData!=null) {
							// fill in the caller's tag data with the access response
							ConvertTagDataToAPIType(response_tagData, tagData, 0, isUTCClockSupported);
							// The offset comes from the request, not from the report.
							tagData.m_nMemoryBankDataOffset = accessOperationParams.m_ReadAccessParams.getOffset();
						}
						syncReadWait = false;
						// A reported non-success status fails the read and logs that status as the
						// vendor message.
						if (tagData.m_eOpStatus!=null && tagData.m_eOpStatus != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
							accessOperationResult = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, tagData.m_eOpStatus.toString());
						}else if(tagData.m_eOpStatus==null){
							// no usable report, treat as a failed read
							accessOperationResult = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
						}else {
							accessOperationResult = RFIDResults.RFID_API_SUCCESS;
						}
						// The stored stop trigger goes back into the cache after a targeted read;
						// the reader receives it with restoreUserSettings.
						mSetModeCache.restoreStopTrigger();
					}
				} else {
					// A refused SetMode also puts the stored stop trigger back.
					mSetModeCache.restoreStopTrigger();
				}

				if(bPrefilter) {
					setAccessPrefilter(antennaInfo, tagID,false,false);
				}
			}
		}
		// without read params no report is awaited either
		syncReadWait = false;
		LOGGER.log(Level.INFO, "C1G2AccessRead result : "+accessOperationResult);

		return accessOperationResult;
	}

	/**
	 * Sends abort and consumes its reply. Despite the name, the cached triggers are put back later
	 * by restoreUserSettings in C1G2AccessOperation's finally block.
	 */
	private void RestoreTriggers() {
		Command_abort cmndabort = new Command_abort();

		try {
			sendCommand(cmndabort);
			GetStatus("abort", null);
		} catch (IOException e) {
			// A send failure is rethrown unchecked, out of the lock and kill flows.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Waits on stopEventAccess until WaitForEventNotification reports an inventory stop or
	 * SINGLE_ACCESS_TIMEOUT seconds pass. Boolean.parseBoolean(null) is false, so the flag starts
	 * cleared and a stop from an earlier access does not end this wait.
	 */
	private void waitForStopEvent() {
		stopEventAccessWait =  Boolean.parseBoolean(null);
		long startTime = System.currentTimeMillis();
		synchronized (stopEventAccess) {
			// The deadline is rechecked after each wake-up, so spurious wake-ups and interrupts do
			// not stretch the wait much past 10 seconds.
			while (!stopEventAccessWait && (System.currentTimeMillis() - startTime) < (SINGLE_ACCESS_TIMEOUT * 1000)) {
				try {
					stopEventAccess.wait(SINGLE_ACCESS_TIMEOUT * 1000);
				} catch (InterruptedException e) {
					// An interrupt is logged and the wait resumes; the thread's interrupt flag
					// stays cleared.
					LOGGER.log(Level.INFO, e.getMessage());
				}
			}
		}
	}

	/**
	 * Maps the API bank's name, such as "MEMORY_BANK_TID", to the SDK bank; any other name gives
	 * null, and every caller then leaves the bank unset.
	 */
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
		RFIDResults opreationResult = RFIDResults.RFID_API_SUCCESS;
		if(opreationResult == RFIDResults.RFID_API_SUCCESS){
			// Caches the access stop trigger with the given timeout through
			// sendStopTriggerCommand.
			sendStopTriggerCommand(antennaInfo, restore, stoptimeout);
		}
		return opreationResult;
	}

	/**
	 * Caches a stop trigger that ends the inventory after one access or after timeout seconds;
	 * with restore true nothing is cached.
	 */
	private void sendStopTriggerCommand(AntennaInfo antennaInfo, boolean restore, int timeout){
		if(!restore) {
			// Tag-count, inventory-count and handheld stops are all turned off, so only the access
			// count of 1 or the timeout can end the inventory.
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
			cmndSetStopTrigger.setStopAccessCount(1);
			cmndSetStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
			// Replaces the antennas' cached stop trigger; the user's own trigger survives in the
			// snapshot saveUserSettings took.
			setSendCommand(antennaInfo, cmndSetStopTrigger);
			// Marks an access trigger as armed, so WaitForEventNotification wakes waitForStopEvent
			// on the next inventory stop.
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


	/**
	 * With storeRestore true, saves each antenna's own selects and query, then caches a select
	 * record matching the tag plus an S0 target-B query on those antennas. With false, puts the
	 * saved values back into the cache. Both paths return success.
	 */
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
					// The tag ID is parsed as hex; match length is 4 bits per hex digit, so a
					// 24-digit EPC gives 96.
					selectRecordInfo.setMatchPattern((byte[])Util.ParseArrayFromString(tagId,"byteArray", "HEX"));
					selectRecordInfo.setMatchLength((short) (tagId.length() * 4));
					// EPC matching starts at bit 32, after the CRC and PC words at the start of
					// the Gen2 EPC bank.
					selectRecordInfo.setMaskStartPos((short) 32);
					selectRecordInfo.setMaskBank(ENUM_MEMORY_BANK.EPC);
					if (isTID_MEM) {
						// match against the TID bank from its start
						selectRecordInfo.setMaskStartPos((short) 0);
						selectRecordInfo.setMaskBank(ENUM_MEMORY_BANK.TID);
					}

					// Matching tags go to state B of session S0 and all others to A. With the
					// query below asking for S0 target B, only the matching tag takes part in the
					// inventory.
					selectRecordInfo.setTarget(ENUM_TARGET.SESSION_S0);
					selectRecordInfo.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
					cmndSetSelectRecords.SelectRecord = new Param_SelectRecord[1];
					cmndSetSelectRecords.SelectRecord[0] = selectRecordInfo;
					// keep each antenna's own selects and query for the undo below
					for (short antenna : antennaInfo.getAntennaID()) {
						JSONObject antennaMode = mSetModeCache.getSetModeObject(antenna).getJSONObject();
						// opt gives null for a missing key, and putting null back in the undo
						// removes the key, so an antenna that had no selects ends up with none
						// again.
						accessPrefilterSaved.put(antenna, new Object[]{antennaMode.opt("selects"), antennaMode.opt("query")});
					}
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
			// Puts back the selects and query each antenna had before the prefilter. The mode goes to
			// the reader with the restore that follows every access (restoreUserSettings).
			try {
				// Only antennas saved by the last install are touched; the map is then cleared, so
				// a second undo changes nothing.
				for (Map.Entry<Short, Object[]> saved : accessPrefilterSaved.entrySet()) {
					JSONObject antennaMode = mSetModeCache.getSetModeObject(saved.getKey()).getJSONObject();
					antennaMode.put("selects", saved.getValue()[0]);
					antennaMode.put("query", saved.getValue()[1]);
				}
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			accessPrefilterSaved.clear();
			Command_SetMode cmndSetMode = new Command_SetMode();
			cmndSetMode.setReaderMode(mSetModeCache.getSetModeObjectALL());
		}
		return RFIDResults.RFID_API_SUCCESS;
	}

	// Stores the command's settings in the set mode cache instead of sending it to the reader
	private void setSendCommand(AntennaInfo antennaInfo, Command cmnd) {
		try {
			// Dispatch is on the command type's text. Each branch keeps only the JSON part its
			// cache setter stores: selects, the first query entry, the whole read, write, lock or
			// kill JSON, the filter object or the whole stop trigger. Other command types are
			// ignored.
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
				// sendAccessFilter passes null antenna info, so the filter setter receives null
				// here.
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
			// JSON errors surface as unchecked exceptions.
			throw new RuntimeException(e);
		}
	}


    /*
     * Access operations are expressed as reader-mode JSON merged through SetModeCache and sent with
     * Command_SetMode. The user's settings are saved before each access and restored after it
     * (after a sequence, by StopAccessSequence).
     */

	private RFIDResults sendAccessFilter(String strEPCfilter, boolean isTID_MEM)
	{
		LOGGER.log(Level.INFO, "sendAccessFilter");
		// Only the first of four criteria slots is filled; the tag ID is parsed as hex into the
		// filter data.
		Param_Accesscriteria[] rp_accesscriterias = new Param_Accesscriteria[4];
		Param_Accesscriteria param_accessFilterRecord = new Param_Accesscriteria();
		byte[] filterData = (byte[]) Util.ParseArrayFromString(strEPCfilter, "byteArray", "Hex");
		param_accessFilterRecord.setfilter1data(filterData);

		// The mask has one byte per hex digit of the tag ID, each set to Character.digit('F', 16),
		// which is 15.
		byte[] filterMask = new byte[strEPCfilter.length()];
		param_accessFilterRecord.setfilter1domatch(true);
		param_accessFilterRecord.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
		Arrays.fill(filterMask, (byte) Character.digit('F',16));
		param_accessFilterRecord.setfilter1mask(filterMask);
		// Matching starts at position 2 in the EPC bank, or at 0 when the TID bank is used.
		param_accessFilterRecord.setfilter1maskstartpos((short)2);
		if(isTID_MEM)
		{
			param_accessFilterRecord.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
			param_accessFilterRecord.setfilter1maskstartpos((short)0);
		}
		// Match length is the mask length over 4 with integer division: a 24-digit tag ID gives 6,
		// a 6-digit ID gives 1 and an empty ID gives 0.
		short epc_len =(short) (filterMask.length/4);
		param_accessFilterRecord.setfilter1matchlength(epc_len);
		Command_SetAccessCriteria accessCriteriaCommand = new Command_SetAccessCriteria();
		rp_accesscriterias[0] = param_accessFilterRecord;
		accessCriteriaCommand.AccessFilterRecord = rp_accesscriterias;
		// Cached, not sent; it reaches the reader in the access's merged SetMode.
		setSendCommand(null, accessCriteriaCommand);
		return RFIDResults.RFID_API_SUCCESS;
	}


	/**
	 * Runs one read, write, lock or kill access, or builds and starts a queued sequence, under the
	 * API lock. Settings are saved first and, for a single access, restored in the finally block,
	 * so the reader's mode returns to the user's even after a failure.
	 */
	@Override
    protected RFIDResults C1G2AccessOperation(int reqHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter,
                                              AntennaInfo antennaInfo, TriggerInfo triggerInfo,
                                              TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle,
                                              boolean isUTCClockSupported, boolean bPrefilter, boolean bTIDPrefilter) {
        // Every Throwable is rethrown unchanged through rethrow, so checked exceptions pass out
        // without being declared.
        try {
            LOGGER.log(Level.INFO, "C1G2AccessOperation");
            if (lockApi()) {
                // A success entry replaces the stored error, so GetLastErrorInfo afterwards
                // reflects only this call.
                logError(RFIDResults.RFID_API_SUCCESS, "");
                RFIDResults accessOperationResult = RFIDResults.RFID_API_SUCCESS;
                // Save the current reader settings so they can be restored afterwards
                saveUserSettings(antennaInfo);
                try {
                    logError(RFIDResults.RFID_API_SUCCESS, "");
                    accessSeqInProgress = 1;
                    if (accessFilter != null)
                        accessOperationResult = sendAccessFilter(accessFilter);
                    // Only the four basic op codes run here; any other code goes straight to the
                    // sequence step, or to nothing, with the result still success.
                    if ((accessOperationResult == RFIDResults.RFID_API_SUCCESS) && (accessOperationParams != null)) {
                        if (accessOperationParams.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ)
                            accessOperationResult = C1G2AccessRead(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                    tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult, bPrefilter, bTIDPrefilter);
                        else {
                            // These are separate ifs on a single op code, so at most one of them
                            // runs.
                            if (accessOperationParams.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE)
                                accessOperationResult = C1G2AccessWrite(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                        tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult, bPrefilter, bTIDPrefilter);

                            if (accessOperationParams.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK)
                                accessOperationResult = C1G2AccessLock(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                        tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult, bPrefilter, bTIDPrefilter);

                            if (accessOperationParams.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL)
                                accessOperationResult = C1G2AccessKill(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                        tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult, bPrefilter, bTIDPrefilter);

                        }
                    }
                    // The sequence receives the result so far; any earlier failure makes it add no
                    // operations and send nothing.
                    if (accessOperationParams != null && accessOperationParams.isPerformingAccessSequence)
                        accessOperationResult = C1G2AccessSequence(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult);
                    // Restore the start/stop triggers after an error

                    if((accessOperationResult== RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR ||accessOperationResult== RFIDResults.RFID_API_UNKNOWN_ERROR)&& restoreTriggers)
                    {
                        restoreTriggers = false;
                        sendStartStopTriggerCommand(antennaInfo,true,accessTimeout);
                    }
                    LOGGER.log(Level.INFO, "C1G2AccessOperation accessOperationResult : " + accessOperationResult);
                    return accessOperationResult;


                } finally {
                    // Restore the settings saved before the access operation; a sequence keeps
                    // running until StopAccessSequence restores them.
                    if (accessOperationParams == null || !accessOperationParams.isPerformingAccessSequence)
                        restoreUserSettings(antennaInfo);
                    // The lock is released only after the restore, so no other call can change the
                    // cache while it runs.
                    unLockApi();
                }
            } else {
                logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in C1G2AccessOperation");
                return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }


    }



    /**
     * Puts the settings captured by saveUserSettings back into the cache and sends the merged mode
     * for the given antennas, antenna 1 when none are given. It runs with the API lock already
     * held, so it uses only lock-free helpers.
     */
    private RFIDResults restoreUserSettings(AntennaInfo antennaInfo)
    {
        try
        {
            if(antennaInfo==null){
                antennaInfo=new AntennaInfo();
                short[] arr = {1};
                antennaInfo.setAntennaID(arr);
            }
            // Any inventory the access left running is aborted before the mode changes.
            StopInventory();

            // Before any access has saved them these snapshots are null, and they are written into
            // the cache as null.
            mSetModeCache.setRadioStopTrigger(radioStopObj);
            mSetModeCache.setTagMetaDataObject(tagStorageObject);
            // getString throws JSONException when "environment" is missing. It is caught below,
            // after inventory has already stopped and before SetMode is sent.
            // None captured yet (no merge before the access) restores the cache's default, AUTO_DETECT.
            mSetModeCache.setEnvironmentMode(environmentModeObject == null ? "AUTO_DETECT" : environmentModeObject.getString("environment"));
            mSetModeCache.setPostFilter(postFilterObject);
            // an access prefilter gives the antennas their own selects and query back
            setAccessPrefilter(antennaInfo, "", false, false);

            Command_SetMode cmndSetMode = new Command_SetMode();
            JSONObject mJsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());

            // accesses and filter are removed so the finished access does not stay in the reader's
            // mode.
            if (mJsonObject.has("accesses"))
                mJsonObject.remove("accesses");

            if (mJsonObject.has("filter"))
                mJsonObject.remove("filter");

            cmndSetMode.setReaderMode(mJsonObject);
            sendCommand(cmndSetMode);
            // Returns the reader's SetMode status; a JSON or send failure returns
            // RFID_COMM_SEND_ERROR before SetMode is sent.
            return GetStatus("Setmode", null);
        }
        catch (JSONException e){
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (IOException e)
        {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }

    }
    /**
     * Snapshots the cached stop trigger, tag metadata, environment, accesses and post filter for
     * restoreUserSettings, then sets the cached environment to HIGH_INTERFERENCE for the access.
     * Each call overwrites the previous snapshot.
     */
    private void saveUserSettings(AntennaInfo antennaInfo)
    {
        radioStopObj = mSetModeCache.getRadioStopTriggerObject();
        tagStorageObject = mSetModeCache.getTagMetaDataObject();
        // The environment is captured before the access sets HIGH_INTERFERENCE, so
        // restoreUserSettings writes back the mode that was active before this call.
        environmentModeObject=  mSetModeCache.getEnvironmentMode();
        mSetModeCache.setEnvironmentMode("HIGH_INTERFERENCE");

        // Null antennas give a null accesses snapshot.
        accessObject = antennaInfo == null ? null : mSetModeCache.getAccesses(antennaInfo);
        postFilterObject = mSetModeCache.getPostFilterObject();
    }

    /**
     * Builds one accesses object from every queued operation, caches it on the antennas, sends the
     * merged mode and starts one inventory. After a successful start accessSeqInProgress holds the
     * operation count, so GetReadTags groups later reports per access result, and the queue is
     * emptied.
     */
    private RFIDResults C1G2AccessSequence(int reqHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo,
                                           TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult)
    {
        JSONArray aArray=new JSONArray();
        JSONObject aObject=new JSONObject();
//        {"accesses":[{"read":{"bank":"TID","offset":0,"len":2}},{"read":{"bank":"TID","offset":2,"len":2}},{"lock":{"mask":["READ_LOCK","ACCESS_LOCK"]}},{"lock":{"mask":["WRITE_LOCK","KILL_LOCK"]}}]}
        if(antennaInfo==null){
            antennaInfo=new AntennaInfo();
            short[] arr = {1};
            antennaInfo.setAntennaID(arr);
        }

        // One request-info slot per queued operation, at the same index as in operationList.
        AccessReqInfo accessReqInfo = new AccessReqInfo(operationList.size());

        // The loop stops at the first non-success result. If the caller passes in a failure,
        // nothing is added, and nothing is sent below.
        for (int j = 0; j < operationList.size() &&  (accessOperationResult ==RFIDResults.RFID_API_SUCCESS); j++) {
            try {
                if (!operationList.isEmpty()) {
                    TagAccess.Sequence.Operation op = operationList.get(j);
                    // Each op builds a single-access command and keeps only its "accesses" array
                    // in jobj.
                    if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                        if (op.ReadAccessParams != null) {
                            Command_Read command_Read = new Command_Read();
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.ReadAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_Read.setBank(enum_memory_bank);

                            command_Read.setLength((short) op.ReadAccessParams.getCount());
                            command_Read.setOffset((short) op.ReadAccessParams.getOffset());
                            command_Read.setPassword(op.ReadAccessParams.getAccessPassword());
                            JSONObject jobj = new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Read.ToJsonString()).getJSONArray("accesses"));
                            // aArray only marks whether an entry has been added yet. The first
                            // entry's own command JSON becomes aObject; later entries are appended
                            // to its "accesses" array by addSequenceAccess.
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }

                            // The op's params are written into the caller's accessOperationParams
                            // before slot j records it, so after the loop that object holds the
                            // last params of each kind.
                            accessOperationParams.m_ReadAccessParams = op.ReadAccessParams;
                            accessReqInfo.set(j, "read", accessOperationParams, tagID);
                        }
                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) {
                        if (op.WriteAccessParams != null) {
                            Command_Write command_Write = new Command_Write();
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.WriteAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_Write.setBank(enum_memory_bank);
                            byte[] strData = (byte[]) Util.ConvertArrayToNibbleArray(op.WriteAccessParams.getWriteData());
                            command_Write.setData(strData);
                            command_Write.setOffset((short) op.WriteAccessParams.getOffset());
                            command_Write.setPassword(op.WriteAccessParams.getAccessPassword());
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Write.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            accessOperationParams.m_WriteAccessParams = op.WriteAccessParams;
                            // For writes the slot carries the write data as text in place of the
                            // tag ID.
                            accessReqInfo.set(j, "write", accessOperationParams, op.WriteAccessParams.getStringWriteData());
                        }
                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
                        Command_Lock command_Lock = new Command_Lock();
                        if (op.LockAccessParams != null) {
                            command_Lock.setPassword(op.LockAccessParams.getAccessPassword());
                            LockMatch(command_Lock, op.LockAccessParams);
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Lock.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            accessOperationParams.m_LockAccessParams = op.LockAccessParams;
                            accessReqInfo.set(j, "lock", accessOperationParams, tagID);
                        }

                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) {
                        if (op.KillAccessParams != null)
                        {
                            Command_Kill command_Kill = new Command_Kill();
                            command_Kill.setPassword(op.KillAccessParams.getKillPassword());
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Kill.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            accessOperationParams.m_KillAccessParams = op.KillAccessParams;
                            accessReqInfo.set(j, "kill", accessOperationParams, tagID);
                        }
                    }
                    // A plain if after the chain above; block write has its own op code, so no op
                    // matches both.
                    if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE) {
                        if (op.BlockWriteAccessParams != null) {
                            Command_Write command_Write = new Command_Write();
                            int blockOffset = op.BlockWriteAccessParams.getOffset();
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.BlockWriteAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_Write.setBank(enum_memory_bank);
                            byte[] strData = (byte[]) Util.ConvertArrayToNibbleArray(op.BlockWriteAccessParams.getWriteData());
                            command_Write.setData(strData);
                            command_Write.setOffset((short) blockOffset);
                            command_Write.setPassword(op.BlockWriteAccessParams.getAccessPassword());
                            // Block write reuses Command_Write with the block flag set.
                            command_Write.setDoBlockWrite(true);
                            // With an access filter the criteria index is set to 1, as for block
                            // erase and block permalock below.
                            if (accessFilter != null) {
                                command_Write.setCriteriaIndex((short) 1);
                            }
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Write.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;

                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            accessOperationParams.m_WriteAccessParams = op.BlockWriteAccessParams;
                            accessReqInfo.set(j, "write", accessOperationParams, op.BlockWriteAccessParams.getStringWriteData());
                        }
                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                        if (op.BlockEraseAccessParams != null) {
                            Command_BlockErase command_blockErase = new Command_BlockErase();
                            if (accessFilter != null) {
                                command_blockErase.setCriteriaIndex((short) 1);
                            }
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.BlockEraseAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_blockErase.setBank(enum_memory_bank);
                            command_blockErase.setPassword(op.BlockEraseAccessParams.getAccessPassword());
                            command_blockErase.setOffset((short) op.BlockEraseAccessParams.getOffset());
                            command_blockErase.setLength((short) op.BlockEraseAccessParams.getCount());
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_blockErase.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            accessOperationParams.m_BlockEraseAccessParams = op.BlockEraseAccessParams;
                            accessReqInfo.set(j, "blockerase", accessOperationParams, tagID);
                        }
                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                        if (op.BlockPermaLockAccessParams != null) {
                            Command_BlockPermaLock command_BlockPermaLock = new Command_BlockPermaLock();
                            // The lock-or-not flag comes from getReadLock.
                            command_BlockPermaLock.setDoLock(op.BlockPermaLockAccessParams.getReadLock());
                            if (accessFilter != null) {
                                command_BlockPermaLock.setCriteriaIndex((short) 1);
                            }
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.BlockPermaLockAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_BlockPermaLock.setBank(enum_memory_bank);
                            // The mask is converted to a nibble array; the block pointer and range
                            // come from offset and count.
                            command_BlockPermaLock.setBlockMask((byte[]) Util.ConvertArrayToNibbleArray(op.BlockPermaLockAccessParams.getMask()));
                            command_BlockPermaLock.setBlockPtr((short) op.BlockPermaLockAccessParams.getOffset());
                            command_BlockPermaLock.setBlockRange((short) op.BlockPermaLockAccessParams.getCount());
                            command_BlockPermaLock.setPassword(op.BlockPermaLockAccessParams.getAccessPassword());
                            JSONObject jobj=new JSONObject();
                            jobj.put("accesses",new JSONObject(command_BlockPermaLock.ToJsonString()).getJSONArray("accesses"));
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                addSequenceAccess(aObject, jobj);
                            }
                            // Block permalock is recorded as "lock", and its params are not copied
                            // into accessOperationParams.
                            accessReqInfo.set(j, "lock", accessOperationParams, tagID);
                        }
                    }
                }
            }catch (NullPointerException npe){
                // A null field in any op, such as a missing memory bank, becomes
                // RFID_ACCESS_SEQUENCE_ADDITION_FAILED and ends the loop before the next op.
                accessOperationResult = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
                LOGGER.log(Level.WARNING,"Null Pointer Exception occurred in access sequence addition command", npe);
                LOGGER.log(Level.INFO, npe.getMessage());
            }
            catch (JSONException je){
                // A JSON failure returns at once; nothing is cached or sent and the queue is kept.
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        // A sequence that failed to build is not sent.
        if (accessOperationResult != RFIDResults.RFID_API_SUCCESS)
            return accessOperationResult;
        try {

            // The whole sequence is cached as the antennas' accesses, through a fresh parse of its
            // text.
            mSetModeCache.setAccesses(antennaInfo, new JSONObject(aObject.toString()));

            Command_SetMode cmdSetMode = new Command_SetMode();
            JSONObject mJsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
            // reportFilter is left out of the access mode.
            mJsonObject.remove("reportFilter");

            cmdSetMode.setReaderMode(mJsonObject);
            // An earlier access's entry is dropped first, so results are read by this one.
            // An interrupt returns RFID_COMM_SEND_ERROR with nothing sent. The entry is queued
            // before SetMode and Inventory go out, so it exists before any result of this
            // inventory can arrive.
            accessInfoQ.clear();
            // The queue was just cleared, so put() finds room and does not block.
            accessInfoQ.put(accessReqInfo);

            sendCommand(cmdSetMode);
            // The reader's refusal of the mode or of the inventory is the sequence's result.
            accessOperationResult = GetStatus("Setmode", null);
            if (accessOperationResult != RFIDResults.RFID_API_SUCCESS)
                return accessOperationResult;
            sendCommand(new Command_Inventory());
            accessOperationResult = GetStatus("Inventory", null);
            if (accessOperationResult != RFIDResults.RFID_API_SUCCESS)
                return accessOperationResult;
        }
        catch (IOException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (JSONException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (InterruptedException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
        // The size must be read before clearSequenceOpList empties the list, or this would be 0.
        // This line is reached only when the sends above succeed; the early returns keep the
        // list.
        accessSeqInProgress = operationList.size();
        // With an empty queue the loop adds nothing, so an empty object is cached and sent and
        // accessSeqInProgress becomes 0, a value for which GetReadTags returns null.
        clearSequenceOpList();

        LOGGER.log(Level.INFO, "C1G2AccessSequence result : " + accessOperationResult);
        return accessOperationResult;
    }



    /**
     * Appends one operation's access to the sequence. Its ACCESS entry (a non-zero password) goes
     * to the front, once, where the results of leading ACCESS entries are skipped.
     */
    private static void addSequenceAccess(JSONObject aObject, JSONObject jobj) throws JSONException {
        JSONArray accesses = aObject.getJSONArray("accesses"), add = jobj.getJSONArray("accesses");
        // The last entry of the new op's array is the operation itself, and it is always appended.
        accesses.put(add.get(add.length() - 1));
        // A leading entry goes in front only while the sequence does not start with an ACCESS
        // entry: ops [read] then [ACCESS, write] give [ACCESS, read, write], and a later [ACCESS,
        // lock] adds only lock.
        if (add.length() > 1 && !accesses.getJSONObject(0).getString("type").equals("ACCESS")) {
            JSONArray withAccess = new JSONArray().put(add.get(0));
            for (int i = 0; i < accesses.length(); i++)
                withAccess.put(accesses.get(i));
            aObject.put("accesses", withAccess);
        }
    }


    /**
     * Queues an operation for the next sequence run, under the API lock.
     */
    @Override
    protected RFIDResults AddOperationToAccessSequence(int readerHandle, TagAccess.Sequence.Operation operation) {
        LOGGER.log(Level.INFO, "AddOperationToAccessSequence");
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS,"");
            RFIDResults addOperationToAccessSequenceResult = RFIDResults.RFID_API_SUCCESS;
            try {
                // At most 10 operations: the 11th add returns RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED
                // and is not queued.
                if (operationList.size() < 10) {
                    // The list keeps the caller's object, so changes made to it before the
                    // sequence runs are sent.
                    operationList.add(operation);
                } else {
                    addOperationToAccessSequenceResult = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
                }
                LOGGER.log(Level.INFO, "AddOperationToAccessSequence result : " + addOperationToAccessSequenceResult);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "IO Error occurred in adding operation to access sequence operationlist", e);
                LOGGER.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                // Release the API lock
                unLockApi();
            }
            return addOperationToAccessSequenceResult;
       } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in AddOperationToAccessSequence");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    protected RFIDResults DeleteOperationFromAccessSequence(int readerHandle, int opCodeIndex) {
        LOGGER.log(Level.INFO, "DeleteOperationFromAccessSequence");
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS,"");
            RFIDResults deleteOperationToAccessSequenceResult = RFIDResults.RFID_API_SUCCESS;
            try {
                // -1 empties the queue and other negatives do nothing. An index past the end
                // throws inside the try and returns RFID_COMM_SEND_ERROR. A removal shifts the
                // later ops down, so their indexes drop by one.
                if (opCodeIndex == -1) {
                    clearSequenceOpList();
                } else if (opCodeIndex >= 0) {
                    operationList.remove(opCodeIndex);
                }

                LOGGER.log(Level.INFO, "DeleteOperationFromAccessSequence result : " + deleteOperationToAccessSequenceResult);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "IO Error occurred in deleting operation from access sequence operationlist", e);
                LOGGER.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                // Release the API lock
                unLockApi();
            }
            return deleteOperationToAccessSequenceResult;
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in DeleteOperationFromAccessSequence");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Removes from the end one at a time, leaving the same list object empty.
     */
    private void clearSequenceOpList() {

        if (!operationList.isEmpty()) {
            for (int index = operationList.size() - 1; index >= 0; index--) {
                operationList.remove(index);
            }
        }
    }

    /**
     * Kills a tag with the kill password under the caller's lock. It targets the tag by prefilter
     * or access filter, caches the kill as the antennas' access and sends SetMode; for a targeted
     * tag it also runs one inventory and checks the report. It then aborts the inventory.
     */
    private RFIDResults C1G2AccessKill(int readerHandle, String tagID, final AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult, boolean bPrefilter, boolean bTIDPrefilter) {

        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            short[] aid = {1};
            antennaInfo.setAntennaID(aid);
        }

        // With only a tag ID given, filter on that tag and arm the triggers before the access
        if (accessFilter == null && !tagID.isEmpty()) {
            // When the incoming result is not success, the access filter path runs and its success
            // replaces that result.
            if ((RFIDResults.RFID_API_SUCCESS == accessOperationResult) && (bPrefilter == true)) {
                accessOperationResult = setAccessPrefilter(antennaInfo, tagID,true,bTIDPrefilter);
            } else {
                accessOperationResult = this.sendAccessFilter(tagID, bTIDPrefilter);
            }

            if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
                // Unlike read, write and lock, kill always passes accessTimeout, even during an
                // internal operation.
                accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
            }
            syncKillWait = true; //wait for inventory response
        }

        if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
            Command_Kill killCommand = new Command_Kill();
            if (accessOperationParams.m_KillAccessParams != null) {
                killCommand.setPassword(accessOperationParams.m_KillAccessParams.getKillPassword());
                // Criteria index 1 ties the kill to the cached filter whenever a filter or a tag
                // ID is given.
                if (accessFilter != null || !tagID.isEmpty())
                    killCommand.setCriteriaIndex((short) 0x01);

                singleAccesstagdataQ.clear();
                Param_AccessConfig accessConfig = new Param_AccessConfig();
                killCommand.AccessConfig = accessConfig;

                setSendCommand(antennaInfo, killCommand);

                accessInfoQ.clear();
                Command_SetMode cmndSetMode = new Command_SetMode();

                JSONObject mode = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                // Same selects and query rule as the read flow.
                if(!bPrefilter)
                {
                        mode.remove("query");
                        mode.remove("selects");
                }
                mode.remove("reportFilter");
                cmndSetMode.setReaderMode(mode);

                try {

                    AccessReqInfo accessReqInfo = new AccessReqInfo(1);
                    accessReqInfo.set(0, "kill", accessOperationParams, tagID);
                    accessInfoQ.put(accessReqInfo);
                    sendCommand(cmndSetMode);

                    // Wait for Set Mode response
                    accessOperationResult = GetStatus("Setmode", null);
                } catch (IOException e) {
                    accessOperationResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
                } catch (InterruptedException e) {
                    syncKillWait = false;
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                // Without a targeted tag only the kill mode is sent: no inventory is started here,
                // and the result is the SetMode status.
                if ((RFIDResults.RFID_API_SUCCESS == accessOperationResult) && ((accessFilter == null && !tagID.isEmpty()))) {
                    try {
                        Command_Inventory cmnd = new Command_Inventory();
                        sendCommand(cmnd);
                        // Wait for inventory response
                        GetStatus("Inventory",null);

                    } catch (IOException e) {
                        syncKillWait = false;
                        return RFIDResults.RFID_COMM_SEND_ERROR;
                    }

                    ResponseMsg response_tagData = null;
                    try {
                        response_tagData = ProtocolZIOTC.singleAccesstagdataQ.poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }

                    if (response_tagData == null)
                    {
                        accessOperationResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                        logError(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED,"TIME OUT");
                    }

                    if (response_tagData != null) {
                        Response_TagData tagDataStructAccess = (Response_TagData)response_tagData;
                        // The reported EPC must equal the tag ID or begin with it, ignoring case,
                        // so target "3000AB" matches "3000AB12"; the first access result must also
                        // be ACCESS_SUCCESS.
                        if ((tagDataStructAccess.EPCId.equalsIgnoreCase(tagID)
                                || tagDataStructAccess.EPCId.regionMatches(true, 0, tagID, 0, tagID.length()))
                                && tagDataStructAccess.tagAcessOprations != null
                                && tagDataStructAccess.tagAcessOprations[0].operationStatus.equalsIgnoreCase(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString())) {
                            accessOperationResult = RFIDResults.RFID_API_SUCCESS;
                        } else {
                            if (tagDataStructAccess.tagAcessOprations != null) {
                                logError(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED,tagDataStructAccess.tagAcessOprations[0].operationStatus);
                                accessOperationResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                            } else
                                accessOperationResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                        }
                    } // response not null
                } // start inventory success
                // Restore the Triggers and filters
                RestoreTriggers();
            } // Kill params notnull
        }
        syncKillWait = false;
        LOGGER.log(Level.INFO, "C1G2AccessKill result : " + accessOperationResult);
        return accessOperationResult;
    }

    /**
     * Locks memory fields of a tag under the caller's lock, in the same steps as the kill flow,
     * except that it always caches a prefilter or an access filter, even without a tag ID.
     */
    private RFIDResults C1G2AccessLock(int readerHandle, String tagID, final AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult,boolean bPrefilter, boolean bTIDPrefilter) {

        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            short[] aid = {1};
            antennaInfo.setAntennaID(aid);
        }

        if(bPrefilter)
        {
            accessOperationResult = setAccessPrefilter(antennaInfo, tagID, true, bTIDPrefilter);
        }
        else {
		// Without a tag ID, filter on the access filter's tag pattern
		if (accessFilter != null && tagID.isEmpty()) {
                    tagID = accessFilter.TagPatternA.getStringTagPattern();
                }
                // With neither tag ID nor access filter, the filter is built from an empty string
                // and has match length 0.
                accessOperationResult = this.sendAccessFilter(tagID, bTIDPrefilter);
        }

        if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
            if (!internalAccessOperation) {
                accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
            } else {
                accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, 1000);
            }

		sendStopTriggerCommand(antennaInfo, false, accessTimeout);
		syncLockWait = true; //wait for inventory response
        }

        if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
            Command_Lock lockCommand = new Command_Lock();
            if (accessOperationParams.m_LockAccessParams != null) {
                lockCommand.setPassword(accessOperationParams.m_LockAccessParams.getAccessPassword());

                /* Set Lock Privileges */

                TagAccess.LockAccessParams lockAccessParams = accessOperationParams.m_LockAccessParams;
                // Privileges are copied field by field into the lock command.
                LockMatch(lockCommand, lockAccessParams);

                singleAccesstagdataQ.clear();
                Param_AccessConfig accessConfig = new Param_AccessConfig();
                lockCommand.AccessConfig = accessConfig;

                setSendCommand(antennaInfo, lockCommand);

                Command_SetMode cmndSetMode = new Command_SetMode();
                accessInfoQ.clear();

                JSONObject mode = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                if(!bPrefilter)
                {
                        mode.remove("query");
                        mode.remove("selects");
                }
                mode.remove("reportFilter");
                cmndSetMode.setReaderMode(mode);

                try {

                    AccessReqInfo accessReqInfo = new AccessReqInfo(1);
                    accessReqInfo.set(0, "lock", accessOperationParams, tagID);
                    accessInfoQ.put(accessReqInfo);

                    sendCommand(cmndSetMode);
                    // Wait for Set Mode response
                    accessOperationResult = GetStatus("Setmode",null);
                } catch (IOException e) {
                    accessOperationResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
                } catch (InterruptedException e) {
                    syncLockWait = false;
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                if (RFIDResults.RFID_API_SUCCESS != accessOperationResult) {
                    syncLockWait = false;
                }

                if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
                    try {
                        Command_Inventory cmnd = new Command_Inventory();
                        sendCommand(cmnd);
                        // Wait for inventory response
                        GetStatus("Inventory",null);

                    } catch (IOException e) {
                        syncLockWait = false;
                        return RFIDResults.RFID_COMM_SEND_ERROR;
                    }

                    // The report is awaited whenever the target text is non-empty, including a
                    // pattern taken from the access filter.
                    if (!tagID.isEmpty()) {
                        ResponseMsg response_tagData = null;
                        try {
                            response_tagData = ProtocolZIOTC.singleAccesstagdataQ.poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                        }

                        if (response_tagData == null)
                        {
                            accessOperationResult = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
                            logError(RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED,"TIME OUT");
                        }

                        if (response_tagData != null) {
                            Response_TagData tagDataStructAccess = (Response_TagData)response_tagData;
                            if (tagDataStructAccess.tagAcessOprations != null) {
                                // Only the first access result decides; unlike kill, the reported
                                // EPC is not compared with the target.
                                if (tagDataStructAccess.tagAcessOprations[0].operationStatus.equalsIgnoreCase("ACCESS_SUCCESS")) {
                                    accessOperationResult = RFIDResults.RFID_API_SUCCESS;
                                } else {
                                    logError(RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED, tagDataStructAccess.tagAcessOprations[0].operationStatus);
                                    accessOperationResult = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
                                }

                            } else { // for some errors tagAccessOp may be null
                                accessOperationResult = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
                                logError(RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED, "TAG ACCESS FAILED");
                            }
                        }
                    }
                } //start inventory success
                // Restore the Triggers and filters
                RestoreTriggers();
            } // lock params not null

        }

        syncLockWait = false;
        LOGGER.log(Level.INFO, "C1G2AccessLock result : " + accessOperationResult);
        return accessOperationResult;
    }

    /**
     * Maps the five lock privileges, in the order kill password, access password, EPC, TID and
     * user, onto the command: READ_WRITE gives SECURED_ACCESSIBLE, PERMA_LOCK
     * ALWAYS_NOT_ACCESSIBLE, PERMA_UNLOCK PERM_ACCESSIBLE and UNLOCK ACCESSIBLE. A null or other
     * value leaves that field unset. The privilege array needs at least five entries.
     */
    private void LockMatch(Command_Lock lockCommand, TagAccess.LockAccessParams lockAccessParams) {
        final int NUM_LOCK_DATA_FIELDS = 5;
        for (int i = 0; i < NUM_LOCK_DATA_FIELDS; i++) {
            if(lockAccessParams.getLockPrivilege()[i] == null)
                continue;
            else
            {
                if(i == 0) //killPassword
                {
                    LOCK_PRIVILEGE lockPrivilege = lockAccessParams.getLockPrivilege()[i];
                    if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        lockCommand.setKillPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        lockCommand.setKillPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        lockCommand.setKillPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        lockCommand.setKillPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
                else if(i == 1) //access password
                {
                    LOCK_PRIVILEGE lockPrivilege = lockAccessParams.getLockPrivilege()[i];
                    if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        lockCommand.setAccessPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        lockCommand.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        lockCommand.setAccessPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        lockCommand.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
                else if(i == 2) //EPC memory
                {
                    LOCK_PRIVILEGE lockPrivilege = lockAccessParams.getLockPrivilege()[i];
                    if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        lockCommand.setEpcMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        lockCommand.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        lockCommand.setEpcMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        lockCommand.setEpcMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
                else if(i == 3) //TID memory
                {
                    LOCK_PRIVILEGE lockPrivilege = lockAccessParams.getLockPrivilege()[i];
                    if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        lockCommand.setTidMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        lockCommand.setTidMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        lockCommand.setTidMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        lockCommand.setTidMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
                else if(i == 4) //User memory
                {
                    LOCK_PRIVILEGE lockPrivilege = lockAccessParams.getLockPrivilege()[i];
                    if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        lockCommand.setUserMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        lockCommand.setUserMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        lockCommand.setUserMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockPrivilege == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        lockCommand.setUserMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
            }
        }
    }




    /**
     * Writes hex data to one tag or, without a tag ID, to whatever the inventory finds. A targeted
     * write is judged from the first report: its EPC must share a prefix with the target, and its
     * status must be ACCESS_SUCCESS.
     */
    private RFIDResults C1G2AccessWrite(int readerHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo , TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult, boolean bPrefilter, boolean bTIDPrefilter) {
        // result carries the caller's result forward; the targeting step's own result is kept
        // apart in prefilterSendResult.
        RFIDResults result = accessOperationResult;
        RFIDResults prefilterSendResult = RFIDResults.RFID_API_SUCCESS;

        // default to antenna 1 when no antenna is given
        if(antennaInfo == null){
            antennaInfo = new AntennaInfo();
            short antenna[] = {1};
            antennaInfo.setAntennaID(antenna);
        }

        if (accessFilter == null && !tagID.isEmpty()) {
            /* Tag ID is not empty. Set the Prefilter message with tagID */
            if (bPrefilter) {
                prefilterSendResult = this.setAccessPrefilter(antennaInfo, tagID, true, bTIDPrefilter);
            } else {
                prefilterSendResult = this.sendAccessFilter(tagID, bTIDPrefilter);
            }
            if (prefilterSendResult == RFIDResults.RFID_API_SUCCESS) {
                if(internalAccessOperation == false) {
                    result = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
                } else {
                    result = sendStartStopTriggerCommand(antennaInfo, false, 1000);
                }
                mSetModeCache.storeStopTrigger();
                sendStopTriggerCommand(antennaInfo, false, accessTimeout);
                syncWriteWait = true;
            } else {
                // A failed targeting step becomes the result and skips the write.
                result = prefilterSendResult;
            }
        }

        if (result == RFIDResults.RFID_API_SUCCESS) {

            RFIDResults writeResult = RFIDResults.RFID_API_SUCCESS;

            Command_Write cmndWrite = new Command_Write();

            // Null write params skip the whole write, and the result stays as it was.
            ENUM_MEMORY_BANK bank = accessOperationParams.m_WriteAccessParams == null ? null : MemoryMatch(accessOperationParams.m_WriteAccessParams.getMemoryBank().toString());
            if (bank != null) {
                cmndWrite.setBank(bank);
            }

            if (accessOperationParams.m_WriteAccessParams != null) {
                int writeOffset = accessOperationParams.m_WriteAccessParams.getOffset();
                String writeData = accessOperationParams.m_WriteAccessParams.getStringWriteData();
                int start = 0;
                accessOperationParams.m_WriteAccessParams.getWriteDataLength();

                int writeRetries = accessOperationParams.m_WriteAccessParams.getWriteRetries();

                boolean tagIdMatched = false;
                ResponseMsg res = null;
                RFIDResults response = RFIDResults.RFID_API_SUCCESS;

                // An untargeted write forces retries to 1.
                if (syncWriteWait == false) {
                    writeRetries = 1;
                }

                // More than one retry marks the write as internal, so WaitForEventNotification
                // hides its inventory start and stop events apart from the first start.
                if (writeRetries > 1) {
                    internalAccessOperation = true;
                    firstStartEvent = true;
                }

                if ((accessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC) && (bPrefilter) && (!bTIDPrefilter)) {
                }

                int retry = 0;
                singleAccesstagdataQ.clear();
                LOGGER.log(Level.INFO, "C1G2AccessWrite retry " + retry + ", tagId = " + tagID + ", accessTimeout = " + accessTimeout);
                // start is 0, so the whole data string is parsed as hex and written from
                // writeOffset.
                cmndWrite.setData((byte[])Util.ParseArrayFromString(writeData.substring(start), "byteArray", "HEX"));
                cmndWrite.setOffset((short) writeOffset);
                cmndWrite.setPassword(accessOperationParams.m_WriteAccessParams.getAccessPassword());

                ProtocolZIOTC.singleAccessResponseMsg.clear();
                accessInfoQ.clear();
                Param_AccessConfig accessConfig = new Param_AccessConfig();
                cmndWrite.AccessConfig = accessConfig;
                try {
                    this.setSendCommand(antennaInfo, cmndWrite);

                    /* Access queue is used to fill the command, info, data.
                     * These values are used while actual response received for mapping information.
                     */
                    AccessReqInfo accessCmd = new AccessReqInfo(1);
                    // The slot stores the write data converted back to hex text.
                    accessCmd.set(0, "write", accessOperationParams, (String) Util.ConvertArrayToString(accessOperationParams.m_WriteAccessParams.getWriteData(), "byteArray", "Hex"));
                    accessInfoQ.put(accessCmd);

                    Command_SetMode cmndSetMode = new Command_SetMode();

                    JSONObject jsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                    if(!bPrefilter) {
                        jsonObject.remove("query");
                        jsonObject.remove("selects");
                    }
                    // An untargeted write drops any cached filter, so it reaches every tag the
                    // inventory finds.
                    if (accessFilter == null && tagID.equals("")) {
                        jsonObject.remove("filter");
                    }
                    jsonObject.remove("reportFilter");

                    cmndSetMode.setReaderMode(jsonObject);
                    this.sendCommand(cmndSetMode);
                    response = this.GetStatus("Setmode", null);

                } catch (InterruptedException e) {
                    // Both early exits clear the wait and internal flags; the stop trigger then
                    // comes back through restoreUserSettings instead of below.
                    syncWriteWait = false;
                    internalAccessOperation = false;
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                } catch (IOException e) {
                    syncWriteWait = false;
                    internalAccessOperation = false;
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                writeResult = response;

                if (response == RFIDResults.RFID_API_SUCCESS) {
                    try {
                        Command_Inventory cmndZebraInv = new Command_Inventory();
                        this.sendCommand(cmndZebraInv);
                        // The inventory reply is consumed, but its status is not checked.
                        this.GetStatus("Inventory", null);
                    } catch (IOException e) {
                        syncWriteWait = false;
                        internalAccessOperation = false;
                        return RFIDResults.RFID_COMM_SEND_ERROR;
                    }

                    if (accessFilter == null && !tagID.isEmpty()) {
                        System.currentTimeMillis();
                        res = null;

                        try {
                            // Waits up to POLL_TIMEOUT (2000 ms) for the report.
                            res = singleAccesstagdataQ.poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException ie) {
                            // keep the current result
                        }
                        tagIdMatched = false;
                        if (res == null) {
                            writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                            logError(writeResult, "TIME OUT");
                        }
                        if (writeResult == RFIDResults.RFID_API_SUCCESS) {
                            if (res != null) {
                                ConvertTagDataToAPIType(res, tagData, 0, isUTCClockSupported);
                                tagData.m_nMemoryBankDataOffset = accessOperationParams.m_WriteAccessParams.getOffset();
                                // Compare only activated EPC number length received

                                if (tagData.getTagID().length() > tagID.length()) {
                                    // The IDs match when one starts with the other, ignoring case:
                                    // target "ABCD" matches both the report "ABCD12" and the
                                    // report "AB".
                                    tagIdMatched = tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID);
                                } else {
                                    tagIdMatched = tagData.getTagID().equalsIgnoreCase(tagID) || tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID());
                                }

                                if (tagIdMatched == true) {
                                    Boolean bWriteSuccess = true;
                                    Boolean bEpcSuccess = false;
                                    // This repeats the prefix test above, so once tagIdMatched is
                                    // true, success depends only on m_eOpStatus being
                                    // ACCESS_SUCCESS.
                                    if (tagID.length() >= tagData.getTagID().length()) {    //Only compare as many characters of epc as possible
                                        bEpcSuccess = tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID());
                                    }
                                    else {
                                        bEpcSuccess = tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID);
                                    }

                                    if ( ((!tagData.m_sTagID.equalsIgnoreCase(tagID))) && (!bEpcSuccess) ||
                                            (!tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS))) {
                                        bWriteSuccess = false;
                                    }

                                    if (bWriteSuccess) {
                                        writeResult = RFIDResults.RFID_API_SUCCESS;
                                    } else {
                                        // The failure status is logged with its underscores turned
                                        // into spaces and in lower case.
                                        logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
                                        writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;

                                    }
                                } else {
                                    LOGGER.log(Level.INFO, "C1G2AccessWrite tag ID mismatch : " + tagData.getTagID() + " " + tagID);
                                    writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                    logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, "TIME OUT");
                                }
                            }
                        }
                    }
                }

                // After an internal write the flags are cleared and a synthetic
                // INVENTORY_STOP_EVENT is queued, so the caller gets one stop event for the stops
                // that were hidden.
                if (accessFilter == null && !tagID.isEmpty()) {
                    if (internalAccessOperation == true) {
                        internalAccessOperation = false;
                        firstStartEvent = false;
                        try {
                            responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        } catch (InterruptedException e) {
                            LOGGER.log(Level.INFO, e.getMessage());
                        }
                    }

                    // A targeted write whose report never matched, including a timeout, fails.
                    if (!tagIdMatched) {
                        LOGGER.log(Level.INFO, "C1G2AccessWrite !writeResponseReceived : " + writeResult);
                        writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                    }
                }
            } else {
                writeResult = result;
            }

            result = writeResult;
        }
        syncWriteWait = false;

        // The stored stop trigger goes back into the cache on every path that reaches here.
        mSetModeCache.restoreStopTrigger();
        LOGGER.log(Level.INFO, "C1G2AccessWrite result : " + result);
        return result;
    }

    private void setAccessPrefilterRetry(String tagID, boolean enable) {}

    // Sends the cached settings of these antennas as the reader's mode (PUT /cloud/mode), as
    // PerformInventory does, but without starting an inventory.
    RFIDResults sendCustomsetConfig(short[] antennas){
        // Takes the API lock itself, so it cannot be called from code that already holds it; such
        // a caller gets RFID_API_LOCK_ACQUIRE_FAILURE.
        if (!lockApi())
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        try {
            JSONObject readerMode = mSetModeCache.getMergedJSONObject(antennas);
            readerMode.remove("filter");
            readerMode.remove("accesses");
            Command_SetMode mode = new Command_SetMode();
            mode.setReaderMode(readerMode);
            sendCommand(mode);
            return GetStatus("Setmode", null);
        } catch (IOException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } finally {
            unLockApi();
        }
    }

    @Override
    protected RFIDResults G2V2AuthenticateOperation(int readerHandle, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }


    private String ReadAccessTID(String epc){
        return null;
    }

    private RFIDResults sendAccessFilter(AccessFilter accessFilter){
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    protected RFIDResults G2V2ReadBufferOperation(int readerHandle, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults G2V2UntraceableOperation(int readerHandle, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults G2V2CryptoOperation(int readerHandle, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
        return null;
    }

    @Override
    protected RFIDResults InitializeAccessSequence(int readerHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Clears the queued sequence operations, then sends abort, restores the settings saved when the
     * sequence was performed and returns the abort status. The API lock is released in all cases
     * once it has been taken.
     */
    @Override
    protected RFIDResults StopAccessSequence(int readerHandle) {
        RFIDResults result;

        LOGGER.log(Level.INFO, "StopAccessSequence");

        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS,  "");

            try {
                clearSequenceOpList();

                Command_abort cmd = new Command_abort();
                this.sendCommand(cmd);
                result = this.GetStatus("abort", null);
                // With null antennas the restore merges and sends antenna 1's mode, and its status
                // is not part of the result.
                restoreUserSettings(null);
                // Later tag reports are plain ones again.
                accessSeqInProgress = 1;
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "IO Error occurred in sending abort(stopaccess) command", e);
                LOGGER.log(Level.INFO, e.getMessage());
                result = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
            return result;
        } else {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in StopAccessSequence");
        }
        return result;
    }

    @Override
    protected RFIDResults DeinitializeAccessSequence(int readerHandle) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    protected RFIDResults GetLastAccessResult(int readerHandle, int[] successCount, int[] failureCount) {
        return null;
    }

    /**
     * Reads the cached start trigger, not the reader's.
     */
    @Override
    public RFIDResults GetStartTriggerSettings(int m_hReaderHandle, StartTrigger value) {
        RFIDResults results;
        if(!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStartTriggerSettings");
            return results;
        }

        try {
            JSONObject response = mSetModeCache.getRadioStartTriggerObject();
            // If null, just set default values for one gpi port and positive edge.
            if(response == null) {
                value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);

                value.GPI = new GPITrigger[1];
                value.GPI[0] = new GPITrigger();
                value.GPI[0].setPortNumber(1);
                value.GPI[0].setSignal(true);
            }
            else {
                Response_StartTrigger triggerResponse = Response_StartTrigger.FromJson(response);
                // No radio start condition, or one with no type, reads as immediate. A GPI
                // condition fills one trigger, and only when GPI details are present.
                if (!triggerResponse.isRadioStartCondition()) {
                    value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                }
                else {
                    if (triggerResponse.getRadioStartConditionType() == null) {
                        value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    } else if (triggerResponse.getRadioStartConditionType().equals("GPI")) {
                        value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);
                        if (triggerResponse.isGpis()) {
                            value.GPI = new GPITrigger[1];
                            value.GPI[0] = new GPITrigger();
                            value.GPI[0].setPortNumber(triggerResponse.getGpisPort());
                            // Only the exact text "HIGH" means a high signal.
                            value.GPI[0].setSignal("HIGH".equals(triggerResponse.getGpisSignal()));
                        }
                    }
                }
            }
        } finally {
            unLockApi();
        }
        // An unknown condition type leaves value unchanged but still returns success.
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults SetStartTriggerSettings(int m_hReaderHandle, StartTrigger value) {
        RFIDResults results;
        new JSONObject();

        if(!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetStartTriggerSettings");
            return results;
        }

        try {
            // Immediate clears the cached trigger and GPI caches the built command's JSON; other
            // types change nothing but still return success.
            if (value.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
                mSetModeCache.setRadioStartTrigger(null);
            } else if (value.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI)) {
                Command_SetStartTrigger cmd = new Command_SetStartTrigger();
                cmd.setRadioStartConditionsType("GPI");
                cmd.getGPI(value.GPI);
                mSetModeCache.setRadioStartTrigger(new JSONObject(cmd.ToJsonString()));
            }
        }catch (JSONException e){
            // A JSON failure is logged, and the method still returns success.
            logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
        } finally {
            unLockApi();
        }

        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults SetKeyLayoutType(int m_hReaderHandle, ENUM_NEW_KEYLAYOUT_TYPE upperTriggerval, ENUM_NEW_KEYLAYOUT_TYPE lowerTriggerval) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetStopTriggerSettings(int m_hReaderHandle, StopTrigger value) {
        RFIDResults results;

        if(!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStopTriggerSettings");
            return results;
        }

        try {
            // No cached trigger reads as immediate.
            if(mSetModeCache.getRadioStopTriggerObject() == null){
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                return RFIDResults.RFID_API_SUCCESS;
            }

            Response_StopTrigger response = Response_StopTrigger.FromJson(mSetModeCache.getRadioStopTriggerObject());

            if (response.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT) {
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                // The cached duration is in seconds and is reported in milliseconds, so 5 becomes
                // 5000.
                value.TagObservation.setTimeout(response.getRadioStopConditionDuration() * 1000);
                value.TagObservation.setN((short) response.getRadioStopConditionTagCount());
            } else if (response.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT) {
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                value.NumAttempts.setTimeout(response.getRadioStopConditionDuration() * 1000);
                value.NumAttempts.setN((short) response.getRadioStopConditionAntennaCycles());
            } else if (response.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT) {
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
                GPITrigger[] array = new GPITrigger[response.getGpisPort().length];

                int[] port = response.getGpisPort();
                String[] signal = response.getGpisSignal();

                // One trigger per cached port, high only for the text "HIGH"; the port and signal
                // arrays must be the same length.
                for (int i = 0; i < response.getGpisPort().length; i++) {
                    GPITrigger trigger = new GPITrigger();
                    trigger.setPortNumber(port[i]);
                    boolean s = false;
                    if("HIGH".equals(signal[i]))
                        s = true;
                    trigger.setSignal(s);
                    array[i] = trigger;
                }
                value.GPI = array;
                value.setDurationMilliSeconds(response.getRadioStopConditionDuration() * 1000);
            } else if (response.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION) {
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                value.setDurationMilliSeconds(response.getRadioStopConditionDuration() * 1000);
            } else {
                // Other cached types, including the access-count trigger an access caches, read as
                // immediate.
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
            }
        } finally {
            unLockApi();
        }
        return RFIDResults.RFID_API_SUCCESS;
    }



	/**
	 * Caches a stop trigger built from the API settings; nothing is sent to the reader here.
	 */
	@Override
	public RFIDResults SetStopTriggerSettings(int m_hReaderHandle, StopTrigger stopTrigger) {
		RFIDResults rfidResults;
		JSONObject jsonObject = null;
		if (lockApi()) {
			try {
				// Separate ifs, at most one matches the type. Timeouts go from milliseconds to
				// seconds by integer division, so 2500 ms gives 2 and 999 ms gives 0.
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE)) {
					mSetModeCache.setRadioStopTrigger(null);
				}
				if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION)) {
					Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
					setStopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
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

				// Only a built trigger replaces the cache; for immediate the cache was already
				// cleared, and an unhandled type leaves it unchanged.
				if (jsonObject != null) {
					mSetModeCache.setRadioStopTrigger(jsonObject);
				}

			} catch (JSONException jsonException) {
				// JSON errors are logged and success is still returned.
				logError(RFIDResults.RFID_API_UNKNOWN_ERROR, jsonException.getMessage());
			} finally {
				unLockApi();
			}
			rfidResults = RFIDResults.RFID_API_SUCCESS;
		} else {
			rfidResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(rfidResults, "LOCK_ACQUIRE_FAILURE in SetStopTriggerSettings");
		}
		return rfidResults;
	}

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
	 * Lock-free copy of GetRegulatoryConfig for callers already holding the API lock, such as
	 * GetReaderCaps.
	 */
	private RFIDResults fetchRegulatoryConfig(int m_hReaderHandle, RegulatoryConfig regulatoryConfig) {

		try {
			//First send getRegion command
			Command_GetRegion command_getRegion = new Command_GetRegion();
			//The command is sent
			sendCommand(command_getRegion);
			//The response is parsed for error
			RFIDResults results = GetStatus("GetRegion", null);
			if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
				regulatoryConfig.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);
				// For a region named "NA", ignoring case, only the region name is set; the other
				// fields keep their values, including the power levels GetReaderCaps reads.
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

	/**
	 * Reads the active region from the reader under the API lock; the reply fills the shared
	 * regulatoryConfigResponse, which is copied into regulatoryConfig.
	 */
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


	/**
	 * Sends region, standard and enabled channels in one command. GetStatus decodes SetRegion
	 * replies, so a rejected setting returns RFID_API_UNKNOWN_ERROR with the reader's message in
	 * the error info.
	 */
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
				// Read from the cached mode of all antennas, not from the reader.
				JSONObject antennaRFConfigJSON = mSetModeCache.getSetModeObjectALL();
				Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger = antennaRfConfig.new AntennaStopTrigger();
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
					// The defaults are transmit power index 27, a stop trigger on GPI port 1 low,
					// and AUTO_DETECT environment.
					antennaRfConfig.setTransmitPowerIndex(27);
					return RFIDResults.RFID_API_SUCCESS;
				}
				Response_AntennaRFConfig response_antennaRFConfig = Response_AntennaRFConfig.FromJson(antennaRFConfigJSON, antennaID);
				// The parsed map replaces the helper's static map.
				ZIOTCHelper.antennaRfConfigHashMap = new HashMap<>(response_antennaRFConfig.mapAntennaRfConfig);
				// An antenna missing from the map leaves antennaRfConfig unchanged, yet success is
				// still returned.
				if (ZIOTCHelper.antennaRfConfigHashMap.containsKey(antennaID)) {
					antennaStopTrigger.setStopTriggerType(ZIOTCHelper.antennaRfConfigHashMap.get(antennaID).antennaStopTrigger.stopTriggerType);
					// A GPI stop trigger copies its GPI settings; any other type copies the
					// numeric stop value.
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

	/**
	 * Caches one antenna's stop condition and transmit power, plus the environment mode; nothing
	 * is sent to the reader here.
	 */
	@Override
	public RFIDResults SetAntennaConfig(int readerHandle, short antennaID, Antennas.Config antennaConfig, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode) {
		RFIDResults rfidResults;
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

				// The power index is cast to short.
				command_setAntennaConfiguration.setPower((short) antennaRfConfig.getTransmitPowerIndex());

				if (antennaRfConfig.getEnvironment_mode() != null)
				{
					command_setAntennaConfiguration.setEnvironmentVariable(antennaRfConfig.getEnvironment_mode().toString());
				}

				// At API Level, AntennaTriggerConfig will be appended or updated to SetMode.
				JSONObject antennaRFConfigJSON = new JSONObject(command_setAntennaConfiguration.ToJsonString());
				// The first element of each array is cached for antennaID; the environment setter
				// takes no antenna ID.
				mSetModeCache.setAntennaStopCondition(antennaID, antennaRFConfigJSON.getJSONArray("antennaStopCondition").getJSONObject(0));
				mSetModeCache.setTransmitPower(antennaID, antennaRFConfigJSON.getJSONArray("transmitPower").getInt(0));
				mSetModeCache.setEnvironmentMode(antennaRFConfigJSON.getString("environment"));
			} catch (JSONException jsonException) {
				// JSON errors are logged and success is still returned.
				logError(RFIDResults.RFID_API_UNKNOWN_ERROR, jsonException.getMessage());
			}finally {
				unLockApi();
			}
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
				// Needs reader_Caps from GetReaderCaps; antennas 1 to N are listed, so N = 4 gives
				// {1, 2, 3, 4}.
				short[] aid = new short[reader_Caps.m_nNumAntennaSupported];
				for (int i = 0; i < reader_Caps.m_nNumAntennaSupported; i++)
					aid[i] = (short) (i + 1);
				antennaInfo.setAntennaID(aid);
				// Select records are read from the cache merged across those antennas.
				Response_SelectRecords response_selectRecords = Response_SelectRecords.FromJson(mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID()));
				// No records at all returns RFID_API_DATA_NOT_INITIALISED.
				if (response_selectRecords.SelectRecord == null)
					return RFIDResults.RFID_API_DATA_NOT_INITIALISED;


				for (int i = 0; i < response_selectRecords.SelectRecord.length; i++) {
					if (response_selectRecords.SelectRecord[i] != null) {
						PreFilters.PreFilter preFilter = new PreFilters().new PreFilter();
						preFilter.setTagPattern(ZIOTCUtil.ConvertArrayToString(response_selectRecords.SelectRecord[i].getMatchPattern(), "byteArray", "HEX").toString());
						preFilter.setBitOffset(response_selectRecords.SelectRecord[i].getMaskStartPos());
						preFilter.setTagPatternBitCount(response_selectRecords.SelectRecord[i].getMatchLength());
						// A bank, target or action that the switches do not list leaves that
						// prefilter field unset.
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
						// The filter index is the position in the merged list, with null entries
						// counted.
						preFilter.setFilterIndex(i);

						m_preFilters.add(preFilter);
					}
				}
			} catch (Exception e) {
				// Any exception returns RFID_COMM_SEND_ERROR, and prefilters already added stay in
				// m_preFilters.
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


    @Override
    protected RFIDResults GetDeviceStatus(DeviceStatus deviceStatus) {
        if (lockApi()) {
            // Cleared before the request so only this reply's values are read.
            ZIOTCHelper.readerStatus.clear();
            try {
                sendCommand(new Command_GetReaderStatus());
                RFIDResults result = GetStatus("GetStatus", null);
                if (!result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(result, "GetDeviceStatus failed");
                    return result;
                }
                // Without the antenna count in the reply, deviceStatus is left unchanged and
                // success is still returned.
                if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                    deviceStatus.numOfAntennas = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                    // Antenna keys run from 1 to N, such as Antenna_1 to Antenna_4 for N = 4; a
                    // missing key gives null.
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

    /**
     * Groups the prefilters by antenna and caches each antenna's records, plus one query for all
     * of those antennas when control is given; nothing is sent to the reader here.
     */
    @Override
    public int AddPreFilter(int readerID, PRE_FILTER[] preFilter, Antennas.SingulationControl control) {
        AntennaInfo antennaInfo = new AntennaInfo();
        // Sized for one antenna per prefilter, then trimmed to the number of distinct antennas.
        short[] aid = new short[preFilter.length];
        // number of pre-filters per antenna
        HashMap<Short, Integer> aidMap = new HashMap<>();
        for (int i = 0; i < preFilter.length; i++) {
            if (aidMap.containsKey(preFilter[i].antennaID)) {
                int count = aidMap.get(preFilter[i].antennaID);
                aidMap.put(preFilter[i].antennaID, count + 1);
            } else {
                aidMap.put(preFilter[i].antennaID, 1);
                // Each distinct antenna once, in order: antennas 1, 2, 1 give aid = {1, 2}, and
                // that array feeds the query settings below.
                aid[aidMap.size() - 1] = preFilter[i].antennaID;
            }
        }
        antennaInfo.setAntennaID(Arrays.copyOf(aid, aidMap.size()));
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                // HashMap order is not the input order, but each antenna's records keep the order
                // they were given in.
                for (Map.Entry<Short, Integer> mapElement : aidMap.entrySet()) {
                    Command_SetSelectRecords sentCommand = new Command_SetSelectRecords();
                    int nuOfPreFilters = mapElement.getValue();
                    Log.d("Prefilter", "No if prefilter " + nuOfPreFilters);
                    short antennaid = mapElement.getKey();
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
                // The singulation control applies to every antenna named in the prefilters.
                if (control != null) {
                    mSetModeCache.setQuery(antennaInfo, new JSONObject(GetCommandSingulationControl(control).ToJsonString()).getJSONArray("query").getJSONObject(0));
                }
            } catch (JSONException ignored) {
                // A JSON failure returns the send error as its int code, possibly after some
                // antennas were already cached.
                return RFIDResults.RFID_COMM_SEND_ERROR.getValue();
            } finally {
                unLockApi();
            }
            return RFIDResults.RFID_API_SUCCESS.getValue();
        }
        logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
        return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE.getValue();
    }

    /**
     * Adds one state-aware prefilter to an antenna's cached records and returns its index through
     * filterIndex[0].
     */
    @Override
    public int AddPreFilter(int readerID,short antenna, PRE_FILTER preFilter, int[] filterIndex) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                // sentCommand starts with no records, so the command given to the cache holds just
                // the new one.
                Command_SetSelectRecords sentCommand = new Command_SetSelectRecords();
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    if (preFilter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                        Param_SelectRecord record = createSelectRecord(preFilter);
                        int nuOfPreFilters = 0;
                        Command_SetSelectRecords commandSet = new Command_SetSelectRecords();
                        if (sentCommand.SelectRecord != null) {
                            nuOfPreFilters = sentCommand.SelectRecord.length;
                        }
                        // the antenna's cached records count towards the four it takes
                        JSONArray cachedSelects = mSetModeCache.getSetModeObject(antenna).getJSONObject().optJSONArray("selects");
                        // Four records per antenna: with 4 already cached, a fifth is refused with
                        // RFID_FILTER_MAX_FILTERS_EXCEEDED.
                        if (nuOfPreFilters == 4 || cachedSelects != null && cachedSelects.length() >= 4) {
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
                            filterIndex[0] = nuOfPreFilters;
                        }
                        prefilterCheck = true;
                        // The cache appends it after the antenna's cached records; its index is their count.
                        filterIndex[0] = mSetModeCache.addSelectRecords(antenna,new JSONObject(commandSet.ToJsonString()));
                    } else {
                        // State-unaware and unset actions are refused as parameter errors.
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

    /**
     * Removes one record from the antenna's cached selects; nothing is sent to the reader.
     */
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
     * Builds a select record from an API prefilter by mapping bank, action, target and truncation;
     * an unmatched value leaves that field unset.
     */
    private Param_SelectRecord createSelectRecord(PRE_FILTER preFilter) {
        Param_SelectRecord record = new Param_SelectRecord();
        // The pattern is converted to a nibble array; the match length and start position are
        // copied as given.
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
        // Actions are chosen by ordinal 0 to 7, in the API enum's order.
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
        // Target ordinal 0 is the SL flag, and 1 to 4 are sessions S0 to S3.
        int target = preFilter.filterActionParams.stateAwareParams.target.ordinal;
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
        // Ordinal 1 means do not truncate and 2 means truncate; other values set neither flag.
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

    /**
     * Builds a query command from the API singulation control.
     */
    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl singulationControl) {
        Command_SetQueryParams queryParams = new Command_SetQueryParams();
        queryParams.setPopulation(singulationControl.getTagPopulation());
        // SL flag value 0 gives asserted, 1 deasserted and 2 all; other values leave the select
        // unset.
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
        // Session and inventory state are looked up by their numeric value as text, so value 1
        // becomes "1".
        queryParams.setQuerySession(ENUM_SESSION.getEnum("" + singulationControl.getSession().getValue()));
        queryParams.setQueryTarget(ENUM_STATE.getEnum("" + singulationControl.Action.getInventoryState().getValue()));
        return queryParams;
    }

    public void getOperatingMode() {
         new Command_GetMode();
    }

    @Override
    public RFIDResults GetLastErrorInfo(int readerHandle, ERROR_INFO error) {
        // Nothing has been logged yet.
        if (errorInfo == null) {
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
        // Copies field by field into the caller's object, timestamp included, so
        // error.errorTimeStamp must already exist.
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
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.toString();
    }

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
                    // Every key the reply handler stored, such as serialNumber and model, is
                    // added, replacing keys of the same name already in versionInfo.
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
                // The standard for the region named in regionInfo is fetched and copied into the
                // same object.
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

    @Override
    public RFIDResults SetDHCPEnable() {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetStaticIP(Network_IPConfig ipConfig) {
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
        // Takes no lock, so GetReaderCaps can call it while holding the API lock.
        try {
            if (networkconfig.getType() == null) {
                networkconfig.setType(NETWORK_CONFIG.ENET);
            }
            ZIOTCHelper.networkStatusResponse.clear();
            sendCommand(new Command_NetworkConfig());
            RFIDResults result = GetStatus("network", null);
            if (!result.equals(RFIDResults.RFID_API_SUCCESS)) {
                logError(result, "GetNetworkStatus failed");
                return result;
            }
            if (ZIOTCHelper.networkStatusResponse != null) {
                if (networkconfig.getType().equals(NETWORK_CONFIG.ENET)) {
                    // Ethernet keys start with eth0_ and wifi keys with mlan0_; a missing key
                    // leaves that field as it was.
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
            LOGGER.log(Level.WARNING, "IO Error occurred in sending GetNetworkStatus command", e);
            logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending GetNetworkStatus command");
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
        // Any other network type returns success with nothing filled.
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetDhcpStatus(DhcpStatus dhcpStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetUniqueTagReport(int hReaderHandle, boolean uniqueTagReport) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        if (lockApi()) {
            try {
                // Enabled is cached as a RADIO_WIDE report filter with duration 65555 and disabled
                // as duration 0; GetUniqueTagReport tests for that exact value.
                JSONObject reportFilter = new JSONObject();
                if (uniqueTagReport) {
                    reportFilter.put("duration", 65555);
                } else {
                    reportFilter.put("duration", 0);
                }
                reportFilter.put("type", "RADIO_WIDE");

                mSetModeCache.setReportFilter(reportFilter);
            } catch (JSONException e) {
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
                // Reads the cached filter; a missing duration or type throws JSONException,
                // returned as RFID_COMM_SEND_ERROR.
                JSONObject reportFilter = mSetModeCache.getReportFilter();
                int duration = reportFilter.getInt("duration");
                String type = reportFilter.getString("type");

                // Only RADIO_WIDE with duration 65555 counts as enabled; a duration of 0 or 1000
                // reads as DISABLE.
                if (type.equals("RADIO_WIDE") && duration == 65555) {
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
                // Queued access request info is dropped along with the cached prefilters.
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
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_GetRegion reg_cmd = new Command_GetRegion();
                // GetRegion is sent for the named region, and the reply fills the shared
                // regulatoryConfigResponse.
                reg_cmd.setregion(regionName);
                sendCommand(reg_cmd);
                result = GetStatus("GetRegion", null);

                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {

                    Response_RegulatoryConfig regulatoryConfigResponse = ZIOTCHelper.regulatoryConfigResponse;
                    CommunicationStandardInfo communicationStandardObj = new CommunicationStandardInfo();

                    communicationStandardObj.m_sRregionName = regionName;
                    communicationStandardObj.m_sStandardName = regulatoryConfigResponse.StandardName;
                    communicationStandardObj.m_bIsHoppingConfigurable = regulatoryConfigResponse.HoppingConfigurable;

                    String[] channelFrequencyList = regulatoryConfigResponse.SupportedChannels;

                    // Channel lists are filled only when hopping is configurable and channels
                    // exist; indexes start at 1, so three channels give 1, 2 and 3.
                    if (communicationStandardObj.m_bIsHoppingConfigurable) {
                        if (channelFrequencyList.length > 0) {

                            communicationStandardObj.m_ChannelIndexList = new int[channelFrequencyList.length];
                            communicationStandardObj.m_ChannelFrequencyValueList = new int[channelFrequencyList.length];
                            for (int channelIndex = 0; channelIndex < channelFrequencyList.length; channelIndex++) {
                                communicationStandardObj.m_ChannelIndexList[channelIndex] = channelIndex + 1;
                                // Each channel must be integer text.
                                communicationStandardObj.m_ChannelFrequencyValueList[channelIndex] = Integer.parseInt(channelFrequencyList[channelIndex]);
                            }
                        }
                    }
                    // One entry is appended per call.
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
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                result = GetStatus("GetAllSupportedRegions", null);

                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Names are appended to the caller's list, after anything already in it.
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
                // All entries go in one command; the reply must contain "cableLossCompensation".
                cmndsetcableloss.setCableLossCompensation(cableLossCompensationInfo);
                sendCommand(cmndsetcableloss);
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
        Command_GetCableCompensation cmnd_cableloss = new Command_GetCableCompensation();

        if (lockApi()) {
            try {
                sendCommand(cmnd_cableloss);
                result = GetStatus("cableLossCompensation", null);
                if (result.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // The reply holds one object per antenna, keyed by its number as text, such as
                    // "1"; a missing antenna throws JSONException and returns
                    // RFID_COMM_SEND_ERROR.
                    JSONObject cablelossObject = ZIOTCHelper.mCableLoss.getCableLoss().getJSONObject(Integer.toString(antennaID));
                    cableLossCompensationInfo.setAntennaID(antennaID);
                    // Both values must be integers.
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

    @Override
    public RFIDResults GetGPIState(int readerHandle, int portNumber, boolean[] gpiState, GPI_PORT_STATE[] state) {

        LOGGER.log(Level.INFO, "GetGPIState");
        // The port range comes from reader_Caps, so GetReaderCaps must have run; with 4 ports, 1
        // to 4 are valid and 0 or 5 are refused before anything is sent.
        int numGPIPins = reader_Caps.m_nNumGPIPorts;
        if ((portNumber <= 0) || (portNumber > numGPIPins )) {
            LOGGER.log(Level.WARNING, "port: " + portNumber + " is out of range .numGPIPins =  " + numGPIPins);
            logError(RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, "port: " + portNumber + " is out of range .numGPIPins =  " + numGPIPins);
            return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        if (lockApi()) {
            try {
                Command_GetGpiState command_getGpiState = new Command_GetGpiState();
                sendCommand(command_getGpiState);
                RFIDResults rfidResults = GetStatus("GetGpiState", null);
                if (rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {

                    // A missing port entry compares unequal and reads as low; only state[0] is
                    // set, and gpiState is left alone.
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
                unLockApi();
            }
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetGPIState");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetGPOState(int readerHandle, int portNumber, boolean[] gpoState) {
        // Same range check, against the GPO count from reader_Caps.
        int numGPOPins = reader_Caps.m_nNumGPOPorts;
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
                    // Only the text "HIGH" gives true.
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

    @Override
    public RFIDResults SetGPOState(int readerHandle, int portNumber, boolean gpoState) {
        if (lockApi()) {
            try {
                // Sends port and state and returns the reply's status; the port is not checked
                // against reader_Caps here.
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

    /**
     * Builds the helper over the three response queues, so it must run before any command whose
     * reply arrives through them.
     */
    @Override
    public RFIDResults initProtocol(BlockingQueue<String> btData) {
        // The helper gets these same queue objects, so the replies it queues are the ones
        // GetStatus, WaitForEventNotification and the tag readers take.
        mZIOTCHelper = new ZIOTCHelper(btData, responseStatusMessages, responseEvent,responseTagDataMessages);
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults Connect(String hostName, int port, String password) {
        if (lockApi()) {
            try {

                // After the transport connects, a "Connect" reply is awaited.
                API3TransportWrapper.Connect(hostName, port,password);

                RFIDResults results = GetStatus("Connect", null);

                if (results == null){
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                // Any non-success result, including a timeout, is reported as
                // RFID_HOST_SECURITY_KEY_ERROR.
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {

                    try {
                        // new URI("") gives the empty string, which Connect(String, int) writes to
                        // the transport.
                        Connect(new URI("").toString(), 0);
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }
                    return RFIDResults.RFID_API_SUCCESS;
                } else {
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
        // The cached mode for all antennas, not a fresh read from the reader.
        return mSetModeCache.getSetModeObjectALL();
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE operatingMode) {
        // Cache only, like the two setters below; the reader gets it with the next merged SetMode.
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
                // Returns the command's acknowledgement; progress values come through
                // FIRMWARE_UPDATE_EVENT in WaitForEventNotification.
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
            // Reached only when the lock could not be taken.
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in UpdateFirmware");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    private IMsg GetResponseDataReceived(String message) {
        // Takes the next queued reply whatever message names, waiting up to 3000 ms, and gives
        // null on timeout.
        int TIME_OUT = 3000;
        try {
            return responseStatusMessages.poll(TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
            // An interrupt also yields null, which GetStatus reports as a timeout.
            return null;
        }
    }

    /**
     * Synchronized on this instance, so command writes from different threads do not interleave;
     * this is separate from the API lock.
     */
    private synchronized void sendCommand(Command cmd) throws IOException {
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(cmd));
    }


    /**
     * Never waits: the compare-and-set succeeds for one caller, and every other caller gets false
     * at once. The lock is not reentrant, so a method holding it cannot call another method that
     * takes it.
     */
    private synchronized Boolean lockApi() {
        if (APILock.compareAndSet(false, true)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Clears the flag without checking which call set it.
     */
    private synchronized void unLockApi() {
        APILock.set(false);
    }


    private void logError(RFIDResults error, String errorMessage) {
        LOGGER.log(Level.INFO, "logError " + error + " " + errorMessage);
        // Each call replaces the stored error, even with RFID_API_SUCCESS, which operations log at
        // their start to clear the previous error.
        this.errorInfo = new ERROR_INFO();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Calendar months start at 0, so 1 is added, and day of week moves from Sunday = 1 to
        // Sunday = 0; a Tuesday in March gives month 3 and day of week 2. Day of week is passed
        // before day of month.
        this.errorInfo.errorTimeStamp = new SYSTEMTIME((short) c.get(Calendar.YEAR), (short) (c.get(Calendar.MONTH) + 1), (short) (c.get(Calendar.DAY_OF_WEEK) - 1),
                (short) c.get(Calendar.DAY_OF_MONTH), (short) c.get(Calendar.HOUR_OF_DAY), (short) c.get(Calendar.MINUTE), (short) c.get(Calendar.SECOND), (short) c.get(Calendar.MILLISECOND));
        this.errorInfo.enumRfidStatusCode = error.getValue();
        this.errorInfo.rfidStatusCode = error;
        this.errorInfo.statusDesc = error.toString();
        this.errorInfo.vendorMessage = errorMessage;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type lets the compiler treat this throw as unchecked; at run
        // time the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
