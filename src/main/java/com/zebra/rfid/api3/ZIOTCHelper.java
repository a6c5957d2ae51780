/*
 * Runs a background thread that takes JSON reply strings from a shared queue, parses each one and
 * routes it by its "ziotccommand" or "command" field to a handler. Command replies become a status
 * message on a status queue for a waiting caller. Successful query replies first refresh static or
 * instance fields (regions, versions, link profiles, network and reader status, GPI/GPO state,
 * cable loss, regulatory config) that callers read after taking the status. Inventory tag records
 * go to a single-access queue in ProtocolZIOTC while one of its sync flags is set, or to the tag
 * queue with a TAG_READ_EVENT. Notifications become an event type followed by its payload values
 * on the event queue.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Notification;
import com.zebra.rfid.ZIOTC_SDK.NotificationFactory;
import com.zebra.rfid.ZIOTC_SDK.Notification_BatchModeEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_CradleEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_FirmwareUpdate;
import com.zebra.rfid.ZIOTC_SDK.Notification_Heartbeat;
import com.zebra.rfid.ZIOTC_SDK.Notification_InfoEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_OperEndSummary;
import com.zebra.rfid.ZIOTC_SDK.Notification_PowerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_StartOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_StopOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_TemperatureEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_TriggerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_WPAEvent;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_Connect;
import com.zebra.rfid.ZIOTC_SDK.Response_GetCableLoss;
import com.zebra.rfid.ZIOTC_SDK.Response_GpiState;
import com.zebra.rfid.ZIOTC_SDK.Response_GpoState;
import com.zebra.rfid.ZIOTC_SDK.Response_NetworkStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderMode;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_VersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIOTCHelper implements Runnable {
    /**
     * Raw JSON reply strings; run blocks on this queue and is its only reader here.
     */
    BlockingQueue<String> responseData;
    /**
     * Each event is an RFID_EVENT_TYPE followed by a fixed number of payload items for that type,
     * all put in sequence by the helper thread, so a consumer must take the type first and then
     * exactly that many items.
     */
    BlockingQueue<Object> responseEventMessages;
    /**
     * Tag records for ordinary inventory, used when no single-access wait is active.
     */
    BlockingQueue<ResponseMsg> tagdataQ;
    /**
     * Holds the status of the latest command reply; run clears it before each reply that has
     * neither "data" nor "component".
     */
    private final BlockingQueue<IMsg> responseStatusMessages;
    /**
     * Written on the helper thread by handleGetModeRespose and read through getResponseReaderMode.
     */
    private Response_ReaderMode mResponseReaderMode;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("ZIOTCHelper");

    /**
     * Static, so these caches are shared by every instance and hold the last reply of their kind;
     * this one is set on every cable loss reply, whatever its status.
     */
    static Response_GetCableLoss mCableLoss;
    /**
     * Set on every GPI state reply, whatever its status.
     */
    static Response_GpiState responseGpiState;
    /**
     * Replaced only when a GPO state reply reports status "200".
     */
    static Response_GpoState responseGpoState;
    /**
     * Written by both the region reply and the standard list reply, so whichever of the two
     * arrives last wins.
     */
    static Response_RegulatoryConfig regulatoryConfigResponse;

    private Response_SupportedRegions mResponse_SupportedRegions;
    /**
     * Set only when the login reply reports status "200"; otherwise it keeps its previous value.
     */
    private Response_Connect mResponseConnect;
    /**
     * Replaced by a new list on each successful reply, so a caller still holding the old reference
     * keeps the old contents.
     */
    static ArrayList<String> supportedRegions = new ArrayList<>();
    static HashMap<String, String> versionInfo = new HashMap<>();
    /**
     * Unlike the other caches this list is appended to, not replaced.
     */
    static ArrayList<Response_SupportedLinkProfiles> linkedProfiles = new ArrayList<>();
    static HashMap<String, String> networkStatusResponse = new HashMap<>();
    static HashMap<String, String> readerStatus = new HashMap<>();

    static HashMap<Short, ANTENNA_RF_CONFIG> antennaRfConfigHashMap = new HashMap<>();

    /**
     * Takes the four shared queues and starts the reader thread at once, so replies are processed
     * as soon as they reach btData.
     */
    public ZIOTCHelper(
            BlockingQueue<String> btData,
            BlockingQueue<IMsg> statusMessages,
            BlockingQueue<Object> EventMessages,
            BlockingQueue<ResponseMsg> tagdataEvent)
    {
        responseData = btData;
        responseStatusMessages = statusMessages;
        responseEventMessages = EventMessages;
        tagdataQ = tagdataEvent;
        // The fields are assigned before start(), and Thread.start makes those writes visible to
        // the new thread, so run never sees a null queue.
        new Thread(this).start();
    }

    @Override
    public void run() {

        // The loop has no exit; an interrupt or malformed JSON only skips to the next take.
        while (true) {
            try {
                // Blocks until a reply string arrives.
                String response = responseData.take();
                JSONObject respJSON = new JSONObject(response);
                // Clears any status not yet taken before a reply is parsed. A waiter therefore only
                // ever sees the status of the most recent response, and an older unread status is
                // dropped. Tag records and notifications (websocket) carry no status and clear none.
                if (!respJSON.has("data") && !respJSON.has("component"))
                    responseStatusMessages.clear();
                // A reply lacking "ziotccommand" or "command" makes JSONObject.get throw
                // JSONException, which run catches, so that reply is dropped and no status is
                // queued for it.
                parseziotcresp(respJSON);
            } catch (java.lang.InterruptedException | JSONException e) {
                continue;
            }
        }
    }

    /**
     * Tests each branch in order and runs only the first match. The login reply is recognised by
     * "ziotccommand"; every other reply is compared on "command", case-insensitively against the
     * COMMAND_TYPE text. A command matching no branch is ignored and puts nothing on any queue.
     */
    private void parseziotcresp(JSONObject respJSON) throws JSONException {
        // Every reply must carry "ziotccommand", because it is read here before any branch is
        // chosen.
        LOGGER.log(Level.INFO, (respJSON.get("ziotccommand").toString()));
        if (respJSON.get("ziotccommand").toString().equals("cloud/localRestLogin")) {
            handleConnectResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETALLSUPPORTEDREGIONS.toString())) {
            handleGetAllSupportedRegionsResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETVERSIONINFO.toString())) {
            handleGetVersionResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETSUPPORTEDLINKPROFILES.toString())) {
            handleGetSupportedLinkprofilesResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_NETWORK.toString())) {
            handleGetNetworkConfigResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETSTATUS.toString())) {
            handleGetReaderStatusResponse(respJSON);
        }
        else if(respJSON.get("command").toString().equals("Inventory")) {
            handleTagDataResponse(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETMODE.toString())) {
            handleGetModeRespose(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETMODE.toString())) {
            handleSetModeRespose(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_CUSTOMINIT.toString())) {
            handleCustomInitRespose(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETREGION.toString())) {
            handleGetRegionResponse(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase("notification")) {
            handleNotification(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_UPDATEFIRMWARE.toString())) {
            handleUpdateFirmware(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETALLSUPPORTEDSTANDARDLIST.toString())) {
            handleGetSupportedStandardList(respJSON);
        }
        else if(respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETGPISTATE.toString())) {
            handleGpiStateResponse(respJSON);
        } else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETGPOSTATE.toString())) {
            handleGetGpoStateResponse(respJSON);
        } else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETGPOSTATE.toString())) {
            handleSetGpoStateResponse(respJSON);
        } else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETCABLELOSSCOMPENSATION.toString())) {
            handleGetCableLossCompensation(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETREGION.toString())) {
            handleSetRegulatoryResponse(respJSON);
        }
        else if (respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_INVENTORY.toString())
                || respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_ABORT.toString())
                || respJSON.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETCABLELOSSCOMPENSATION.toString())) {
            handleSetModeRespose(respJSON);
        }
    }

    /**
     * The factory picks the notification subtype, and the instanceof chain forwards the first
     * matching type. A null or unknown notification matches no branch, so nothing is queued. Puts
     * can block when the event queue is bounded and full, stalling all reply processing until a
     * consumer takes items.
     */
    private void handleNotification(JSONObject notifyObject) {
        Notification notification = NotificationFactory.getNotificationInstance(notifyObject);
        if(notification instanceof Notification_StartOperation)
        {
            try {
                // Start and stop carry no payload, so only the event type is queued.
                responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_START_EVENT);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_FirmwareUpdate)
        {
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
                // The event type is followed by three items in this order: status, image download
                // progress, overall update progress.
                responseEventMessages.put(((Notification_FirmwareUpdate) notification).status);
                responseEventMessages.put(((Notification_FirmwareUpdate) notification).imageDownloadProgress);
                responseEventMessages.put(((Notification_FirmwareUpdate) notification).overallUpdateProgress);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_Heartbeat)
        {
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.HEARTBEAT_EVENT);
                // The payload is the static heartBeatObject of Notification_Heartbeat, not a field
                // of this notification instance.
                responseEventMessages.put(Notification_Heartbeat.heartBeatObject);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_StopOperation)
        {
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        // A trigger without a known value is dropped: the queue takes no null.
        else if(notification instanceof Notification_TriggerEvent && ((Notification_TriggerEvent) notification).TriggerValue != null)
        {
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                responseEventMessages.put(((Notification_TriggerEvent) notification).TriggerValue);
                responseEventMessages.put(((Notification_TriggerEvent) notification).TriggerType);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_OperEndSummary)
        {
            // The three totals are logged, then forwarded after the event type in the order
            // rounds, tags, time.
            LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalRounds: " + ((Notification_OperEndSummary) notification).TotalRounds);
            LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalTags: " + ((Notification_OperEndSummary) notification).TotalTags);
            LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalTimeuS: " + ((Notification_OperEndSummary) notification).TotalTimeuS);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
                responseEventMessages.put(((Notification_OperEndSummary) notification).TotalRounds);
                responseEventMessages.put(((Notification_OperEndSummary) notification).TotalTags);
                responseEventMessages.put(((Notification_OperEndSummary) notification).TotalTimeuS);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_BatchModeEvent)
        {
            // batch mode events are not forwarded
        }
        else if(notification instanceof Notification_PowerEvent)
        {
            // Cause, voltage, current and power follow the event type in that order; an interrupt
            // while putting them is swallowed without logging.
            LOGGER.log(Level.INFO, "Notification_PowerEvent Cause " + ((Notification_PowerEvent) notification).Cause);
            LOGGER.log(Level.INFO, "Notification_PowerEvent Voltage " + ((Notification_PowerEvent) notification).Voltage);
            LOGGER.log(Level.INFO, "Notification_PowerEvent Current " + ((Notification_PowerEvent) notification).Current);
            LOGGER.log(Level.INFO, "Notification_PowerEvent Power " + ((Notification_PowerEvent) notification).Power);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.POWER_EVENT);
                responseEventMessages.put(((Notification_PowerEvent) notification).Cause);
                responseEventMessages.put(((Notification_PowerEvent) notification).Voltage);
                responseEventMessages.put(((Notification_PowerEvent) notification).Current);
                responseEventMessages.put(((Notification_PowerEvent) notification).Power);
            } catch (InterruptedException e) {
            }
        }
        else if(notification instanceof Notification_TemperatureEvent)
        {
            // Cause, STM32 temperature and radio PA temperature follow the event type in that
            // order.
            LOGGER.log(Level.INFO, "Notification_TemperatureEvent Cause " + ((Notification_TemperatureEvent) notification).Cause);
            LOGGER.log(Level.INFO, "Notification_TemperatureEvent STM32Temp " + ((Notification_TemperatureEvent) notification).STM32Temp);
            LOGGER.log(Level.INFO, "Notification_TemperatureEvent RadioPATemp " + ((Notification_TemperatureEvent) notification).RadioPATemp);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
                responseEventMessages.put(((Notification_TemperatureEvent) notification).Cause);
                responseEventMessages.put(((Notification_TemperatureEvent) notification).STM32Temp);
                responseEventMessages.put(((Notification_TemperatureEvent) notification).RadioPATemp);
            } catch (InterruptedException e) {
            }
        }
        else if(notification instanceof Notification_WPAEvent)
        {
            LOGGER.log(Level.INFO, "Notification_WPAEvent" + ((Notification_WPAEvent) notification).Type);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.WPA_EVENT);
                // The type and the ssid are always put ("" when the notification has none), so the
                // consumer takes exactly two items.
                if (((Notification_WPAEvent) notification).Type != null)
                {
                    responseEventMessages.put(((Notification_WPAEvent) notification).Type);
                }
                else
                {
                    responseEventMessages.put("");
                }
                if (((Notification_WPAEvent) notification).ssid != null) {
                    responseEventMessages.put(((Notification_WPAEvent) notification).ssid);
                }
                else
                {
                    responseEventMessages.put("");
                }
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
        else if(notification instanceof Notification_InfoEvent)
        {
            // The event is followed by a single item, the cause.
            LOGGER.log(Level.INFO, "Notification_InfoEvent" + ((Notification_InfoEvent) notification).Cause);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.INFO_EVENT);
                responseEventMessages.put(((Notification_InfoEvent) notification).Cause);
            } catch (InterruptedException e) {
            }
        }
        else if(notification instanceof Notification_CradleEvent)
        {
            // Only onCradle is logged, but two items follow the event type: cause first, then
            // onCradle.
            LOGGER.log(Level.INFO, "Notification_CradleEvent" + ((Notification_CradleEvent) notification).onCradle);
            try {
                responseEventMessages.put(RFID_EVENT_TYPE.CRADLE_EVENT);
                responseEventMessages.put(((Notification_CradleEvent) notification).Cause);
                responseEventMessages.put(((Notification_CradleEvent) notification).onCradle);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    /**
     * Does nothing with the reply, so no status is queued for a custom init command.
     */
    private void handleCustomInitRespose(JSONObject respJSON) {
    }

    /**
     * Queues only the status parsed from the reply. An interrupt while putting is rethrown as
     * RuntimeException, which run does not catch, so it ends the helper thread; the other handlers
     * that rethrow behave the same way.
     */
    private void handleSetModeRespose(JSONObject respJSON) {
        IMsg responseStatus = null;
        responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleSetRegulatoryResponse(JSONObject respJSON) {
        IMsg responseStatus = null;
        responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleGetModeRespose(JSONObject respJSON) {
        // The mode is stored before the status is queued, so a caller that takes the status and
        // then calls getResponseReaderMode sees this reply's mode.
        mResponseReaderMode = Response_ReaderMode.FromJson(respJSON);
        IMsg responseStatus = null;
        responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleGetCableLossCompensation(JSONObject respJSON) {
        // Stored before the status is queued, even when the reply reports a failure.
        mCableLoss = Response_GetCableLoss.FromJson(respJSON);
        IMsg responseStatus = null;
        responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleUpdateFirmware(JSONObject respJSON) {
        IMsg responseStatus = null;
        responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the mode from the latest GETMODE reply, or null before the first one.
     */
    public Response_ReaderMode getResponseReaderMode() {
        return mResponseReaderMode;
    }

    /**
     * Blinks the status LED for a plain read (no access operations) or when the first access
     * operation succeeded; only element 0 is checked, so with two operations where the first
     * succeeds and the second fails the LED still blinks. The record then goes to one queue
     * according to the ProtocolZIOTC wait flags.
     */
    private void handleTagDataResponse(JSONObject respJSON) {
        Response_TagData response_tagData = Response_TagData.FromJson(respJSON);
        if (response_tagData.tagAcessOprations != null) {
            if (ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(response_tagData.tagAcessOprations[0].operationStatus) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                ProtocolZIOTC.statusLedBlink();
            }
        }
        else {
            ProtocolZIOTC.statusLedBlink();
        }
        try {
            // While a synchronous single-tag operation is waiting, the record goes to the
            // single-access queue instead, and no TAG_READ_EVENT is raised for it.
            if(ProtocolZIOTC.syncReadWait)
            {
                ProtocolZIOTC.singleAccesstagdataQ.put(response_tagData);
            }
            else if(ProtocolZIOTC.syncWriteWait || ProtocolZIOTC.syncLockWait || ProtocolZIOTC.syncKillWait ||
                    ProtocolZIOTC.syncBlockWriteWait ||  ProtocolZIOTC.syncBlockEraseWait || ProtocolZIOTC.syncBlockPermaLockWait)
            {
                ProtocolZIOTC.singleAccesstagdataQ.put(response_tagData);
            }
            else
            {
                tagdataQ.put(response_tagData);
                // A TAG_READ_EVENT is added only when none is already queued, so a burst of tags
                // yields one pending event and the consumer drains tagdataQ for all of them.
                if (!responseEventMessages.contains(RFID_EVENT_TYPE.TAG_READ_EVENT))
                {
                    responseEventMessages.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
                }
            }
        } catch (InterruptedException e) {
            LOGGER.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleTagData", e);
            LOGGER.log(Level.INFO, e.getMessage());
        }
    }

    /**
     * The status is parsed first, and its Status text must be "200" before the region list is
     * parsed; on any other status the previous list stays. The status is queued in either case.
     */
    private void handleGetAllSupportedRegionsResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        Response_SupportedRegions supportedRegionsResponse;
        if (responseStatus.Status.equals("200")) {
            supportedRegionsResponse = Response_SupportedRegions.FromJson((respJSON));
            // A copy is stored, so later changes to the parsed response do not reach the shared
            // list.
            supportedRegions = new ArrayList<>(supportedRegionsResponse.supportedRegion);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On status "200" the regulatory config is parsed from the reply; otherwise the old config
     * stays.
     */
    private void handleGetRegionResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        if (responseStatus.Status.equals("200")) {
            regulatoryConfigResponse = Response_RegulatoryConfig.FromJson((respJSON));
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills the same regulatoryConfigResponse field as the region reply, but through
     * StandardFromJson.
     */
    private void handleGetSupportedStandardList(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        if (responseStatus.Status.equals("200")) {
            regulatoryConfigResponse = Response_RegulatoryConfig.StandardFromJson((respJSON));
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On status "200" the reader status map is replaced by a copy of the parsed map; on failure
     * the old map is kept.
     */
    private void handleGetReaderStatusResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        Response_ReaderStatus readerStatusresponse = null;
        if (responseStatus.Status.equals("200")) {
            readerStatusresponse = Response_ReaderStatus.FromJson((respJSON));
            readerStatus = new HashMap<>(readerStatusresponse.readerStatus);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On status "200" the network status map is replaced by a copy; on failure the old map is
     * kept.
     */
    private void handleGetNetworkConfigResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        Response_NetworkStatus response_networkStatusResponse;
        if (responseStatus.Status.equals("200")) {
            response_networkStatusResponse = Response_NetworkStatus.FromJson((respJSON));
            networkStatusResponse = new HashMap<>(response_networkStatusResponse.networkStatus);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each successful reply appends one entry, so repeated queries accumulate entries; nothing
     * here clears the list.
     */
    private void handleGetSupportedLinkprofilesResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        Response_SupportedLinkProfiles data;
        if (responseStatus.Status.equals("200")) {
            data = Response_SupportedLinkProfiles.FromJson(respJSON);
            linkedProfiles.add(data);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On status "200" the version map is replaced by a copy; on failure the old map is kept.
     */
    private void handleGetVersionResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        Response_VersionInfo versionInfoResponse;
        if (responseStatus.Status.equals("200")) {
            versionInfoResponse = Response_VersionInfo.FromJson((respJSON));
            versionInfo = new HashMap<>(versionInfoResponse.versionInfo);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Reached through the "cloud/localRestLogin" ziotccommand; the connect data is kept only on
     * status "200", and the status is queued either way.
     */
    private void handleConnectResponse(JSONObject respJSON) {
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        if (responseStatus.Status.equals("200")) {
            mResponseConnect = Response_Connect.FromJson(respJSON);
        }

        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the GPO reply, the GPI state is stored before the status is checked, so a failed
     * reply also overwrites it.
     */
    private void handleGpiStateResponse(JSONObject respJSON) {
        responseGpiState = Response_GpiState.FromJson(respJSON);
        IMsg responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The GPO state is replaced only on status "200"; the status is queued either way.
     */
    private void handleGetGpoStateResponse(JSONObject respJSON) {
        Log.d(ZIOTCHelper.class.getSimpleName(), "handleGetGpoStateResponse");
        Response_Status responseStatus = Response_Status.FromJSON(respJSON);
        if (responseStatus.Status.equals("200")) {
            responseGpoState = Response_GpoState.FromJson(respJSON);
        }
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A set reply carries no state to store, so only the status is queued.
     */
    private void handleSetGpoStateResponse(JSONObject respJSON) {
        IMsg responseStatus = Response_Status.FromJSON(respJSON);
        try {
            responseStatusMessages.put(responseStatus);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
