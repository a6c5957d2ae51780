package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockErase;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockPermaLock;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.Param_Accesscriteria;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access operations are expressed as reader-mode JSON merged through SetModeCache and sent with
 * Command_SetMode. The user's settings are saved before each access and restored after it.
 */
public class ProtocolZIOTC extends ProtocolAbstract {

	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");

    /**
     * This is 1 for a single operation; after a sequence it holds that sequence's operation count.
     */
    private int accessSeqInProgress = 1;
    private boolean restoreTriggers =false;
    private int accessTimeout =10;

    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    private JSONObject accessObject;
    private JSONObject postFilterObject;
    private JSONObject radioStopObj;
    private JSONArray tagStorageObject;
    private JSONObject environmentModeObject;
    /**
     * This queue is shared by all instances.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<>(10);
    private SetModeCache mSetModeCache = new SetModeCache(8);

	/**
	 * Builds a single access criteria record from a hex EPC or TID string and sends it.
	 */
	private RFIDResults sendAccessFilter(String strEPCfilter, boolean isTID_MEM)
	{
		LOGGER.log(Level.INFO, "sendAccessFilter");
		// Only slot 0 is filled; the other three slots stay null.
		Param_Accesscriteria[] rp_accesscriterias = new Param_Accesscriteria[4];
		Param_Accesscriteria param_accessFilterRecord = new Param_Accesscriteria();
		byte[] select2 = (byte[]) Util.ParseArrayFromString(strEPCfilter, "byteArray", "Hex");
		param_accessFilterRecord.setfilter1data(select2);

		byte[] select3 = new byte[strEPCfilter.length()];
		param_accessFilterRecord.setfilter1domatch(true);
		param_accessFilterRecord.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
		// Character.digit('F',16) is 15, so every mask byte is 0x0F: one full nibble per hex
		// character of the filter.
		Arrays.fill(select3, (byte) Character.digit('F',16));
		param_accessFilterRecord.setfilter1mask(select3);
		param_accessFilterRecord.setfilter1maskstartpos((short)2);
		// TID replaces both the bank and the start position. EPC matching starts at position 2.
		if(isTID_MEM)
		{
			param_accessFilterRecord.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
			param_accessFilterRecord.setfilter1maskstartpos((short)0);
		}
		// The match length is one unit per four hex characters (16 bits). For example, a
		// 24-character filter gives a 24-byte mask and a match length of 6.
		short epc_len =(short) (select3.length/4);
		param_accessFilterRecord.setfilter1matchlength(epc_len);
		Command_SetAccessCriteria Command_SetAccessCriteria1 = new Command_SetAccessCriteria();
		rp_accesscriterias[0] = param_accessFilterRecord;
		Command_SetAccessCriteria1.AccessFilterRecord = rp_accesscriterias;
		setSendCommand(null, Command_SetAccessCriteria1);
		// Success is returned whatever the send does.
		return RFIDResults.RFID_API_SUCCESS;
	}


