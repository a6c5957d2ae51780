// Stand-in for the fixed RFID reader device the vendored ZIOTC code talks to (HTTPS REST on address:port, WSS on
// address:443 path /ws). A plain device, not a rebuilt reader: it keeps its own mode, region and power range, streams
// the tags of its data file (lines "EPC,RSSI,antenna") as tag reports while started, and sends trigger notifications
// when its standard input says "press" or "release" ("quit" stops it). Management: it takes a region with its standard
// and channels (PUT /cloud/region), and updates its firmware from the URL given (PUT /cloud/os; the fetched file's first line
// becomes its readerApplication version).
// Start (inside a network namespace, see NetnsReader): java -cp CLASSPATH standin.ReaderDevice ADDRESS PORT PASSWORD TAGFILE
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

public class ReaderDevice {
    private final String address, password;
    private final File tagFile;
    private volatile String token;
    private volatile boolean started;
    private static final String FACTORY_MODE = "{\"type\":\"INVENTORY\",\"antennas\":[1],\"transmitPower\":[300],"
            + "\"antennaStopCondition\":{\"type\":\"DURATION\",\"value\":500},"
            + "\"query\":{\"tagPopulation\":100,\"session\":\"S0\",\"target\":\"A\",\"sel\":\"ALL\"}}";
    private String mode = FACTORY_MODE;
    private String query, firmware = "1.0";
    private JSONObject region = new JSONObject().put("country", "EU").put("standard", standard("EU"));
    private int eventNum;
    private WebSocketServer wss;

    public ReaderDevice(String address, String password, File tagFile) throws JSONException {
        this.address = address;
        this.password = password;
        this.tagFile = tagFile;
    }

