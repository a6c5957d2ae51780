package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_StartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_StopTrigger;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Protocol for readers driven through ZIOTC SDK commands. A write is done by sending SetMode with
 * the write attached, starting an inventory, then waiting for one tag report on
 * singleAccesstagdataQ.
 */
public class ProtocolZIOTC extends ProtocolAbstract{


    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * Static queues with capacity 10, shared by all instances. Both are cleared before each write,
     * so only replies to the current write are read.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);


    /**
     * Static, so it is shared by all instances. It is set only by a successful targeted setup and
     * cleared at the end of C1G2AccessWrite.
     */
    public static boolean syncWriteWait = false;

    /**
     * Holds the request info used to map an incoming access response to its command. It is cleared
     * before each write, so the put below has room and does not block.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);

    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();

    private boolean internalAccessOperation = false;

    private boolean firstStartEvent = false;

    private int accessTimeout = 10;

    private SetModeCache mSetModeCache = new SetModeCache(8);


    /**
     * Writes to one tag and returns the outcome. tagID must not be null; pass an empty string for
     * no target. The prefilter and trigger setup and the report check run only when accessFilter
     * is null and tagID is not empty. Otherwise the result is the SetMode status.
     */
    private RFIDResults C1G2AccessWrite(int readerHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo , TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult, boolean bPrefilter, boolean bTIDPrefilter) {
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
                prefilterSendResult = this.setAccessPrefilter(antennaInfo, tagID, true, false);
            } else {
                prefilterSendResult = this.sendAccessFilter(tagID, false);
            }
            if (prefilterSendResult == RFIDResults.RFID_API_SUCCESS) {
                // The internal flag is cleared again at the end of the targeted path. So the 1000
                // timeout applies only when the flag is still set from before.
                if(internalAccessOperation == false) {
                    result = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
                } else {
                    result = sendStartStopTriggerCommand(antennaInfo, false, 1000);
                }
                // The stop trigger is cached before it is overwritten for the write, and restored
                // at the end of this method.
                mSetModeCache.storeStopTrigger();
                sendStopTriggerCommand(antennaInfo, false, accessTimeout);
                // Only after the targeted setup succeeds may writeRetries above 1 take effect.
                // Otherwise the write is forced to a single attempt.
                syncWriteWait = true;
            } else {
                result = prefilterSendResult;
            }
        }

        if (result == RFIDResults.RFID_API_SUCCESS) {

            RFIDResults writeResult = RFIDResults.RFID_API_SUCCESS;

            Command_Write cmndWrite = new Command_Write();

            ENUM_MEMORY_BANK bank = MemoryMatch(accessOperationParams.m_WriteAccessParams.getMemoryBank().toString());
            if (bank != null) {
                cmndWrite.setBank(bank);
            }

            if (accessOperationParams.m_WriteAccessParams != null) {
                int writeOffset = accessOperationParams.m_WriteAccessParams.getOffset();
                String writeData = accessOperationParams.m_WriteAccessParams.getStringWriteData();
                int start = 0;
                accessOperationParams.m_WriteAccessParams.getWriteDataLength();

                int writeRetries = accessOperationParams.m_WriteAccessParams.getWriteRetries();

                boolean textEntered = false;
                ResponseMsg res = null;
                RFIDResults response = RFIDResults.RFID_API_SUCCESS;

                if (syncWriteWait == false) {
                    writeRetries = 1;
                }

                // Retries above 1 mark the operation as internal. The targeted path clears this
                // and posts INVENTORY_STOP_EVENT when it finishes.
                if (writeRetries > 1) {
                    internalAccessOperation = true;
                    firstStartEvent = true;
                }

                if ((accessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC) && (bPrefilter) && (!bTIDPrefilter)) {
                }

                int retry = 0;
                // Stale tag reports are dropped before the write is sent, so the poll below sees
                // only this write's report.
                singleAccesstagdataQ.clear();
                LOGGER.log(Level.INFO, "C1G2AccessWrite retry " + retry + ", tagId = " + tagID + ", accessTimeout = " + accessTimeout);
                cmndWrite.setData((byte[])Util.ParseArrayFromString(writeData.substring(start), "byteArray", "HEX"));
                // A narrowing cast: offsets above 32767 wrap, for example 40000 becomes -25536.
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
                    accessCmd.set(0, "write", accessOperationParams, (String) Util.ConvertArrayToString(accessOperationParams.m_WriteAccessParams.getWriteData(), "byteArray", "Hex"));
                    accessInfoQ.put(accessCmd);

                    Command_SetMode cmndSetMode = new Command_SetMode();

                    // The mode comes from the cached settings for these antennas. Select and query
                    // parts are kept only with a prefilter, and the filter is kept only when a
                    // filter or a tag ID is given.
                    JSONObject jsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                    if(!bPrefilter) {
                        jsonObject.remove("query");
                        jsonObject.remove("selects");
                    }
                    if (accessFilter == null && tagID.equals("")) {
                        jsonObject.remove("filter");
                    }
                    jsonObject.remove("reportFilter");

                    cmndSetMode.setReaderMode(jsonObject);
                    this.sendCommand(cmndSetMode);
                    // The SetMode status becomes the write result, and the inventory is started
                    // only if it succeeded.
                    response = this.GetStatus("Setmode", null);

                } catch (InterruptedException e) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                } catch (IOException e) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                writeResult = response;

                if (response == RFIDResults.RFID_API_SUCCESS) {
                    try {
                        Command_Inventory cmndZebraInv = new Command_Inventory();
                        this.sendCommand(cmndZebraInv);
                        // The inventory status is not checked. The outcome is decided by the tag
                        // report.
                        this.GetStatus("Inventory", null);
                    } catch (IOException e) {
                        return RFIDResults.RFID_COMM_SEND_ERROR;
                    }

                    if (accessFilter == null && !tagID.isEmpty()) {
                        System.currentTimeMillis();
                        res = null;

                        try {
                            // Waits at most 2000 ms for a single report. If interrupted, res stays
                            // null, and that is handled like a timeout.
                            res = (ResponseMsg) singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException ie) {
                            // keep the current result
                        }
                        textEntered = false;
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
                                    textEntered = tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID);
                                } else {
                                    textEntered = tagData.getTagID().equalsIgnoreCase(tagID) || tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID());
                                }

                                if (textEntered == true) {
                                    Boolean bWriteSuccess = true;
                                    Boolean bEpcSuccess = false;
                                    // This repeats the prefix test above, so once textEntered is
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
                                        // The status name becomes the message, for example
                                        // ACCESS_SUCCESS is logged as "access success".
                                        logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
                                        writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;

                                    }
                                } else {
                                    LOGGER.log(Level.INFO, "C1G2AccessWrite tag ID mismatch : " + tagData.getTagID() + " " + tagID);
                                    writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                    // A report from a different tag is logged as a timeout.
                                    logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, "TIME OUT");
                                }
                            }
                        }
                    }
                }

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

                    // In the targeted path, any write without a matching report ends as
                    // RFID_ACCESS_TAG_WRITE_FAILED. This includes a failed SetMode, whose status
                    // is replaced here.
                    if (!textEntered) {
                        LOGGER.log(Level.INFO, "C1G2AccessWrite !writeResponseReceived : " + writeResult);
                        writeResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                    }
                }
            } else {
                writeResult = result;
            }

            result = writeResult;
        }
        // Reset for the next call, since the flag is static.
        syncWriteWait = false;

        mSetModeCache.restoreStopTrigger();
        LOGGER.log(Level.INFO, "C1G2AccessWrite result : " + result);
        return result;
    }

    private void setAccessPrefilterRetry(String tagID, boolean enable) {}

    private RFIDResults sendCustomsetConfig(){

        new Command_SetMode();

        return RFIDResults.RFID_API_SUCCESS;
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
     * Clears the queued sequence operations, then sends abort and returns its status. The API lock
     * is released in all cases once it has been taken.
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
     * Fills value from the cached start trigger. With nothing cached, it reports GPI port 1 with
     * signal true. A start condition that is absent or has no type reads as immediate. Any type
     * other than GPI leaves value's trigger type unchanged. This returns success whenever the lock
     * is taken.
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
                if (!triggerResponse.isRadioStartCondition()) {
                    value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                }
                else {
                    if (triggerResponse.getRadioStartConditionType() == null) {
                        value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    } else if (triggerResponse.getRadioStartConditionType().equals("GPI")) {
                        value.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);
                    }
                }
            }
        } finally {
            unLockApi();
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Only updates the cached start trigger and sends nothing to the reader. Immediate clears the
     * cache, GPI stores the command's JSON, and other types leave the cache unchanged. A JSON
     * error is logged, yet success is still returned.
     */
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
            if (value.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
                mSetModeCache.setRadioStartTrigger(null);
            } else if (value.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI)) {
                Command_SetStartTrigger cmd = new Command_SetStartTrigger();
                cmd.setRadioStartConditionsType("GPI");
                cmd.getGPI(value.GPI);
                mSetModeCache.setRadioStartTrigger(new JSONObject(cmd.ToJsonString()));
            }
        }catch (JSONException e){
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

    /**
     * Fills value from the cached stop trigger. Cached durations are in seconds and are scaled to
     * milliseconds, for example 5 becomes 5000. An unknown type or an empty cache reads as
     * immediate. The early return still runs the finally block, so the lock is released.
     */
    @Override
    public RFIDResults GetStopTriggerSettings(int m_hReaderHandle, StopTrigger value) {
        RFIDResults results;

        if(!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStopTriggerSettings");
            return results;
        }

        try {
            if(mSetModeCache.getRadioStopTriggerObject() == null){
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                return RFIDResults.RFID_API_SUCCESS;
            }

            Response_StopTrigger response = Response_StopTrigger.FromJson(mSetModeCache.getRadioStopTriggerObject());

            if (response.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT) {
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                value.TagObservation.setTimeout(response.getRadioStopConditionDuration() * 1000);
                // Counts are narrowed to short, so values above 32767 wrap.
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

                // Assumes the port and signal arrays have the same length. Only "HIGH" maps to
                // signal true, and any other value, including null, maps to false.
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
                value.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
            }
        } finally {
            unLockApi();
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

}