	@Override
    protected RFIDResults C1G2AccessOperation(int reqHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter,
                                              AntennaInfo antennaInfo, TriggerInfo triggerInfo,
                                              TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle,
                                              boolean isUTCClockSupported, boolean bPrefilter, boolean bTIDPrefilter) {
        try {
            LOGGER.log(Level.INFO, "C1G2AccessOperation");
            if (lockApi()) {
                logError(RFIDResults.RFID_API_SUCCESS, "");
                RFIDResults accessOperationResult = RFIDResults.RFID_API_SUCCESS;
                // Save the current reader settings so they can be restored afterwards
                saveUserSettings(antennaInfo);
                try {
                    logError(RFIDResults.RFID_API_SUCCESS, "");
                    // Reset so that a single operation reports 1; a sequence overwrites it with
                    // its operation count.
                    accessSeqInProgress = 1;
                    if (accessFilter != null)
                        accessOperationResult = sendAccessFilter(accessFilter);
                    // The single operation runs only if the filter step succeeded and params are
                    // present. The operation code matches at most one branch.
                    if ((accessOperationResult == RFIDResults.RFID_API_SUCCESS) && (accessOperationParams != null)) {
                        if (accessOperationParams.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ)
                            accessOperationResult = C1G2AccessRead(reqHandle, tagID, accessOperationParams, accessFilter, antennaInfo, triggerInfo,
                                    tagData, tagDataStruct, tagDataHandle, isUTCClockSupported, accessOperationResult, bPrefilter, bTIDPrefilter);
                        else {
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
                    // operations.
                    if (accessOperationParams.isPerformingAccessSequence)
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
                    // Restore the settings saved before the access operation
                    restoreUserSettings(antennaInfo);
                    // Unlocking after the restore keeps the lock held while settings are put back.
                    // This runs on every return and exception from the inner try.
                    unLockApi();
                }
            } else {
                logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in C1G2AccessOperation");
                return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }


    }



    /**
     * Writes the captured settings back into the cache and sends the merged mode. It returns the
     * SetMode status, or RFID_COMM_SEND_ERROR on a JSON or IO failure.
     */
    private RFIDResults restoreUserSettings(AntennaInfo antennaInfo)
    {
        try
        {
            // With no antenna given, antenna 1 is used; the sequence does the same.
            if(antennaInfo==null){
                antennaInfo=new AntennaInfo();
                short[] arr = {1};
                antennaInfo.setAntennaID(arr);
            }
            // Inventory is stopped before the mode is rewritten.
            StopInventory();

            mSetModeCache.setRadioStopTrigger(radioStopObj);
            mSetModeCache.setTagMetaDataObject(tagStorageObject);
            // getString throws JSONException when "environment" is missing. It is caught below,
            // after inventory has already stopped and before SetMode is sent.
            mSetModeCache.setEnvironmentMode(environmentModeObject.getString("environment"));
            mSetModeCache.setPostFilter(postFilterObject);

            Command_SetMode cmndSetMode = new Command_SetMode();
            JSONObject mJsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());

            // Accesses and filter are stripped so the restored mode carries none of this call's
            // access operations or filter.
            if (mJsonObject.has("accesses"))
                mJsonObject.remove("accesses");

            if (mJsonObject.has("filter"))
                mJsonObject.remove("filter");

            cmndSetMode.setReaderMode(mJsonObject);
            sendCommand(cmndSetMode);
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
     * Copies cache state into fields that restoreUserSettings later writes back. It must run
     * before the access operation changes the cache.
     */
    private void saveUserSettings(AntennaInfo antennaInfo)
    {
        radioStopObj = mSetModeCache.getRadioStopTriggerObject();
        tagStorageObject = mSetModeCache.getTagMetaDataObject();
        // The environment is set to HIGH_INTERFERENCE before it is captured, so
        // restoreUserSettings writes HIGH_INTERFERENCE back, not the mode that was active before
        // this call.
        mSetModeCache.setEnvironmentMode("HIGH_INTERFERENCE");
        environmentModeObject=  mSetModeCache.getEnvironmentMode();

        accessObject = mSetModeCache.getAccesses(antennaInfo);
        postFilterObject = mSetModeCache.getPostFilterObject();
    }

    /**
     * Turns operationList into one accesses object for the antenna, queues the request info, then
     * sends SetMode followed by Inventory. Read, write, lock and kill build their own commands;
     * block write reuses Command_Write with block write on.
     */
    private RFIDResults C1G2AccessSequence(int reqHandle, String tagID, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo,
                                           TagData tagData, TAG_DATA tagDataStruct, int tagDataHandle, boolean isUTCClockSupported, RFIDResults accessOperationResult)
    {
        JSONArray aArray=new JSONArray();
        JSONObject aObject=new JSONObject();
        JSONArray newaArray = new JSONArray();
//        {"accesses":[{"read":{"bank":"TID","offset":0,"len":2}},{"read":{"bank":"TID","offset":2,"len":2}},{"lock":{"mask":["READ_LOCK","ACCESS_LOCK"]}},{"lock":{"mask":["WRITE_LOCK","KILL_LOCK"]}}]}
        if(antennaInfo==null){
            antennaInfo=new AntennaInfo();
            short[] arr = {1};
            antennaInfo.setAntennaID(arr);
        }

        // One slot per operation, indexed by j. An operation skipped for null params leaves its
        // slot unset.
        AccessReqInfo accessReqInfo = new AccessReqInfo(operationList.size());

        // The loop stops at the first non-success result. If the caller passes in a failure,
        // nothing is added, and an empty accesses object is still stored and sent below.
        for (int j = 0; j < operationList.size() &&  (accessOperationResult ==RFIDResults.RFID_API_SUCCESS); j++) {
            try {
                if (!operationList.isEmpty()) {
                    TagAccess.Sequence.Operation op = operationList.get(j);
                    OP_CODE_PARAMS opCodeParamsStruct = new OP_CODE_PARAMS();
                    opCodeParamsStruct.opCode = op.getAccessOperationCode();
                    if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                        if (op.ReadAccessParams != null) {
                            Command_Read command_Read = new Command_Read();
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.ReadAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_Read.setBank(enum_memory_bank);

                            // The casts to short wrap values above 32767.
                            command_Read.setLength((short) op.ReadAccessParams.getCount());
                            command_Read.setOffset((short) op.ReadAccessParams.getOffset());
                            command_Read.setPassword(op.ReadAccessParams.getAccessPassword());
                            JSONObject jobj = new JSONObject();
                            jobj.put("accesses",new JSONObject(command_Read.ToJsonString()).getJSONArray("accesses"));
                            // aArray only marks whether an entry has been added yet. The first
                            // entry's own command JSON becomes aObject and keeps its entry at
                            // index 0; later entries go into that "accesses" array at index j, and
                            // org.json pads with null when j is past the end, so a skipped
                            // operation leaves a null gap.
                            if(aArray.length()==0)
                            {
                                aArray.put(j,aObject);
                                aObject =jobj;
                            }
                            else
                            {
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }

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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }
                            accessOperationParams.m_WriteAccessParams = op.WriteAccessParams;
                            accessReqInfo.set(j, "write", accessOperationParams, tagID);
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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }
                            accessOperationParams.m_KillAccessParams = op.KillAccessParams;
                            accessReqInfo.set(j, "kill", accessOperationParams, tagID);
                        }
                    }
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
                            command_Write.setDoBlockWrite(true);
                            if (accessFilter != null) {
                                // Block operations point at criteria index 1 only when a filter
                                // was given. Otherwise no criteria index is set.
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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }
                            accessOperationParams.m_WriteAccessParams = op.BlockWriteAccessParams;
                            accessReqInfo.set(j, "write", accessOperationParams, tagID);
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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }
                            accessOperationParams.m_BlockEraseAccessParams = op.BlockEraseAccessParams;
                            accessReqInfo.set(j, "blockerase", accessOperationParams, tagID);
                        }
                    }
                    else if (op.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                        if (op.BlockPermaLockAccessParams != null) {
                            Command_BlockPermaLock command_BlockPermaLock = new Command_BlockPermaLock();
                            command_BlockPermaLock.setDoLock(op.BlockPermaLockAccessParams.getReadLock());
                            if (accessFilter != null) {
                                command_BlockPermaLock.setCriteriaIndex((short) 1);
                            }
                            ENUM_MEMORY_BANK enum_memory_bank = null;
                            enum_memory_bank = MemoryMatch(op.BlockPermaLockAccessParams.getMemoryBank().toString());
                            if (null != enum_memory_bank)
                                command_BlockPermaLock.setBank(enum_memory_bank);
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
                                aObject.getJSONArray("accesses").put(j,jobj.getJSONArray("accesses").get(0));
                            }
                            // Block permalock is recorded under "lock".
                            accessReqInfo.set(j, "lock", accessOperationParams, tagID);
                        }
                    }
                }
            }catch (NullPointerException npe){
                accessOperationResult = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
                LOGGER.log(Level.WARNING,"Null Pointer Exception occurred in access sequence addition command", npe);
                LOGGER.log(Level.INFO, npe.getMessage());
            }
            catch (JSONException je){
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        try {

            // The round trip through text gives the cache its own copy, independent of aObject.
            mSetModeCache.setAccesses(antennaInfo, new JSONObject(aObject.toString()));

            Command_SetMode cmdSetMode = new Command_SetMode();
            JSONObject mJsonObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
            // The merged mode is sent without its report filter.
            mJsonObject.remove("reportFilter");

            cmdSetMode.setReaderMode(mJsonObject);
            // The queue is static with capacity 10, so put blocks while ten entries are waiting.
            // An interrupt returns RFID_COMM_SEND_ERROR with nothing sent. The entry is queued
            // before SetMode and Inventory go out, so it exists before any result of this
            // inventory can arrive.
            accessInfoQ.put(accessReqInfo);

            sendCommand(cmdSetMode);
            GetStatus("Setmode", null);
            
            
            sendCommand(new Command_Inventory());
            GetStatus("Inventory", null);
        }
        catch (IOException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (JSONException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (InterruptedException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
        // The size must be read before clearSequenceOpList empties the list, or this would be 0.
        // This line is reached only when the sends above throw nothing; the early returns keep the
        // list.
        accessSeqInProgress = operationList.size();
        clearSequenceOpList();

        LOGGER.log(Level.INFO, "C1G2AccessSequence result : " + accessOperationResult);
        return accessOperationResult;
    }


}
