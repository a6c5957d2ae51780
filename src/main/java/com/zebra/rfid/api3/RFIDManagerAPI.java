/*
 * Wraps a single RFID reader object behind a text command interface and a set of direct
 * configuration calls. Command strings passed to Write are matched by substring, their options are
 * parsed into fields, and the matching setter is called. The antenna, query and firmware setters
 * report their outcome by adding a status line to the static MgmtData queue, which ReadData drains
 * one line at a time. Region, frequency and reset calls return SUCCESS, ERROR or EXCEPTION codes
 * instead, and connection results go out as local broadcasts.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class RFIDManagerAPI {
    public static final int SUCCESS = 0;
    public static final int EXCEPTION = 1;
    public static final int ERROR = -1;
    private static final String TAG = "RFIDManagerAPI";
    /**
     * Shared status queue: SetAntennaConfig, SetQueryParams and doFirmwareUpdate each add one line
     * per call, and ReadData removes them in insertion order.
     */
    protected static BlockingQueue<String> MgmtData = new LinkedBlockingDeque();
    private static RFIDManagerAPI mRfidManagerAPI = null;
    String region = "";

    String[] enabledChannels;

    boolean isHoppingEnabled = true;
    /**
     * Last values parsed by Write for antenna configuration; they persist between commands, so an
     * option left out of a later command reuses the previous value (initially 0).
     */
    int transitPower = 0;
    int linkProfileIndex = 0;
    long tari = 0;
    /**
     * Last query values parsed by Write, kept between commands in the same way as the antenna
     * values.
     */
    int querySelect = 0;
    int session = 0;
    int invState = 0;

    boolean isTemp = false;
    boolean isBattery = false;
    boolean isPower = false;
    /**
     * Starts as antenna 1 only and is replaced by the reader's available antennas whenever
     * SetAntennaConfig or SetQueryParams runs.
     */
    protected short[] antennaList = { 1 };
    int powerAnt1 = 240;
    int powerAnt2 = 240;

    int m_hReaderManagementHandle = 0;

    /**
     * Lazily creates the single instance on the first call and returns that same instance on every
     * later call.
     */
    public static RFIDManagerAPI getRFIDManagerAPI(){
        if (mRfidManagerAPI == null){
            mRfidManagerAPI = new RFIDManagerAPI();
        }
        return mRfidManagerAPI;
    }

    private RFIDReader rfidReader;

    /**
     * Must run before any other instance method, since they all dereference rfidReader, which is
     * only assigned here.
     */
    public void initialize(Context mContext, ENUM_TRANSPORT mOperationMode) throws InvalidUsageException{
        // initialize readers
        new Readers(mContext, mOperationMode);
        Log.d(TAG, "Fetching Readers");

        this.rfidReader = new RFIDReader("rfid", 921600, "RE_SERIAL");
    }

    /**
     * Returns true only when isConnected reports success after connect; a failure broadcasts the
     * fail action and then rethrows, while a successful connect sends no broadcast here.
     */
    public boolean connect() throws InvalidUsageException, OperationFailureException {
        boolean connectionStatus = false;
        try {
            Log.d(TAG,"Connecting to reader");
            rfidReader.connect();
            if(rfidReader.isConnected()) {
                Log.d(TAG,"connected to reader");
                connectionStatus=true;
            }
        } catch (InvalidUsageException | OperationFailureException e) {
            sendBroadCast(false);
            e.printStackTrace();
            throw e;
        }
        return connectionStatus;
    }

    /**
     * The intent starts with the connected action and is switched to the fail action when
     * connectStatus is false; it is sent through the context held in Readers.m_scontext.
     */
    private void sendBroadCast(boolean connectStatus){
        Log.i(TAG, "Connect Status = " + connectStatus);
        Intent intentConnect = new Intent("status_ReaderConnected");
        if (!connectStatus) {
            intentConnect.setAction("status_ReaderConnectFail");
        }
        intentConnect.putExtra(Constants.EXTRA_DEVICE,"RFD2000");
        LocalBroadcastManager.getInstance(Readers.m_scontext).sendBroadcast(intentConnect);
    }

    /**
     * The first branch whose substring test matches handles the command, and any later branch is
     * skipped; commands that match no branch do nothing. Only the antenna and query branches lead
     * to a status line on MgmtData, while the reset branches discard their return code.
     */
    public void Write(String input){
        Log.d(TAG, input);
        if(input.contains("gr")){
            Log.d(TAG,input);
        } else if(input.contains(".gd ") ||input.contains("getdevicestatus")){
            Log.d(TAG,"get device status requested");
        } else if(input.contains(".gv ") ||input.contains("getversion")){
            Log.d(TAG,"get version requested");
        } else if(input.contains(".gc ") ||input.contains("getcapabilities")){
            Log.d(TAG,"geting capabilites requested");
        } else if(input.contains("restorefactorydefaults")){
            Log.d(TAG,"resetting reader");
            ResetReaderToFactoryDefaults();
        } else if(input.contains("reset")){
            ResetReader();
        } else if(input.contains("sg") ||input.contains("setregulatory")){
            // no action for regulatory commands
        } else if(input.contains("setantennaconfiguration")){
            Log.d(TAG,"setting antenna config");
            // Options are space-separated tokens, and each value is the token after its flag. For
            // example, "setantennaconfiguration .p 270 .lx 1 .ta 25" gives transitPower 270,
            // linkProfileIndex 1 and tari 25.
            String[] parseQueryString=input.split(" ");
            if(input.contains(".p") ||input.contains(".power")){
                String power="";
                // No break here, so when several tokens match, the value after the last match
                // wins.
                for (int i=0;i<parseQueryString.length;i++){
                    if (".p".equals(parseQueryString[i].trim())||".power".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("power")){
                        power=parseQueryString[i+1].trim();
                    }
                }
                transitPower = Integer.parseInt(power);
            }
            if(input.contains(".lx") ||input.contains(".linkprofileindex")){
                String lp="";
                for (int i=0;i<parseQueryString.length;i++){
                    if (".lx".equals(parseQueryString[i].trim())||".linkprofileindex".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("linkprofileindex")){
                        lp=parseQueryString[i+1].trim();
                    }
                }
                linkProfileIndex = Integer.parseInt(lp);
            }
            // The test needs a trailing space after ".ta" or ".tari", so the flag must be followed
            // by its value in the string.
            if(input.contains(".ta ") ||input.contains(".tari ")){
                String tari0="";
                for (int i=0;i<parseQueryString.length;i++){
                    if (".ta".equals(parseQueryString[i])||".tari".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("tari")){
                        tari0=parseQueryString[i+1].trim();
                    }
                }
                tari = Long.parseLong(tari0);
            }
            Log.d(TAG,"API call to set antenna config");

            SetAntennaConfig(transitPower, tari, linkProfileIndex);
        } else if(input.contains("qp ")|| input.contains("setqueryparams")){
            Log.d(TAG,"setting query params-3.0.0.5");
            // For example, "setqueryparams .e 3 .i 1 .j 0" sets querySelect 3, session 1 and
            // invState 0, then calls SetQueryParams(1, 0, 3).
            String[] parseQueryString=input.split(" ");
            Log.d(TAG,"setting query params-New-2");
            if(input.contains(".e")  ||input.contains(".queryselect")){
                Log.d(TAG,"setting query params-New-3");
                Log.d(TAG,"length->"+parseQueryString.length);
                String qs="";
                for (int i=0;i<parseQueryString.length;i++){
                    Log.d("parseQueryString: ",parseQueryString[i]);
                    if (".e".equals(parseQueryString[i].trim())||".queryselect".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("queryselect")){
                        Log.d("queryselect: ",parseQueryString[i+1]);
                        qs = parseQueryString[i+1];
                        // Unlike the antenna loops, the first matching token wins here.
                        break;
                    }
                }
                querySelect=Integer.parseInt(qs);
            }
            Log.d(TAG,"setting query params-New-4");
            if(input.contains(".i")  ||input.contains(".querysession")){
                String sessionValue="";
                for (int i=0;i<parseQueryString.length;i++){
                    Log.d("parseQueryString: ",parseQueryString[i]);
                    if (".i".equals(parseQueryString[i])||".querysession".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("querysession")){
                        Log.d("querysession: ",parseQueryString[i+1]);
                        sessionValue = parseQueryString[i+1];
                        break;
                    }
                }
                session=Integer.parseInt(sessionValue);
            }
            Log.d(TAG,"setting query params-New-5");
            if(input.contains(".j")  ||input.contains(".querytarget")){
                String qt="";
                for (int i=0;i<parseQueryString.length;i++){
                    Log.d("parseQueryString: ",parseQueryString[i]);
                    if (".j".equals(parseQueryString[i])||".querytarget".equals(parseQueryString[i].trim())||parseQueryString[i].trim().contains("querytarget")){
                        qt=parseQueryString[i+1];
                        Log.d("querytarget: ",parseQueryString[i+1]);
                        break;
                    }
                    else{
                        Log.d("querytarget: ","1");
                    }
                }
                Log.d("querytarget: ",qt);
                // A target of "0" and any other number both end up as the parsed integer in
                // invState.
                if("0".equals(qt.trim())){
                    invState=0;
                }
                else{
                    invState=Integer.parseInt(qt.trim());
                }
                Log.d("querytarget: ","3");
            }
            Log.d(TAG,"API call to set query params");
            SetQueryParams(session,invState,querySelect);
        }

    }


    /**
     * The power, tari and link profile values are written unchanged to each available antenna. One
     * status line is queued either way: OK after every antenna is written, or ERROR if the reader
     * throws part way through.
     */
    public void SetAntennaConfig(int transitPower, long tari, int linkProfileIndex) {
        try {
            Log.d(TAG,"setting antenna config method");
            antennaList = rfidReader.Config.Antennas.getAvailableAntennas();

            for ( short AntID : antennaList ) {
                boolean isAntennaConfigurable = false;
                // The available list is fetched again for each antenna, and only an antenna found
                // in it is configured.
                for ( short id : rfidReader.Config.Antennas.getAvailableAntennas() ) {
                    if(id == AntID) {
                        isAntennaConfigurable = true;
                        break;
                    }
                }

                if ( isAntennaConfigurable ) {
                    // Look up the power level for this antenna (the result is not used)
                    for(int i=0;i<rfidReader.ReaderCapabilities.getTransmitPowerLevelValues().length;i++){
                        // The stored per-antenna power (240 by default) is scaled by 10 before it
                        // is compared with the reader's level table.
                        if(rfidReader.ReaderCapabilities.getTransmitPowerLevelValues()[i] == (AntID==1?powerAnt1:powerAnt2)*10){
                            break;
                        }
                    }
                    Antennas.AntennaRfConfig config = rfidReader.Config.Antennas.getAntennaRfConfig(AntID);
                    // transitPower is used directly as an index into the reader's power table, not
                    // as a power value.
                    config.setTransmitPowerIndex(transitPower);

                    // Set link profile
                    config.setrfModeTableIndex(linkProfileIndex);
                    config.setTari(tari);

                    Log.d(TAG,"set antenna config API called");
                    rfidReader.Config.Antennas.setAntennaRfConfig(AntID, config);
                    Log.d(TAG,"setting antenna config successfully completed");
                }
            }
            // Reached only when every antenna was written. After an exception the status is ERROR.
            MgmtData.add("Command: setantennaconfiguration,Status:OK");

        }  catch (InvalidUsageException | OperationFailureException e) {
            Log.d(TAG,"Error in setting antenna config");
            e.printStackTrace();
            MgmtData.add("Command: setantennaconfiguration,Status:ERROR");
        }
    }


    // set query parameters
    public void SetQueryParams(int session, int invState, int se) {
        // The same session, inventory state and SL flag are applied to every available antenna,
        // and a single OK or ERROR line is queued for the whole call.
        try {
            Log.d(TAG,"setting query params entered");
            // Map the query select value to an SL flag value
            if(se == 0 || se == 1){
                se = 2;
            } else if(se == 2){
                se = 1;
            } else if(se == 3){
                se = 0;
            }
            antennaList = rfidReader.Config.Antennas.getAvailableAntennas();
            Log.d(TAG, Integer.toString(antennaList.length));
            for (short antennaIndex : antennaList) {
                Log.d(TAG, ":AntID-" + Integer.toString(antennaIndex));
                // Set singulation control
                Log.d(TAG, "get singulation control");
                Antennas.SingulationControl singulationControl = rfidReader.Config.Antennas.getSingulationControl(antennaIndex);
                Log.d(TAG,"SS "+singulationControl.getSession().getValue());
                Log.d(TAG,"invs "+singulationControl.Action.getInventoryState().getValue());
                Log.d(TAG,"Slt"+singulationControl.Action.getSLFlag().getValue());
                Log.d(TAG,"pop"+Integer.toString(singulationControl.getTagPopulation()));

                singulationControl.setSession(SESSION.GetSession(session));
                singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(invState));
                singulationControl.Action.setSLFlag(SL_FLAG.GetSLFlag(se));

                // The tag population is written back with the value just read, so only session,
                // state and flag change.
                singulationControl.setTagPopulation(singulationControl.getTagPopulation());
                rfidReader.Config.Antennas.setSingulationControl(antennaIndex, singulationControl);
            }
            MgmtData.add("Command: setqueryparams,Status:OK");
        } catch (InvalidUsageException | OperationFailureException e) {
            Log.d(TAG,"Error in setting singulation control - query params");
            e.printStackTrace();
            MgmtData.add("Command: setqueryparams,Status:ERROR");
        }
    }

    //perform factory reset
    public int ResetReaderToFactoryDefaults() {
        // Returns ERROR (-1) without touching the reader when the transport reports no connection,
        // EXCEPTION (1) if the reader throws, and SUCCESS (0) otherwise; nothing is queued on
        // MgmtData.
        if (!API3TransportWrapper.isConnected()) {
            return ERROR;
        }
        int result = SUCCESS;
        try{
            Log.d(TAG,"ResetReader - reset factory defaults");
            rfidReader.Config.resetFactoryDefaults();
            Log.d(TAG,"ResetReader call completed - reset factory defaults completed");
        } catch ( InvalidUsageException | OperationFailureException e ) {
            e.printStackTrace();
            result = EXCEPTION;
        }
        return result;
    }

    // perform reboot
    public int ResetReader() {
        // Uses the same return codes as ResetReaderToFactoryDefaults, but calls the reader's reset
        // action instead of a factory reset.
        if (!API3TransportWrapper.isConnected()) {
            return ERROR;
        }
        int result = SUCCESS;
        try{
            rfidReader.Actions.reset();
        } catch ( InvalidUsageException | OperationFailureException e ) {
            e.printStackTrace();
            result = EXCEPTION;
        }
        return result;
    }

    // read management data from the queue
    public String ReadData(){
        String mgmtData = null;
        try {
            // Blocks until a status line is queued. The firmware update path and the antenna and
            // query setters queue one whether or not they succeed. An interrupt makes this return
            // null.
            mgmtData = MgmtData.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return  mgmtData;
    }

    // perform firmware update
    public boolean doFirmwareUpdate(String fwUpdateFile, Boolean enableHSTUpdate, Boolean factoryReset){
        // Queues exactly one line, ending in 0 on success or in 1 otherwise. A null Boolean
        // argument throws during unboxing, which the catch below reports as status 1.
        String fwUpdateStatusCode = "Command:updatefirmware,Status:";
        boolean fwUpdateStatus = false;
        try{
            Log.e(TAG, "Call to firmware update api");
            if(FirmwareUpdate(fwUpdateFile, enableHSTUpdate, factoryReset)){
                fwUpdateStatusCode = fwUpdateStatusCode + "0";
                fwUpdateStatus = true;
            }
            else{
                fwUpdateStatusCode = fwUpdateStatusCode + "1";
            }
            Log.e(TAG, "firmware update done");
            MgmtData.add(fwUpdateStatusCode);
        } catch( Exception e ) {
            MgmtData.add("Command:updatefirmware,Status:1");
            Log.e(TAG, "Firmware Update failed due to the following error: " + e);
        }
        return  fwUpdateStatus;
    }

    public boolean FirmwareUpdate(String fwUpdateFile, boolean enableHSTUpdate, boolean resetToFactory) {

        boolean updateStatus = false;
        Log.e(TAG,"fw update path-" + fwUpdateFile + ", resetFactoryDefaults=" + resetToFactory);
        // Returns false without attempting an update when the reader is not connected. Any
        // exception from the update is logged and also yields false.
        if(rfidReader.isConnected())
        {
            try {
                SoftwareUpdateInfo info = new SoftwareUpdateInfo(fwUpdateFile, null, null, resetToFactory);
                Log.e(TAG,"begin fw update");
                SoftwareUpdate mUpdate = new SoftwareUpdate();
                mUpdate.Update(info);

                updateStatus = mUpdate.getUpdateStatus();
            } catch (Exception e) {
                Log.d(TAG,"Update failed " + e.getMessage());
            }
        }
        return updateStatus;
    }

    /**
     * The parameters shadow the fields of the same names, so these fields are not updated. A null
     * rfidReader fails the connection check with a NullPointerException, which is caught and
     * returned as EXCEPTION.
     */
    public int configureActiveRegionAndFrequencies(String region, boolean enableHopping, String[] enabledChannels){
        try {
            Log.e(TAG, "Setting regulatory call with rfidreader connection check");
            if(!rfidReader.isConnected()) {
                Log.e(TAG,"failed to connect with reader");
                return ERROR;
            }

            Log.e(TAG, "Set frequency");
            return SetRegulatory(region, enableHopping, enabledChannels) ;

        }  catch ( NullPointerException ex ) {
            Log.e(TAG, "Failed to set region! " + ex.getMessage());
            return EXCEPTION;
        }
    }

    private int SetRegulatory(String region, boolean enableHopping, String[] enabledChannels){
        Log.e("GTM", "SetFrequency method");
        // Any exception in the body, including one raised inside the hopping branch, is caught at
        // the end and returns EXCEPTION.
        int result = EXCEPTION;// Default error

        RegionInfo CommSTDconfig = null;

        try {

            // Only the text before the first comma of the mapped value is used; a mapped value
            // "A,B" gives the region name "A". A null mapping makes split throw, so the result is
            // EXCEPTION.
            String regionName = RegionMapping.regionMap.get(region).split(",")[0];

            //region selection

            for ( RegionInfo regInfo : rfidReader.ReaderCapabilities.SupportedRegions.m_SupportedRegions ) {
                if ( regInfo.getName().equals(regionName) ) {
                    CommSTDconfig = regInfo;
                    break;
                }
            }
            // ERROR when the reader's supported regions contain no region with that exact name.
            if ( null == CommSTDconfig ) {
                return ERROR;
            }

            // Hopping: activate the region, then set the selected channels
            if ( CommSTDconfig.isHoppingConfigurable() && enableHopping && enabledChannels != null) {

                Log.d(TAG, "Index Channel");
                for ( int i = 0 ; i < CommSTDconfig.getSupportedChannels().length; i++ ) {
                    System.out.println((i+1) + " " + CommSTDconfig.getSupportedChannels()[i]);
                }
                if ( enabledChannels.length == 0 ) {
                    Log.d(TAG, "Channels Not Available to set");
                    return ERROR;
                }
                // count is both the log separator switch and the write index into channelList. A
                // non-numeric entry stops the call with ERROR before the region is activated.
                int[] channelList = new int[enabledChannels.length];
                int count=0;
                for ( String s : enabledChannels ) {
                    if ( count == 0 ) {
                        Log.d(TAG, "Selected Channel index(s)" + s);
                    }
                    else {
                        Log.d(TAG, "," + s);
                    }
                    try
                    {
                        channelList[count++] = Integer.parseInt(s);
                    }
                    catch (Exception e){
                        Log.d(TAG,"Channels list from Stage now is Invalid - " + e.getMessage());
                        return ERROR;
                    }
                }
                result = setActiveRegion(regionName,CommSTDconfig.getStandardName());
                if(result == SUCCESS) {
                    Log.d(TAG, "Region activated successful.Setting Channel(s).");
                    //call to setFrequency
                    result = setFrequencySetting(channelList.length > 1, channelList);
                }
            }
            else {
                result = setActiveRegion(regionName,CommSTDconfig.getStandardName());
                Log.d(TAG, "Region activated successful.Setting Channel(s).");
            }

        } catch ( Exception e ) {
            System.out.println("Failed to set region!");
            result = EXCEPTION;
        }
        Log.e("GTM", "Regulatory Config Update via CSP -> " + result);
        return result;
    }
    // connect reader - the client id is not used
    public void Connect(String clientId){
        boolean connectStatus = true;
        try {
            Log.e(TAG,"Connect to reader");
            rfidReader.connect();
        } catch (InvalidUsageException | OperationFailureException e) {
            connectStatus = false;
            e.printStackTrace();
        }
        sendBroadCast(connectStatus);
    }

    public void Disconnect() {
        try {
            Log.e(TAG,"reader disconnect");
            rfidReader.disconnect();
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tear-down consists only of disconnecting, and disconnect errors are logged and swallowed.
     */
    public void deInit(){
        Disconnect();
    }

    /**
     *  This API performs "SetActiveRegion" operation by reader.
     */
    public int setActiveRegion(String selectedRegion, String selectedStandard)
            throws InvalidUsageException, OperationFailureException
    {

        // Both names must be non-empty; otherwise the result is ERROR without calling the reader.
        // Any non-success result from the wrapper also becomes ERROR.
        if ( TextUtils.isEmpty(selectedRegion) ) {
            return ERROR;
        }

        if ( TextUtils.isEmpty(selectedStandard) ) {
            return ERROR;
        }
        // Setting region
        Log.e("GTM", "Selected Region -> " + selectedRegion + ", " + selectedStandard);
        RFIDResults result = API3Wrapper.SetActiveRegion(selectedRegion, selectedStandard);
        if(RFIDResults.RFID_API_SUCCESS != result) {
            return ERROR;
        }

        return SUCCESS;
    }


    /**
     * This API performs "SetFrequency" operation by reader.
     */
    public int setFrequencySetting(boolean enableHop, int[] enabledChannelList)
            throws InvalidUsageException, OperationFailureException
    {
        // Returns ERROR without calling the reader when hopping is off for more than one channel.
        if ( !enableHop && enabledChannelList.length != 1 ) {
            return ERROR;
        }
        // Every non-success result from the wrapper is reduced to ERROR, and the caller gets no
        // other detail.
        RFIDResults result = API3Wrapper.SetFrequencySetting(m_hReaderManagementHandle, enableHop, enabledChannelList);
        if(RFIDResults.RFID_API_SUCCESS != result) {
            return ERROR;
        }
        return SUCCESS;
    }


}
