package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import org.json.JSONObject;

/**
 * Runs access sequences and the C1G2 kill and lock operations over ZIOTC commands. Responses and
 * requests pass through the static queues, which every instance shares.
 */
public class ProtocolZIOTC extends ProtocolAbstract {



    /**
     * These static flags are shared by every instance. Every return from the kill flow leaves
     * syncKillWait false. The lock flow clears syncLockWait on its normal exit and when SetMode
     * fails.
     */
    public static boolean syncLockWait = false, syncKillWait = false;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");

    /**
     * The queues are static, so all instances share them. Each holds at most 10 entries, and put()
     * blocks once a queue is full. The kill and lock flows clear accessInfoQ before their put() so
     * that earlier entries cannot fill it.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg;
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ;
    public static BlockingQueue<AccessReqInfo> accessInfoQ;

    private boolean internalAccessOperation = false;
    private int accessTimeout = 10;

    private ArrayList<TagAccess.Sequence.Operation> operationList;
    private SetModeCache mSetModeCache;

    static {
        singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
        singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);
        accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);
    }



    {
        operationList = new ArrayList<>();
        mSetModeCache = new SetModeCache(8);
    }


    /**
     * Both sequence edits hold the API lock for the change. If the lock cannot be taken, the list
     * is left untouched.
     */
    @Override
    protected RFIDResults AddOperationToAccessSequence(int readerHandle, TagAccess.Sequence.Operation operation) {
        LOGGER.log(Level.INFO, "AddOperationToAccessSequence");
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS,"");
            RFIDResults addOperationToAccessSequenceResult = RFIDResults.RFID_API_SUCCESS;
            try {
                // The sequence holds at most 10 operations. Adding an 11th returns
                // RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED and leaves the list unchanged.
                if (operationList.size() < 10) {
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
                // An index of -1 clears the whole sequence. Other negative values change nothing
                // and still report success. An index past the end throws, which is caught and
                // returned as RFID_COMM_SEND_ERROR.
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
     * Removing from the end means no elements shift. The end state matches clear(), and an empty
     * list is a no-op.
     */
    private void clearSequenceOpList() {

        if (!operationList.isEmpty()) {
            for (int index = operationList.size() - 1; index >= 0; index--) {
                operationList.remove(index);
            }
        }
    }

    /**
     * tagID must not be null. accessOperationResult carries in the result of earlier steps. If no
     * tag-only filter is set up and that result is not success, no kill is sent and the result is
     * returned unchanged.
     */
    private RFIDResults C1G2AccessKill(int readerHandle, String tagID, final AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult, boolean bPrefilter, boolean bTIDPrefilter) {

        // With no antenna info given, the access runs on antenna 1 only.
        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            short[] aid = {1};
            antennaInfo.setAntennaID(aid);
        }

        // With only a tag ID given, filter on that tag and arm the triggers before the access
        if (accessFilter == null && !tagID.isEmpty()) {
            // The prefilter is used only when the incoming result is success. Otherwise
            // sendAccessFilter runs and its result replaces a failing incoming one.
            if ((RFIDResults.RFID_API_SUCCESS == accessOperationResult) && (bPrefilter == true)) {
                accessOperationResult = setAccessPrefilter(antennaInfo, tagID,true,false);
            } else {
                accessOperationResult = this.sendAccessFilter(tagID, false);
            }

            if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
                accessOperationResult = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
            }
            // The flag is set even when the filter or trigger step failed. It is cleared again
            // before return.
            syncKillWait = true; //wait for inventory response
        }

        if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
            Command_Kill killCommand = new Command_Kill();
            if (accessOperationParams.m_KillAccessParams != null) {
                killCommand.setPassword(accessOperationParams.m_KillAccessParams.getKillPassword());
                // Criteria index 1 is set only when a filter or tag ID narrows the target.
                // Otherwise the kill carries no criteria index.
                if (accessFilter != null || !tagID.isEmpty())
                    killCommand.setCriteriaIndex((short) 0x01);

                singleAccessResponseMsg.clear();
                Param_AccessConfig accessConfig = new Param_AccessConfig();
                killCommand.AccessConfig = accessConfig;

                setSendCommand(antennaInfo, killCommand);

                accessInfoQ.clear();
                Command_SetMode cmndSetMode = new Command_SetMode();

                // The mode comes from the cache entry merged for these antennas. Query and selects
                // are kept only on the prefilter path. reportFilter is always dropped for the
                // access.
                JSONObject mode = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                if(!bPrefilter)
                {
                        mode.remove("query");
                        mode.remove("selects");
                }
                mode.remove("reportFilter");
                cmndSetMode.setReaderMode(mode);

                try {

                    // The access request goes onto accessInfoQ before the SetMode command is sent.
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

                // The inventory and tag-data wait run only when a tag ID is given without a
                // filter. With an AccessFilter, the kill result is just the SetMode status.
                if ((RFIDResults.RFID_API_SUCCESS == accessOperationResult) && ((accessFilter == null && !tagID.isEmpty()))) {
                    long startTime = (long) System.currentTimeMillis();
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
                        // This waits up to 2000 ms for one tag-data message. An interrupt is
                        // treated the same as a timeout, because the response stays null.
                        response_tagData = ProtocolZIOTC.singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }

                    if (response_tagData == null)
                    {
                        accessOperationResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                        logError(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED,"TIME OUT");
                    }

                    if (response_tagData != null) {
                        Response_TagData tagDataStructAccess = (Response_TagData)response_tagData;
                        // A response counts as this tag's if the EPC equals tagID or starts with
                        // it, ignoring case. For example, tagID "3000" matches EPC "3000ab12".
                        // Only the first access operation's status decides the result.
                        if ((tagDataStructAccess.EPCId.equalsIgnoreCase(tagID)
                                || tagDataStructAccess.EPCId.substring(0,tagID.length()).equalsIgnoreCase(tagID))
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
     * tagID must not be null. The incoming accessOperationResult is always replaced by the
     * prefilter or access filter result. With an empty tag ID, the tag pattern of the access
     * filter takes its place.
     */
    private RFIDResults C1G2AccessLock(int readerHandle, String tagID, final AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult,boolean bPrefilter, boolean bTIDPrefilter) {

        // With no antenna info given, the access runs on antenna 1 only.
        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            short[] aid = {1};
            antennaInfo.setAntennaID(aid);
        }

        if(bPrefilter)
        {
            accessOperationResult = setAccessPrefilter(antennaInfo, tagID, true, false);
        }
        else {
		// Without a tag ID, filter on the access filter's tag pattern
		if (accessFilter != null && tagID.isEmpty()) {
                    // Once tagID is set from the pattern, the flow later waits for tag data as if
                    // a tag ID had been given.
                    tagID = accessFilter.TagPatternA.getStringTagPattern();
                }
                accessOperationResult = this.sendAccessFilter(tagID, false);
        }

        if (RFIDResults.RFID_API_SUCCESS == accessOperationResult) {
            // Internal access operations use a trigger timeout of 1000 in place of accessTimeout,
            // which is 10.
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
            // With null lock params, no lock is sent and the triggers are not restored. The result
            // stays as the trigger step's result.
            if (accessOperationParams.m_LockAccessParams != null) {
                lockCommand.setPassword(accessOperationParams.m_LockAccessParams.getAccessPassword());

                /* Set Lock Privileges */

                TagAccess.LockAccessParams lockAccessParams = accessOperationParams.m_LockAccessParams;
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
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                // A failed SetMode skips the inventory, so the wait flag is dropped here.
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
                        return RFIDResults.RFID_COMM_SEND_ERROR;
                    }

                    // With an empty tag ID, no tag data is awaited, and the result is the SetMode
                    // status.
                    if (!tagID.isEmpty()) {
                        long startTime = (long) System.currentTimeMillis();

                        ResponseMsg response_tagData = null;
                        try {
                            response_tagData = ProtocolZIOTC.singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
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
                                // The comparison ignores case. The status must be "ACCESS_SUCCESS"
                                // to count as a successful lock.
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
     * Privilege slots 0 to 4 map to the kill password, access password, EPC, TID and user memory.
     * READ_WRITE becomes SECURED_ACCESSIBLE, PERMA_LOCK becomes ALWAYS_NOT_ACCESSIBLE,
     * PERMA_UNLOCK becomes PERM_ACCESSIBLE, and UNLOCK becomes ACCESSIBLE. A null slot or any
     * other privilege leaves that field unset. The privilege array must have at least 5 entries.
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


}
