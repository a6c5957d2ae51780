// Stand-in for Zebra RFID API3 SDK's Antennas (not served by any registry): per-antenna settings of an RFIDReader, read and written through the reader's protocol.
package com.zebra.rfid.api3;
/**
 * In this stub every antenna call needs a connected reader. It throws OperationFailureException
 * when the package-private protocol field is null or when the protocol call does not return
 * RFID_API_SUCCESS. Each setter, once its own call succeeds, resends the settings of antennas
 * 1..m_nNumAntennaSupported through ProtocolZIOTC.sendCustomsetConfig.
 */
public class Antennas {
    /** The connected reader's protocol and capabilities; protocol is null while not connected. */
    ProtocolAbstract protocol;
    ReaderCapabilities caps;

    public static class Config {
    }

    public static class RFMode {
    }

    public static class SingulationControl {
        public class Action {
            private INVENTORY_STATE inventoryState = INVENTORY_STATE.INVENTORY_STATE_A;
            private SL_FLAG slFlag = SL_FLAG.SL_ALL;

            public INVENTORY_STATE getInventoryState() { return inventoryState; }
            public void setInventoryState(INVENTORY_STATE state) { inventoryState = state; }
            public SL_FLAG getSLFlag() { return slFlag; }
            public void setSLFlag(SL_FLAG flag) { slFlag = flag; }
        }

        public Action Action = new Action();
        private SESSION session = SESSION.SESSION_S0;
        private short tagPopulation;

        public SESSION getSession() { return session; }
        public void setSession(SESSION session) { this.session = session; }
        public short getTagPopulation() { return tagPopulation; }
        public void setTagPopulation(short tagPopulation) { this.tagPopulation = tagPopulation; }
    }

    public static class AntennaRfConfig {
        public class AntennaStopTrigger {
            private ANTENNA_STOP_TRIGGER_TYPE stopTriggerType;
            private GPITrigger gpiTrigger;
            private long antennaStopConditionValue;

            public ANTENNA_STOP_TRIGGER_TYPE getStopTriggerType() { return stopTriggerType; }
            public void setStopTriggerType(ANTENNA_STOP_TRIGGER_TYPE type) { stopTriggerType = type; }
            public GPITrigger getGpiTrigger() { return gpiTrigger; }
            public void setGpiTrigger(GPITrigger trigger) { gpiTrigger = trigger; }
            public long getAntennaStopConditionValue() { return antennaStopConditionValue; }
            public void setAntennaStopConditionValue(long value) { antennaStopConditionValue = value; }
        }

        private AntennaStopTrigger antennaStopTrigger;
        private ENVIRONMENT_MODE environment_mode;
        private int transmitPowerIndex;
        private long tari, rfModeTableIndex;

        public AntennaStopTrigger getAntennaStopTriggerConfig() { return antennaStopTrigger; }
        public void setAntennaStopTriggerConfig(AntennaStopTrigger trigger) { antennaStopTrigger = trigger; }
        public ENVIRONMENT_MODE getEnvironment_mode() { return environment_mode; }
        public void setEnvironment_mode(ENVIRONMENT_MODE mode) { environment_mode = mode; }
        public int getTransmitPowerIndex() { return transmitPowerIndex; }
        public void setTransmitPowerIndex(int index) { transmitPowerIndex = index; }
        public void setTari(long tari) { this.tari = tari; }
        public void setrfModeTableIndex(long index) { rfModeTableIndex = index; }
    }

    private ProtocolAbstract protocol() throws OperationFailureException {
        if (protocol == null)
            throw new OperationFailureException("reader not connected");
        return protocol;
    }

    private static void check(String what, RFIDResults result) throws OperationFailureException {
        if (result != RFIDResults.RFID_API_SUCCESS)
            throw new OperationFailureException(what + ": " + result);
    }

    /** Antenna ids 1..n of the connected reader. */
    public short[] getAvailableAntennas() throws InvalidUsageException, OperationFailureException {
        protocol();
        short[] ids = new short[caps.m_nNumAntennaSupported];
        for (int i = 0; i < ids.length; i++)
            ids[i] = (short) (i + 1);
        return ids;
    }

    public AntennaRfConfig getAntennaRfConfig(int antennaID) throws InvalidUsageException, OperationFailureException {
        AntennaRfConfig config = new AntennaRfConfig();
        // The Config and RFMode passed here are new, empty objects that are then dropped, so only
        // the AntennaRfConfig comes back filled in.
        check("GetAntennaConfig", protocol().GetAntennaConfig(0, (short) antennaID, new Config(), config, new RFMode()));
        return config;
    }

    public void setAntennaRfConfig(int antennaID, AntennaRfConfig config) throws InvalidUsageException, OperationFailureException {
        check("SetAntennaConfig", protocol().SetAntennaConfig(0, (short) antennaID, new Config(), config, new RFMode()));
        apply();
    }

    /** The reader takes the cached settings of all antennas as its mode. */
    private void apply() throws InvalidUsageException, OperationFailureException {
        check("SetMode", ((ProtocolZIOTC) protocol()).sendCustomsetConfig(getAvailableAntennas()));
    }

    public SingulationControl getSingulationControl(int antennaID) throws InvalidUsageException, OperationFailureException {
        SingulationControl control = new SingulationControl();
        check("GetSingulationControl", protocol().GetSingulationControl(0, (short) antennaID, control));
        return control;
    }

    public void setSingulationControl(int antennaID, SingulationControl control) throws InvalidUsageException, OperationFailureException {
        check("SetSingulationControl", protocol().SetSingulationControl(0, (short) antennaID, control));
        apply();
    }
}
