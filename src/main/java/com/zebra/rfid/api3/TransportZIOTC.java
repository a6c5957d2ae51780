/*
 * Sends reader commands over HTTPS REST calls and a secure WebSocket, and hands every reply back
 * as a JSON string on a blocking queue. Connect(host, port, password) stores the endpoint, logs in
 * with basic auth and queues the login reply. WriteData(JSONObject) then sends bearer-token
 * requests built from the command object, and WriteData(String) opens the WebSocket through
 * ZIOTCwss, whose traffic comes back through postDataMessage and postNotification. The static
 * socket factory and host verifier are rebuilt by setSSLCerticate before each request, based on
 * the flag from SecureConnection, so SecureConnection must be called before Connect to take
 * effect. Most byte-oriented transport methods here do nothing.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportZIOTC extends TransportAbstract{

    private static final String TAG = "TransportZIOTC";
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(TAG);

    /**
     * Receives every reply record posted by this class; it stays null until SetQueue is called,
     * and each put blocks while a bounded queue is full.
     */
    private BlockingQueue<String> mResponseQ;
    /**
     * Set by Connect(host, port, password); mHostName and mPort build every later request URL and
     * the WebSocket target, so Connect must run first.
     */
    private String mHostName, mPassword;
    private int mPort;
    /**
     * Static, so one SecureConnection call changes the trust choice for every instance, and only
     * from the next setSSLCerticate or initwss onward.
     */
    private static boolean isSecureConnection = false;
    // Socket factory and host check of the reader's own HTTPS connections, set on each of them
    // rather than as the process-wide default.
    private static SSLSocketFactory readerSocketFactory;
    private static HostnameVerifier readerHostnameVerifier;
    private ZIOTCwss ziotCwss;
    /**
     * Singleton HTTP server, started by Connect(String) and stopped by Disconnect.
     */
    private final ziotcHTTPServer mziotcHTTPServer = ziotcHTTPServer.getInstance();

    /**
     * Reads the whole body, from the input stream for codes below 400 and from the error stream
     * otherwise, and joins lines with "\n" without a trailing newline, so a body "a\nb\n" gives
     * "a\nb". It returns null for a null connection, an empty body or an IOException.
     */
    private String handleResponse(HttpsURLConnection connection) {
        String response = null;
        if(connection != null) {
            try {
                String logPrefix = connection.getRequestMethod();
                Log.d("app-data", logPrefix +" "+connection.getURL());

                // getResponseCode sends the request if it has not been sent yet, so the network
                // exchange for GET requests happens here.
                int resCode  = connection.getResponseCode();
                String resMessage  = connection.getResponseMessage();
                Log.d("app-data  resMessage <<", resMessage);
                BufferedReader in = null;
                if(resCode<400) {
                    in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    logPrefix = "app-data <<<<<<<<<";
                }else
                {
                    in = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                    logPrefix = "app-data <<<<<<<<<>>>>>>>>> ERROR ";
                }
                String line;
                while ((line = in.readLine()) != null) {
                    response = response == null ? line : response + "\n" + line;
                    LOGGER.log(Level.INFO, logPrefix+line);
                }

                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Prepares, but does not send, a GET with basic auth, so the request goes out only when the
     * caller reads the response. The host is resolved first, and wildcard, loopback and link-local
     * addresses are rejected with code 002. The auth string "user:password" is Base64-encoded, so
     * "admin:pw" becomes "Basic YWRtaW46cHc=". The payload argument is unused. An IOException
     * while opening gives null. readerSocketFactory is read here, so setSSLCerticate must have run
     * first.
     */
    public static HttpsURLConnection executeHttpRequest(URL url, String auth, String payload) throws  MalformedURLException, UnknownHostException {

        if(!url.getProtocol().startsWith("http"))
        {
            throw  new MalformedURLException("This URL not valid code 001");
        }
        // A DNS lookup that may block; an unknown host is thrown to the caller as
        // UnknownHostException rather than caught below.
        InetAddress inetAddress = InetAddress.getByName(url.getHost());

        if(inetAddress.isAnyLocalAddress() || inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) {
            throw  new MalformedURLException("This URL not valid code 002");
        }
        try {
            // Initialize the HTTP connection
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Factory and verifier are set on this connection only, so other HTTPS traffic in the
            // process keeps the platform defaults.
            connection.setSSLSocketFactory(readerSocketFactory);
            connection.setHostnameVerifier(readerHostnameVerifier);
            connection.setRequestMethod("GET");

            connection.setDoOutput(false);
            connection.setDoInput(true);
            // Construct the "User-Agent" header
            connection.setRequestProperty("User-Agent", "123RFID");
            byte[] encodedAuth = Base64.getEncoder().encode(auth.getBytes(StandardCharsets.UTF_8));
            String authHeaderValue = "Basic " + new String(encodedAuth);
            connection.setRequestProperty("Authorization", authHeaderValue);
            return connection;

        } catch (MalformedURLException e) {
            Log.d(TAG,e.getMessage());
            Log.d(TAG,e.getMessage());
        } catch (IOException e) {
            Log.d(TAG,e.getMessage());
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Rebuilds both static TLS settings on every call. The factory starts as the platform default,
     * then is replaced by the trust-store path or the path without a store, depending on
     * isSecureConnection. Any exception is only logged, leaving whichever factory was last
     * assigned in place.
     */
    public static void setSSLCerticate() {
        try {

            // Takes the first peer certificate, splits its subject name on commas and uses the
            // first part that starts with "CN". For a subject "CN=reader1,O=X" with hostname
            // "reader1", CN is ["CN","reader1"] and the check passes at once.
            HostnameVerifier validHosts = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session)
                {
                    try
                    {
                        Certificate[] certs = session.getPeerCertificates();
                        X509Certificate x509 = (X509Certificate) certs[0];
                        String SUB[] = x509.getSubjectDN().getName().split(",");
                        String CN[] = null;
                        for(String s:SUB)
                        {
                            if(s.startsWith("CN")){
                                CN = s.split("=");
                                break;
                            }
                        }

                        if(CN != null && CN.length > 1 && hostname.equals(CN[1]))
                        {
                            return true;
                        }else{
                            // Otherwise the platform's own check: the certificate must name this host
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }

                    }
                    catch (SSLException e)
                    {
                        return false;
                    }
                }
            };
            readerHostnameVerifier = validHosts;
            readerSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            if(isSecureConnection)
            {
                verifySslCertificate();
            }else
            {
                disableSSLCertificateChecking();
            }
        } catch (Exception ex){
            Log.d(TAG,ex.getMessage());
            Log.d(TAG,ex.getMessage());
        }
    }

    /**
     * Scans the Android CA store and, for each certificate whose issuer name contains the given
     * text, builds a TLS context trusting only that certificate. Each match overwrites
     * readerSocketFactory, so the last matching alias wins. With no match, the platform default
     * set by setSSLCerticate stays in place.
     */
    private static void verifySslCertificate() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, KeyManagementException {
        KeyStore ks = KeyStore.getInstance("AndroidCAStore");
        if ( null  != ks) {
            ks.load(null, null);
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                if(cert.getIssuerDN().getName().contains("Zebra Technologies"))
                {
                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    keyStore.load(null, null);
                    // A fresh key store is made for each match, so reusing the alias "ca" never
                    // mixes certificates; each context trusts exactly one.
                    keyStore.setCertificateEntry("ca", cert);
                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    tmf.init(keyStore);
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, tmf.getTrustManagers(), null);
                    readerSocketFactory = sslContext.getSocketFactory();
                }
            }
        }
    }

    /**
     * Without a loaded trust store the reader's own certificate cannot be checked against a CA, so
     * its connections alone take any certificate; the host check still applies.
     */
    public static void disableSSLCertificateChecking() {
        TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            public void checkClientTrusted(X509Certificate[] chain, String authType) {
                // Not implemented
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                // Not implemented
            }
        } };
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            readerSocketFactory = sc.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean Connect(String macAddress) {
        mziotcHTTPServer.onStart();
        return true;
    }

    @Override
    public void Disconnect() {
        // The WebSocket exists only after WriteData(String) has run, hence the null check.
        if(ziotCwss != null)
            ziotCwss.Disconnect();
        mziotcHTTPServer.onStop();
    }

    @Override
    public boolean isConnected() {
        // Reports connected whatever the HTTP or WebSocket state is.
        return true;
    }

    @Override
    public String ReadData() {
        return null;
    }

    @Override
    public void WriteData(String command) throws IOException {
        // The command text is ignored; every call just (re)opens the WebSocket to mHostName.
        initwss(mHostName);
    }


    public void WriteData(String command, String payload) throws IOException {
    }

    /**
     * Wraps one reply in a JSON object with four keys and queues it. responseCode is stored as an
     * int here but as the string "200" by the two post methods below, so consumers must accept
     * both. Checked failures are rethrown unchecked.
     */
    private void postResponse(String zioTcCommand, int responseCode, String command, String response){
        try {

            JSONObject respObject = new JSONObject();

            respObject.put("command",command);
            respObject.put("ziotccommand",zioTcCommand);
            respObject.put("responseCode",responseCode);
            respObject.put("response", response);
            mResponseQ.put(respObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Changes the caller's object in place, overwriting any existing values under the four reply
     * keys, then queues its text as an Inventory reply.
     */
    public void postDataMessage(JSONObject invData) {

        try {

            invData.put("command","Inventory");
            invData.put("ziotccommand","/cloud/start");
            invData.put("responseCode","200");
            invData.put("response","OK");
            mResponseQ.put(invData.toString());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Same tagging as postDataMessage but marked as a notification, again changing the caller's
     * object.
     */
    public void postNotification(JSONObject notification) {

        try {

            notification.put("command","notification");
            notification.put("ziotccommand","/cloud/notification");
            notification.put("responseCode","200");
            notification.put("response","OK");
            mResponseQ.put(notification.toString());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void SetQueue(BlockingQueue<String> btData) {
        this.mResponseQ = btData;
    }

    @Override
    public boolean ReConnect() {
        return false;
    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        return null;
    }

    @Override
    public void DeInit() {

    }


    @Override
    public boolean ProgramBaudRate(int baudrate) {
        return false;
    }

    @Override
    public void SetLedBlinkEnable(boolean enable) {

    }

    @Override
    public void LedBlink() {

    }

    @Override
    public void LedBlink(int linkprofile, int period, int iteration, int timeout) {

    }

    @Override
    public void beep(int beepCount, int frequency, int duration) {

    }


    @Override
    public boolean doFirmwareUpdate(String path, boolean patchUpdate) {
        return false;
    }

    @Override
    public void setRfidPowerEnable(int pwrstate) {

    }

    @Override
    public int getRfidPowerEnable() {
        return 0;
    }

    @Override
    public String getServiceConfig(String readerConfig) {
        return null;
    }

    @Override
    public boolean setServiceConfig(String key, String value) {
        return false;
    }

    @Override
    public void switchMode() {

    }

    @Override
    public void Connect(String hostname, int port, String password) {
        mHostName = hostname; mPassword = password;
        mPort = port;

        // Use the URL class to construct a URL Object.
        URL url = null;
        try {
            url = new URL("https://" + hostname+ ":"+port+"/cloud/localRestLogin");
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        setSSLCerticate();
        String user = "admin";
        String auth = user + ":" + password;

        HttpsURLConnection connection = null;
        try {
            connection = executeHttpRequest(url, auth, null);
        } catch (MalformedURLException | UnknownHostException e) {
            throw new RuntimeException(e);
        }
        String response = handleResponse(connection);
        try {
            // The login reply is queued under the command name "Connect". If reading the code
            // throws IOException, the exception is swallowed and nothing is queued.
            postResponse("cloud/localRestLogin", connection.getResponseCode(), "Connect", response);
        } catch (IOException e) {
        }
    }

    /**
     * The hostname parameter is not used; the target is always mHostName from Connect. The socket
     * factory is chosen the same way as setSSLCerticate chooses it, but is handed to the WebSocket
     * instance instead of the static field. Checked failures become RuntimeException.
     */
    private void  initwss(String hostname) {


        try {

            // The instance receives this transport, which is the object whose postDataMessage and
            // postNotification take its traffic.
            ziotCwss = ZIOTCwss.getInstance(mHostName, this);
            if(isSecureConnection){
                KeyStore ks = KeyStore.getInstance("AndroidCAStore");
                if(null != ks) {
                    ks.load(null, null);
                    Enumeration<String> aliases = ks.aliases();
                    while (aliases.hasMoreElements()) {
                        String alias = aliases.nextElement();
                        X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                        if (cert.getIssuerDN().getName().contains("Zebra Technologies")) {
                            String keyStoreType = KeyStore.getDefaultType();
                            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                            keyStore.load(null, null);
                            keyStore.setCertificateEntry("ca", cert);
                            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                            tmf.init(keyStore);
                            SSLContext sslContext = SSLContext.getInstance("TLS");
                            sslContext.init(null, tmf.getTrustManagers(), null);
                            ziotCwss.setSocketFactory(sslContext.getSocketFactory());
                        }
                    }
                }
            }
            else
            {
                TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }

                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        // Not implemented
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        // Not implemented
                    }
                } };
                try {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    sc.init(null, trustAllCerts, new SecureRandom());
                    ziotCwss.setSocketFactory(sc.getSocketFactory());
                } catch (KeyManagementException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // close is called on the instance before connectBlocking, so every call goes through a
            // new connect attempt.
            ziotCwss.close();
            // Only a true result sets the shared static state to eCONNECTED; on false the state is
            // left as it was.
            if(ziotCwss.connectBlocking()) {
                ZIOTCwss.state = ZIOTCwss.WSS_STATE.eCONNECTED;
            }
        } catch (NoSuchAlgorithmException |
                 CertificateException |
                 KeyStoreException |
                 IOException |
                 InterruptedException |
                 KeyManagementException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void WriteData(JSONObject serializeData) {
        String[] reqType = null;
        String addr = null;
        try {
            // "ziotc-command" has the form "<METHOD>:<path>"
            reqType = serializeData.get("ziotc-command").toString().split(":");
            addr = "https://" + mHostName + ":" + mPort + reqType[1];

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            URL url = new URL(addr);
            setSSLCerticate();
            // The token goes in the Authorization header as a bearer credential, unlike the basic
            // auth used for login.
            String auth = "Bearer " + serializeData.get("token").toString();
            JSONObject data = null;
            try {
                // A missing payload, or one that is not a JSON object, is silently dropped and the
                // request is sent without a body.
                String strData = serializeData.get("payload").toString();
                data = new JSONObject(strData);
            }catch (JSONException e)
            {

            }

            // A request with a body is already sent inside runBearerHttpRequest; without a body it
            // is sent when handleResponse reads the code.
            HttpsURLConnection connection = (HttpsURLConnection)runBearerHttpRequest(reqType[0],url, auth, data);

            String response = handleResponse(connection);

            try {
                postResponse(serializeData.get("ziotc-command").toString(),connection.getResponseCode(), serializeData.get("command").toString(), response);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public String getTransportType() {
        return "ZIOTC";
    }

    @Override
    public void SecureConnection(boolean isTrustStoreLoaded) {
        // Only records the flag; it takes effect at the next setSSLCerticate or initwss.
        isSecureConnection = isTrustStoreLoaded;
    }

    @Override
    public int ReadData(byte[] bytes, int time) {
        /**
         * Responses are delivered through mResponseQ rather than read here.
         */
        return 0;
    }

    @Override
    public boolean writeData(byte[] bytes) {
        return false;
    }

    @Override
    public boolean wakeUp() {
        return false;
    }

    @Override
    public String fetchRegulatoryRecord(int i) {
        return null;
    }

    @Override
    public boolean performReaderAction(int i) {
        return false;
    }

    @Override
    public String getBatteryStatus() {
        return null;
    }

    @Override
    public HashMap<Integer, String> queueEvents() {
        return null;
    }

    private Object runBearerHttpRequest(String reqType,  URL url, String auth, Object jo) {

        JSONObject data = null;
        if(jo != null) {
            data = (JSONObject) jo;
        }

        try {
            // Initialize the HTTP connection
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setSSLSocketFactory(readerSocketFactory);
            connection.setHostnameVerifier(readerHostnameVerifier);
            connection.setRequestMethod(reqType);

            // Matching uses contains, so any method string containing "GET" or "POST" takes these
            // branches; other methods keep the connection defaults.
            if(reqType.contains("GET")) {
                connection.setDoOutput(false);
                connection.setDoInput(true);
            }
            else if(reqType.contains("POST")) {
                 connection.setDoOutput(true);
                 connection.setDoInput(true);
             }

            // Construct the "User-Agent" header
            connection.setRequestProperty("User-Agent", "123RFID");

            connection.setRequestProperty("Authorization", auth);
            connection.setRequestProperty("Accept", "*/*");


            if(data != null) {
                connection.setRequestProperty("Content-Type", "application/json");
                // Output is enabled again whenever there is a body, covering methods such as PUT
                // that neither branch above handles.
                connection.setDoOutput(true);
                // No charset is given, so the body is encoded with the platform default charset.
                OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
                wr.write(data.toString());
                Log.d("app-data >> ", data.toString());
                LOGGER.log(Level.INFO, "app-data >> "+data.toString());
                wr.flush();
                wr.close();
            }
            return connection;

        } catch (MalformedURLException e) {
            Log.d(TAG,e.getMessage());
            Log.d(TAG,e.getMessage());
        } catch (IOException e) {
            Log.d(TAG,e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
