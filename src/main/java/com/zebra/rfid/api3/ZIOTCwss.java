/*
 * WebSocket client that connects to a host's /ws path over wss and routes JSON records from binary
 * frames to a TransportZIOTC. onMessage only puts each frame on a static unbounded queue. One
 * static background thread takes frames from the queue, splits them into top-level brace-delimited
 * records and passes each record to the transport. The transport is stored by the first
 * getInstance call, so getInstance must run before frames are processed. A close with code 3003,
 * which Disconnect sends, is treated as deliberate. Any other close marks the state disconnected,
 * waits two seconds and reconnects.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.json.JSONException;
import org.json.JSONObject;

public class ZIOTCwss extends WebSocketClient implements Runnable
{
    /**
     * getInstance sets eCONNECTED as soon as it builds the client, before onOpen runs, so the flag
     * can read connected before the handshake completes.
     */
    public enum WSS_STATE
    {
        eCONNECTED,
        eDISCONNECTED
    }

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");
    /**
     * Replaced by a new client on every getInstance call.
     */
    public static ZIOTCwss mZIOTCwss = null;
    public static WSS_STATE state = WSS_STATE.eDISCONNECTED;

    private static TransportZIOTC mTransportZIOTC;
    /**
     * onMessage is the producer and the reader thread is the consumer; the queue has no capacity
     * bound.
     */
    private static BlockingQueue<ByteBuffer> bufferqueue = new LinkedBlockingQueue<>();


    /**
     * Started by the first constructor call and shared by all later instances; its loop has no
     * exit condition.
     */
    static Thread wssreadloop = null ;
    private ZIOTCwss(URI serverUri, Draft_6455 draft_ocppOnly)
    {
        super(serverUri, draft_ocppOnly);
        // A single reader thread drains the received buffers for all instances
        if (wssreadloop==null) {
            wssreadloop = new Thread(new Runnable() {

                @Override
                public void run()
                {
                    while (true) {
                        processwsdata();
                    }
                }
            });
            wssreadloop.start();
        }

    }

    /**
     * Code 3003 makes onClose return early, so a deliberate disconnect does not start the
     * reconnect thread.
     */
    public void Disconnect()
    {
        LOGGER.log(Level.INFO, "ws socket disconnect");
        close(3003);

    }

    /**
     * Only the outermost brace pair produces a record, so nested objects stay inside their parent.
     * Text outside braces, a stray '}' and an unclosed '{' are all dropped. For example,
     * {"a":1}{"b":{"c":2}} gives two records. Braces inside JSON string values are counted like
     * any others.
     */
    private String[] splitRecords(String str)
    {

        List<String> records = new ArrayList<String>();
        // Stack to store opening braces
        Stack<Integer> delims = new Stack<>();


        for (int i = 0 ; i < str.length() ; i++)
        {

            // If opening brace, push into the Stack
            if (str.charAt(i) == '{')
                delims.add(i);


                // If closing brace
            else if (str.charAt(i) == '}')
            {

                // If there is no opening brace, no
                // sub-string will be present
                if (!delims.isEmpty())
                {

                    // Extract opening brace position
                    int pos = delims.peek();
                    delims.pop();

                    // If Stack becomes empty,
                    // we have got valid sub-string
                    if (delims.isEmpty())
                    {

                        // For {"a":1}, pos is 0 and i is 6, so len is 6 and substring(1, 7) is
                        // "a":1} with the closing brace; the opening brace is added back on the
                        // next line.
                        int len = i - pos;
                        String ans = str.substring(pos + 1, pos + 1 + len);
                        records.add("{"+ans);
                    }
                }
            }
        }

        Object[] recordArray = records.toArray();

        // Converts the Object[] from toArray into the String[] the callers expect; empty input
        // gives an empty array.
        return Arrays.copyOf(recordArray, recordArray.length, String[].class);
    }

    /**
     * Blocks until a frame is queued. One frame may hold several records, each routed by its
     * leading key, and records with any other prefix are skipped, as is a record that is not
     * valid JSON.
     */
    private void processwsdata()
    {
        ByteBuffer bytes = null;
        try {
            bytes = bufferqueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Decodes the buffer's whole backing array with the platform default charset.
        String data = new String(bytes.array());
        Log.d("app-data-ziotcwss", "onMessage" + data);

        String[] nextData = splitRecords(data);

        for (int index = 0; index < nextData.length; index++)
        {
            try
            {
                // The prefix test is exact, so a record that starts { "data": with a space matches
                // neither branch and is skipped.
                if (nextData[index].startsWith("{\"data\":"))
                {
                    JSONObject invData = new JSONObject(nextData[index]);
                    mTransportZIOTC.postDataMessage(invData);
                }
                else if (nextData[index].startsWith("{\"component\":"))
                {
                    JSONObject notification = new JSONObject(nextData[index]);
                    mTransportZIOTC.postNotification(notification);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }



    /**
     * Both branches build a new client. The transport is stored only when no client exists yet, so
     * later calls keep the first transport. The client is returned unconnected, and the caller
     * must start the connection. A malformed host name causes URISyntaxException, which is
     * rethrown unchecked.
     */
    public static ZIOTCwss getInstance(String mHostName, TransportZIOTC transportZIOTC)
    {

            if (mZIOTCwss == null)
            {
                ArrayList<IProtocol> protocols = new ArrayList<IProtocol>();
                // The ocpp2.0 subprotocol is offered first; the empty protocol is the fallback if
                // the server does not choose it.
                protocols.add(new Protocol("ocpp2.0"));
                protocols.add(new Protocol(""));
                Draft_6455 draft_ocppAndFallBack = new Draft_6455(Collections.emptyList(), protocols);
                ZIOTCwss.mTransportZIOTC = transportZIOTC;

                try {
                    mZIOTCwss = new ZIOTCwss(new URI("wss://"+mHostName+"/ws"),draft_ocppAndFallBack);
                    state = WSS_STATE.eCONNECTED;
                } catch (URISyntaxException e)
                {
                    throw new RuntimeException(e);
                }
            }
            else
            {
                try
                {
                    ArrayList<IProtocol> protocols = new ArrayList<IProtocol>();
                    protocols.add(new Protocol("ocpp2.0"));
                    protocols.add(new Protocol(""));
                    Draft_6455 draft_ocppAndFallBack = new Draft_6455(Collections.emptyList(), protocols);

                    mZIOTCwss = new ZIOTCwss(new URI("wss://"+mHostName+"/ws"),draft_ocppAndFallBack);
                    state = WSS_STATE.eCONNECTED;
                    LOGGER.log(Level.INFO, "ws socket connected");
                }
                catch (URISyntaxException e)
                {
                    throw new RuntimeException(e);
                }

            }

        return mZIOTCwss;
    }

    public void onOpen(ServerHandshake handshakedata)
    {
       state = WSS_STATE.eCONNECTED;
    }

    @Override
    public void onMessage(ByteBuffer bytes)

    {

        try {
            // Only queues the frame so the socket thread returns quickly; decoding and routing
            // happen on the reader thread.
            bufferqueue.put(bytes);

        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }


    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        super.onWebsocketPing( conn, f );

    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong( conn, f );
        Log.d("ziotcwss","onWebsocketPong");

    }

    @Override
    public void onMessage(String message) {
        Log.d("app-data-ziotcwss", "onMessage" + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote)
    {
        Log.d("app-data-ziotcwss", "onClose " + code + " " +reason+ " "+remote);


        LOGGER.log(Level.INFO, "onClose "+code+" "+ reason+" "+remote);

        if (code == 3003)
        {
            return;
        }

        state =  WSS_STATE.eDISCONNECTED;

        // Close and reconnect after a short delay
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // This sends close code 3003, so when onClose fires again for this socket it
                // returns early and does not start a second reconnect thread.
                Disconnect();
                mZIOTCwss.close();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                try
                {
                    if(mZIOTCwss!=null) {
                        // Reconnects the current singleton using the URI and draft it was built
                        // with.
                        mZIOTCwss.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }


            }
        }).start();
    }

    @Override
    public void onError(Exception ex)
    {
        Log.d("app-data-ziotcwss", "onError " + ex.toString());

        LOGGER.log(Level.INFO, "onError "+ex.toString());

        // Only the flag changes here; reconnecting happens only through onClose.
        state =  WSS_STATE.eDISCONNECTED;

    }
}
