// Stand-in for Zebra RFID API3 SDK's RFIDReader (not served by any registry): one network reader and its connection,
// joined to the vendored ProtocolZIOTC/TransportZIOTC; an event thread hands tag reads and trigger events to the listeners.
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class RFIDReader {
    public Config Config = new Config();
    public ReaderCapabilities ReaderCapabilities = new ReaderCapabilities();
    public Actions Actions = new Actions();
    public Events Events = new Events();
    private final String hostName;
    private final int port;
    private final String password;
    private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();
    private ProtocolZIOTC protocol;
    private Thread eventThread;

    /**
     * This stub's Events has only add and remove. It lacks the SDK's setTagReadEvent and
     * setHandheldEvent switches, so every listener gets every tag-read and trigger event that the
     * event thread sees.
     */
    public class Events {
        public void addEventsListener(RfidEventsListener listener) {
            listeners.add(listener);
        }

        public void removeEventsListener(RfidEventsListener listener) {
            listeners.remove(listener);
        }
    }

    public RFIDReader(String hostName, int port, String password) {
        this.hostName = hostName;
        this.port = port;
        this.password = password;
    }

    public boolean isConnected() {
        return protocol != null;
    }

    /**
     * Logs in, opens the event socket and reads the reader's capabilities. A reader made for the device's serial
     * transport ("RE_SERIAL") is the first reader Readers finds.
     */
    public synchronized void connect() throws InvalidUsageException, OperationFailureException {
        if (protocol != null)
            return;
        if ("RE_SERIAL".equals(password)) {
            ArrayList<ReaderDevice> found = Readers.m_scontext == null ? new ArrayList<>()
                    : new Readers(Readers.m_scontext, ENUM_TRANSPORT.ALL).GetAvailableRFIDReaderList();
            if (found.isEmpty())
                throw new OperationFailureException("no reader found");
            RFIDReader reader = found.get(0).getRFIDReader();
            connect(reader.hostName, reader.port, reader.password);
        } else
            connect(hostName, port, password);
    }

    private void connect(String hostName, int port, String password) throws OperationFailureException {
        BlockingQueue<String> btData = new LinkedBlockingQueue<>();
        ZIOTCTransportWrapper.AssignMethods("ZIOTC");
        ZIOTCTransportWrapper.SetQueue(btData);
        ProtocolZIOTC p = new ProtocolZIOTC();
        p.initProtocol(btData);
        RFIDResults result;
        try {
            result = p.Connect(hostName, port, password);
        } catch (RuntimeException e) {
            throw new OperationFailureException("connect " + hostName + ":" + port + ": " + e);
        }
        if (result != RFIDResults.RFID_API_SUCCESS)
            throw new OperationFailureException("connect " + hostName + ":" + port + ": " + result);
        result = p.GetReaderCaps(0, ReaderCapabilities);
        if (result != RFIDResults.RFID_API_SUCCESS) {
            p.Disconnect();
            throw new OperationFailureException("capabilities of " + hostName + ": " + result);
        }
        protocol = p;
        Config.protocol = Actions.protocol = Config.Antennas.protocol = API3Wrapper.protocol = p;
        API3Wrapper.hostName = hostName;
        Config.Antennas.caps = ReaderCapabilities;
        eventThread = new Thread(() -> events(p), "RFIDReader events " + hostName);
        eventThread.setDaemon(true);
        eventThread.start();
    }

    private void events(ProtocolZIOTC p) {
        try {
            while (protocol == p) {
                int event = p.WaitForEventNotification();
                if (event == RFID_EVENT_TYPE.TAG_READ_EVENT.getValue()) {
                    for (RfidEventsListener listener : listeners)
                        listener.eventReadNotify(this);
                } else if (event == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT.getValue()) {
                    IEvents.HandheldTriggerEvent trigger = new IEvents.HandheldTriggerEvent();
                    if (p.GetEventData(0, RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT, trigger) == RFIDResults.RFID_API_SUCCESS)
                        for (RfidEventsListener listener : listeners)
                            listener.eventStatusNotify(this, trigger);
                }
            }
        } catch (InterruptedException e) {
            // disconnected
        }
    }

    /** Connects again after a lost connection. */
    public void reconnect() throws InvalidUsageException, OperationFailureException {
        disconnect();
        connect();
    }

    public synchronized void disconnect() throws InvalidUsageException, OperationFailureException {
        ProtocolZIOTC p = protocol;
        protocol = null;
        Config.protocol = Actions.protocol = Config.Antennas.protocol = API3Wrapper.protocol = null;
        if (p != null) {
            eventThread.interrupt();
            p.Disconnect();
        }
    }
}