    public static void main(String[] args) throws Exception {
        ReaderDevice device = new ReaderDevice(args[0], args[2], new File(args[3]));
        device.start(Integer.parseInt(args[1]));
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); )
            device.trigger(line.trim());
        System.exit(0);
    }

    /** Makes its certificate (CN FX…, subjectAltName its address) with keytool and opens REST and WSS. */
    public void start(int port) throws Exception {
        File ks = File.createTempFile("reader", ".p12");
        ks.delete();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "reader", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=FX-" + address, "-ext", "SAN=ip:" + address, "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", "standin", "-keypass", "standin").inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IllegalStateException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, "standin".toCharArray());
        }
        ks.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer rest = HttpsServer.create(new InetSocketAddress(address, port), 0);
        rest.setHttpsConfigurator(new HttpsConfigurator(ssl));
        rest.createContext("/", this::handle);
        rest.start();

        wss = new WebSocketServer(new InetSocketAddress(address, 443)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            public void onMessage(WebSocket conn, String message) { }
            public void onError(WebSocket conn, Exception ex) { }
            public void onStart() { }
        };
        wss.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        wss.setReuseAddr(true);
        wss.start();
        Thread streamer = new Thread(this::stream);
        streamer.setDaemon(true);
        streamer.start();
    }

    /** "press" or "release": a trigger notification on the websocket. */
    public void trigger(String value) {
        send("{\"component\":\"trigger\",\"type\":\"trigger\",\"data\":\"TriggerValue:" + value + ",TriggerType:rfid\"}");
    }

    private void send(String record) {
        wss.broadcast(record.getBytes(StandardCharsets.UTF_8));
    }

    /** While started, reports every tag of the data file about five times a second. */
    private void stream() {
        while (true) {
            try {
                Thread.sleep(200);
                if (!started || !tagFile.exists())
                    continue;
                for (String line : Files.readAllLines(tagFile.toPath())) {
                    String[] f = line.trim().split("\\s*,\\s*");
                    if (f.length < 3 || !started)
                        continue;
                    send("{\"data\":{\"eventNum\":\"" + (++eventNum) + "\",\"idHex\":\"" + f[0] + "\",\"peakRssi\":\""
                            + Integer.parseInt(f[1]) + "\",\"antenna\":\"" + Integer.parseInt(f[2]) + "\",\"reads\":\"1\"}}");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            query = ex.getRequestURI().getQuery();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int code = 200;
            String reply;
            if (path.equals("/cloud/localRestLogin")) {
                String expected = "Basic " + Base64.getEncoder().encodeToString(("admin:" + password).getBytes(StandardCharsets.UTF_8));
                if (expected.equals(auth)) {
                    token = UUID.randomUUID().toString();
                    reply = "{\"message\":\"" + token + "\"}";
                } else {
                    code = 401;
                    reply = "{\"message\":\"wrong user or password\"}";
                }
            } else if (token == null || !("Bearer " + token).equals(auth)) {
                code = 401;
                reply = "{\"message\":\"not logged in\"}";
            } else {
                try {
                    reply = answer(method, path, body);
                } catch (IllegalArgumentException refused) {
                    code = 400;
                    reply = "{\"message\":\"" + refused.getMessage() + "\"}";
                }
                if (reply == null) {
                    code = 404;
                    reply = "{\"message\":\"unknown request " + method + " " + path + "\"}";
                }
            }
            byte[] bytes = (reply + "\n").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private synchronized String answer(String method, String path, String body) throws Exception {
        switch (method + " " + path) {
            case "GET /cloud/supportedRegionList":
                return "{\"SupportedRegions\":[\"EU\",\"US\"]}";
            case "GET /cloud/supportedStandardList":
                return "{\"SupportedStandards\":[" + standard(query == null ? "" : query.replace("region=", "")) + "]}";
            case "GET /cloud/version":
                return "{\"serialNumber\":\"SI0001\",\"model\":\"FX-STANDIN\",\"readerApplication\":\"" + firmware + "\"}";
            case "GET /cloud/config":
                return "{\"contact\":\"stand-in\"}";
            case "GET /cloud/network":
                byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getByName(address)).getHardwareAddress();
                StringBuilder m = new StringBuilder();
                for (byte b : mac)
                    m.append(m.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return "{\"networkInterface\":{\"eth0\":{\"macAddress\":\"" + m + "\",\"IPV4\":{\"ipAddress\":\"" + address
                        + "\",\"gatewayAddress\":\"0.0.0.0\",\"dnsAddress\":\"0.0.0.0\",\"subnetMask\":\"255.255.255.252\"}}}}";
            case "GET /cloud/status":
                return "{\"numAntennasSupported\":\"1\",\"antennas\":{\"1\":\"connected\"},\"radioActivity\":\""
                        + (started ? "active" : "inactive") + "\"}";
            case "GET /cloud/gpi":
            case "GET /cloud/gpo":
                return "{\"1\":\"LOW\",\"2\":\"LOW\"}";
            case "GET /cloud/mode":
                return mode;
            case "PUT /cloud/mode":
                mode = body;
                return "{\"message\":\"OK\"}";
            case "GET /cloud/region":
                JSONObject std = region.getJSONObject("standard");
                return new JSONObject().put("country", region.getString("country"))
                        .put("regulatoryStandard", std.getString("StandardName"))
                        .put("FrequencyHopping", std.getBoolean("isHoppingConfigurable"))
                        .put("channelData", region.optJSONArray("channels") != null ? region.getJSONArray("channels") : std.getJSONArray("channeldata"))
                        .put("maxTxPowerSupported", 300).put("minTxPowerSupported", 100).toString();
            case "PUT /cloud/start":
                started = true;
                return "{\"message\":\"started\"}";
            case "PUT /cloud/stop":
                started = false;
                return "{\"message\":\"stopped\"}";
            default:
                return manage(method + " " + path, body);
        }
    }

    /** The standard of a supported region ("EU" or "US"), null for any other. */
    private static JSONObject standard(String region) throws JSONException {
        if (region.equals("EU"))
            return new JSONObject("{\"StandardName\":\"ETSI EN 302 208\",\"isHoppingConfigurable\":false,"
                    + "\"isLBTConfigurable\":false,\"channeldata\":[865700,866300,866900,867500]}");
        if (region.equals("US"))
            return new JSONObject("{\"StandardName\":\"FCC\",\"isHoppingConfigurable\":true,"
                    + "\"isLBTConfigurable\":false,\"channeldata\":[902750,903250,903750,904250,904750]}");
        return null;
    }

    /** Region and firmware update. */
    private String manage(String request, String body) throws Exception {
        switch (request) {
            case "PUT /cloud/region": {
                JSONObject put = new JSONObject(body);
                JSONObject std = standard(put.optString("country"));
                if (std == null || !std.getString("StandardName").equals(put.optString("standardname", std.getString("StandardName"))))
                    throw new IllegalArgumentException("unsupported region or standard");
                region = new JSONObject().put("country", put.getString("country")).put("standard", std)
                        .putOpt("channels", put.optJSONArray("channeldata"));
                return "{\"message\":\"OK\"}";
            }
            case "PUT /cloud/os": {
                String url = new JSONObject(body).getString("url");
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                    String version = in.readLine();
                    firmware = version == null ? "" : version.trim();
                } catch (IOException e) {
                    throw new IllegalArgumentException("cannot fetch " + url);
                }
                return "{\"message\":\"updated to " + firmware + "\"}";
            }
            default:
                return null;
        }
    }
}
