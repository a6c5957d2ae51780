// Stand-in for Zebra RFID API3 SDK's API3TransportWrapper (not served by any registry): the static facade ProtocolZIOTC sends through; it forwards to the one TransportZIOTC that ZIOTCTransportWrapper creates.
package com.zebra.rfid.api3;
import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class API3TransportWrapper {
    private static TransportZIOTC transport;

    /** The transport ZIOTCTransportWrapper.AssignMethods made (made here if none yet); it keeps it private, so it is read reflectively. */
    private static synchronized TransportZIOTC transport() {
        if (transport == null) {
            ZIOTCTransportWrapper.AssignMethods("ZIOTC");
            try {
                Field field = ZIOTCTransportWrapper.class.getDeclaredField("API3TransportZIOTC");
                field.setAccessible(true);
                transport = (TransportZIOTC) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return transport;
    }

    public static void Connect(String hostName, int port, String password) {
        transport().Connect(hostName, port, password);
    }

    public static void Disconnect() {
        transport().Disconnect();
    }

    public static void WriteData(String data) throws IOException {
        transport().WriteData(data);
    }

    public static void WriteData(JSONObject data) throws IOException {
        transport().WriteData(data);
    }

    public static boolean isConnected() {
        return transport().isConnected();
    }
}
