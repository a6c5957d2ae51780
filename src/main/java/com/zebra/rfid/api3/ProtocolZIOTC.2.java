package com.zebra.rfid.api3;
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
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

public class ProtocolZIOTC extends ProtocolAbstract
{
    final public static IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private  ZIOTCHelper           mZIOTCHelper;

    /**
     * Bounded buffer of tag and proximity reports, with a capacity of 1000. Every read method here
     * removes the messages it converts.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(1000);

    /**
     * Selects how GetReadTags groups results: 1 means one entry per message, and any value above 1
     * means one entry per access operation.
     */
    private int accessSeqInProgress=1;
    /**
     * Starts with 8 per-antenna entries; GetReaderCaps resizes the list to the reader's reported
     * antenna count.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);

    private ReaderCapabilities reader_Caps;

    @Override
    protected RFIDResults GetReaderCaps(int readerHandle, ReaderCapabilities readerCaps) {
        // This runs before the lock is attempted, so it also runs when lock acquisition fails.
        StopInventory(1);
        if (lockApi()) {
            try {
                RFIDResults rfidResults;

                // Each query follows the same order: clear the shared ZIOTCHelper collection, send
                // the command, then wait in GetStatus, which fills that collection from the reply.
                // Clearing first keeps entries from an earlier call from being mixed into this
                // one.
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                rfidResults = GetStatus("GetAllSupportedRegions", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetAllSupportedRegions failed");
                    return rfidResults;
                }

                readerCaps.SupportedRegions.m_SupportedRegions = new ArrayList<>();
                for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                    RegionInfo regionInfo = new RegionInfo();
                    regionInfo.m_sName = ZIOTCHelper.supportedRegions.get(i);
                    readerCaps.SupportedRegions.m_SupportedRegions.add(regionInfo);
                }

                // Query the regulatory standard details of every supported region
                for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                    // Each reply overwrites ZIOTCHelper.regulatoryConfigResponse, so its fields
                    // are copied into this region before the next command is sent. The 50 ms pause
                    // runs once per region, so ten regions add about 500 ms. An interrupt during
                    // the pause ends the call with RFID_COMM_SEND_ERROR.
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
                    Thread.sleep(50L);
                }

                ZIOTCHelper.versionInfo.clear();
                sendCommand(new Command_GetVersionInfo());
                rfidResults = GetStatus("GetVersionInfo", null);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults, "GetVersionInfo failed");
                    return rfidResults;
                }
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
                // Only the last profile's contact is kept. An empty list leaves the manufacturer
                // name unchanged.
                for (Response_SupportedLinkProfiles supportedLinkProfile : ZIOTCHelper.linkedProfiles) {
                    readerCaps.m_sManufacturerName = supportedLinkProfile.contact;
                }

                Network_IPConfig networkConfig = new Network_IPConfig();
                networkConfig.setType(NETWORK_CONFIG.ENET);
                rfidResults = GetNetworkStatus(networkConfig);
                if (!rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Any network status failure is reported as RFID_API_UNKNOWN_ERROR, not as the
                    // result GetNetworkStatus returned.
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
                // If the status reply has no antenna count, the antenna count and the mode cache
                // are both left unchanged. A non-numeric count throws NumberFormatException from
                // parseInt, and the finally block still releases the lock.
                if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                    readerCaps.m_nNumAntennaSupported = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                    mSetModeCache.setNumAntennasSupported(readerCaps.m_nNumAntennaSupported);
                    // Resize the cached per-antenna mode list to the number of antennas
                    if (readerCaps.m_nNumAntennaSupported < mSetModeCache.setModeList.size()) {
                        mSetModeCache.setModeList.subList(readerCaps.m_nNumAntennaSupported,
                                mSetModeCache.setModeList.size()).clear();
                    } else {
                        for (int i = mSetModeCache.setModeList.size(); i < readerCaps.m_nNumAntennaSupported; i++) {
                            mSetModeCache.setModeList.add(new SetMOdeObject().build(i + 1));
                        }
                    }
                    for (int i = 1; i < readerCaps.m_nNumAntennaSupported; i++) {
                        Log.d("AntennaID", "ANtenna " + i + " state : "
                                + (String) ZIOTCHelper.readerStatus.get("Antenna_" + i));
                    }
                }

                sendCommand(new Command_GetGpiState());
                RFIDResults rfidResults1 = GetStatus("GetGpiState", null);
                if (!rfidResults1.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(rfidResults1, "GetGpiState failed");
                    return rfidResults1;
                }
                // If no GPI state was parsed, the GPI port count keeps its previous value.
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

                // Verbose mode is requested so the reply carries the full reader mode that seeds
                // the cache defaults.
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
                if (fetchRegulatoryConfig(1, regulatoryConfig) != RFIDResults.RFID_API_SUCCESS) {
                    logError(RFIDResults.RFID_API_UNKNOWN_ERROR, "RegulatoryConfig failed");
                    return RFIDResults.RFID_API_UNKNOWN_ERROR;
                }
                readerCaps.m_eCommunicationStandard = new COMMUNICATION_STANDARD(regulatoryConfig.getStandardName());
                // Index 0 holds the minimum transmit power level and index 1 the maximum.
                readerCaps.m_TransmitPowerLevelValues = new int[2];
                readerCaps.m_TransmitPowerLevelValues[0] = regulatoryConfig.minTransmitPowerLevelValue;
                readerCaps.m_TransmitPowerLevelValues[1] = regulatoryConfig.maxTransmitPowerLevelValue;
                // The capabilities are kept only after every query above has succeeded.
                reader_Caps = readerCaps;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } catch (InterruptedException e) {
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

    @Override
    protected com.zebra.rfid.api3.TagData[] GetReadTags(int readerhandle, TAG_DATA[] tagdata, int taglength, boolean utcsupported) {
        LOGGER.log(Level.INFO, "GetReadTags");

        TagData[] tagData = null;
        com.zebra.rfid.ZIOTC_SDK.Response_TagData responseTagData = null;
        if (!responseTagDataMessages.isEmpty())
        {
            // The mode is read once, so a change to accessSeqInProgress during this call does not
            // switch branches partway through.
            int tAccessSeqInProgress = accessSeqInProgress;
            int numberOfTagsReturned = responseTagDataMessages.size();

            if (numberOfTagsReturned > taglength)
            {
                numberOfTagsReturned = taglength;
            }

            // The default mode returns one TagData per queued message, capped at taglength. The
            // result is null when the queue is empty.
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
                    }
                }

            }
            else if (tAccessSeqInProgress > 1)
            {
                int nIndex = 0;
                ArrayList<TagData> tagDatas = new ArrayList<TagData>(1);


                do
                {

                    try {

                        if(!responseTagDataMessages.isEmpty()) {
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
                            ConvertTagDataToAPIType(responseTagData, tagDatas.get(nIndex), accessOpIndex,utcsupported);
                            nIndex++;
                        }
                    }

                }while (responseTagData!=null);

                tagData = new TagData[tagDatas.size()];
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
     * Only tag-data and proximity messages are handled; any other message type leaves tagData as
     * it was. Callers pass accessOpIndex 0 when a message is not being split by access operation.
     */
    private void ConvertTagDataToAPIType(ResponseMsg response_tagData, TagData tagData, int accessOpIndex, boolean utcsupported)
    {
        if(response_tagData instanceof com.zebra.rfid.ZIOTC_SDK.Response_TagData) {
            com.zebra.rfid.ZIOTC_SDK.Response_TagData tagDataStruct = (com.zebra.rfid.ZIOTC_SDK.Response_TagData)response_tagData;
            tagData.m_sTagID = tagDataStruct.EPCId;

            if (tagDataStruct.response != null)
                tagData.m_ResponseData = tagDataStruct.response;

            if (tagDataStruct.result != null)
                tagData.m_eG2v2Status =  GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataStruct.result);

            // PC arrives as hex text, so "3000" becomes 12288.
            if (tagDataStruct.PC != null)
                tagData.m_PC = Integer.parseInt(tagDataStruct.PC, 16);

            if (tagDataStruct.CRC != null)
                tagData.m_sCRC = tagDataStruct.CRC;

            // An antennaId of 0 is treated as absent, and m_AntennaID keeps its previous value.
            if (tagDataStruct.antennaId != 0)
                tagData.m_AntennaID = (short) tagDataStruct.antennaId;

            // Up-time first and last seen stamps are filled only when UTC is not supported.
            if(!utcsupported){

                if (tagDataStruct.Firstseentime != null)
                    tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = Long.parseLong(tagDataStruct.Firstseentime);
                if (tagDataStruct.Lastseentime != null)
                    tagData.SeenTime.getUpTime().m_LastSeenTimeStamp = Long.parseLong(tagDataStruct.Lastseentime);

            }

            if (tagDataStruct.RSSI != null)
                tagData.m_PeakRSSI = Short.parseShort(tagDataStruct.RSSI);

            // Phase is parsed as a float and then truncated toward zero, so "-12.7" is stored as
            // -12.
            if (tagDataStruct.Phase != null)
                tagData.m_PhaseInfo = (short)Float.parseFloat(tagDataStruct.Phase);

            if (tagDataStruct.Channel != null)
                tagData.m_Channel = tagDataStruct.Channel;

            if (tagDataStruct.TagSeenCount != null)
                tagData.m_TagSeenCount = Integer.parseInt(tagDataStruct.TagSeenCount);

            tagData.m_TID = tagDataStruct.TID;
            tagData.m_User = tagDataStruct.USER;

            // Any text other than "true" (in any case) sets the flag to false.
            if (tagDataStruct.BrandIdStatus != null)
                tagData.m_brandIDStatus = tagDataStruct.BrandIdStatus.equalsIgnoreCase("true");

            if ("untraceable".equals(tagDataStruct.g2v2Accessoperation))
            {
                tagData.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;
            }

            // accessOpIndex must be a valid index into tagAcessOprations; otherwise an
            // ArrayIndexOutOfBoundsException is thrown.
            if (tagDataStruct.tagAcessOprations != null)
            {
                tagData.m_eOpCode =  ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(tagDataStruct.tagAcessOprations[accessOpIndex].opration);

                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK)
                    tagData.m_PermaLockData = tagDataStruct.tagAcessOprations[accessOpIndex].BlockPermaLocakResult;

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
            tagData.LocationInfo.m_RelativeDistance = Short.parseShort(((com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent) response_tagData).Proximitypercent);
        }
    }

    @Override
    public RFIDResults GetReadTag(int readerhandle, TagData tagData, int tagDataHandle, boolean uTCClockSupported) {
        LOGGER.log(Level.INFO, "GetReadTag");

        // Takes at most one message. An empty queue gives RFID_NO_READ_TAGS.
        if(!responseTagDataMessages.isEmpty()) {

            try {
                ConvertTagDataToAPIType(responseTagDataMessages.take(), tagData,0,uTCClockSupported);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO,e.getMessage());
            }
            return RFIDResults.RFID_API_SUCCESS;
        }

        return RFIDResults.RFID_NO_READ_TAGS;
    }

    @Override
    public int GetReadTags(int readerHandle, TAG_DATA[] tagData, int numberOfTags, boolean uTCClockSupported, TagData[] tags) {
        LOGGER.log(Level.INFO, "GetReadTags");

        int numberOfTagsReturned ;

        if (responseTagDataMessages.size() > numberOfTags)
            numberOfTagsReturned = numberOfTags;
        else
            numberOfTagsReturned = responseTagDataMessages.size();


        // Nothing is consumed unless the caller's array can hold the full requested count. For
        // example, with 5 queued, numberOfTags 3 and tags.length 3, three entries are converted
        // and two stay queued. With tags.length 2, the result is 0 and the queue is untouched.
        if(numberOfTagsReturned !=0 && tags.length >= numberOfTags) {
            for (int nIndex = 0; nIndex < numberOfTagsReturned; nIndex++) {
                try {

                    ConvertTagDataToAPIType(responseTagDataMessages.take(), tags[nIndex], 0,uTCClockSupported);

                } catch (InterruptedException e) {
                    LOGGER.log(Level.INFO,e.getMessage());
                }
            }
            return numberOfTagsReturned;
        }
        return 0;
    }

    @Override
    public RFIDResults Connect(String uri, int timeOut) {
        try {
            // The URI itself is written to the transport. A write failure is rethrown unchecked
            // rather than returned as a result code.
            API3TransportWrapper.WriteData(uri);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Every command sent here must be a Command_Connect subtype; it is written as its JSON text.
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

    @Override
    public void Disconnect()
    {
        // If the lock cannot be taken, the failure is only logged, because this method returns
        // nothing.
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

    @Override
    public RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        if (lockApi()) {
            try {

                // Fields are taken from the locally cached tag metadata, not queried from the
                // reader. If there is no ReportConfig, the settings are left unchanged and success
                // is still returned.
                com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig ResponseReportConfig  = com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig.FromJson(mSetModeCache.getTagMetaDataObject());

                if (ResponseReportConfig.ReportConfig != null) {

                    ArrayList<TAG_FIELD> tag_fields = new ArrayList<>();
                    // Fields are added in a fixed order, so the array order never depends on the
                    // reader.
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

}
