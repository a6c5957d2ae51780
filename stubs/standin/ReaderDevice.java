// Stand-in for the fixed RFID reader device the vendored ZIOTC code talks to (HTTPS REST on address:port, WSS on
// address:443 path /ws). A plain device, not a rebuilt reader: it keeps its own mode, region and power range, streams
// the tags of its data file (lines "EPC,RSSI,antenna[,TID,USER,ACCESSPASSWORD,KILLPASSWORD]", hex) as tag reports while
// started, and sends trigger notifications when its standard input says "press" or "release" and a Wi-Fi (WPA) one for
// "wifi SSID" (joined) or "wifi" (left, no SSID) ("mode" prints the mode it holds, "quit" stops it).
// While the mode holds accesses it carries them out on the memory banks of the tags its filter matches (see access).
// It refuses a mode whose transmit power lies outside its range, and honours a select of a query that targets B.
// Management: it takes a region with its standard and channels (PUT /cloud/region), and updates its firmware from the
// URL given (PUT /cloud/os; the fetched file's first line becomes its readerApplication version), notifying its progress
// (downloading, installing, updated or failed). It answers any supported
// region's standard (GET /cloud/region?region=R) and sets its GPO ports (PUT /cloud/gpo {"port":n,"state":bool}).
// The system property standin.certificate, when set, is its certificate's subject (e.g. "O=Other"), naming no address.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

import org.java_websocket.WebSocket;
import org.json.JSONException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

public class ReaderDevice {
    private final String address, password;
    private final File tagFile;
    private volatile String token;
    private volatile boolean started;
    // Its own mode (kept and reported, not acted on) until the program puts one; start() extends it to every antenna.
    private static final String FACTORY_MODE = "{\"type\":\"INVENTORY\",\"antennas\":[1],\"transmitPower\":[300],"
            + "\"antennaStopCondition\":{\"type\":\"DURATION\",\"value\":500},"
            + "\"query\":{\"tagPopulation\":100,\"session\":\"S0\",\"target\":\"A\",\"sel\":\"ALL\"}}";
    private String mode = FACTORY_MODE;
    /** Its GPI and GPO ports and their states unless the data file configures /cloud/gpi or /cloud/gpo. */
    private static final String PORTS = "{\"1\":\"LOW\",\"2\":\"LOW\"}";
    private String query, firmware = "1.0";
    private JSONObject region = new JSONObject().put("country", "EU").put("standard", standard("EU"));
    private int eventNum;
    private WebSocketServer wss;
    /** The tags in the field by their data file EPC; their banks change by access, a killed tag stays silent. */
    private final Map<String, Tag> field = new HashMap<>();
    private int accessReports;
    /** Its other configuration resources by path, seeded from the data file's lines "/cloud/NAME JSON". */
    private final Map<String, String> config = new HashMap<>();

    private static class Tag {
        String epc, tid, user, pwd, kill;
        boolean killed;
        /** Lock state per field (epc, tid, user, accessPassword, killPassword): LOCK, PERMALOCK, UNLOCK, PERMAUNLOCK. */
        final Map<String, String> locks = new HashMap<>();
        /** USER blocks (one word each) that BLOCKPERMALOCK has permalocked. */
        final Set<Integer> blocks = new HashSet<>();
    }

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
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().equals("mode"))
                System.out.println(device.mode());
            else if (line.trim().startsWith("wifi"))
                device.wifi(line.trim().substring(4).trim());
            else
                device.trigger(line.trim());
        }
        System.exit(0);
    }

    /** Makes its certificate (CN FX…, subjectAltName its address) with keytool and opens REST and WSS. */
    public void start(int port) throws Exception {
        File ks = File.createTempFile("reader", ".p12");
        ks.delete();
        String subject = System.getProperty("standin.certificate", "");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "reader", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", subject.isEmpty() ? "CN=FX-" + address : subject,
                "-ext", subject.isEmpty() ? "SAN=ip:" + address : "SAN=dns:standin", "-storetype", "PKCS12",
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
        // loads the JSON classes now: a first access must answer within the caller's wait
        new JSONObject(mode).put("accesses", new JSONArray()).toString();
        if (tagFile.exists())
            for (String line : Files.readAllLines(tagFile.toPath()))
                if (line.startsWith("/"))
                    config.put(line.substring(0, line.indexOf(' ')), line.substring(line.indexOf(' ') + 1).trim());
        JSONObject factory = new JSONObject(FACTORY_MODE);
        int antennas = new JSONObject(answer("GET", "/cloud/status", "")).getInt("numAntennasSupported");
        for (int a = 2; a <= antennas; a++) {
            factory.getJSONArray("antennas").put(a);
            factory.getJSONArray("transmitPower").put(300);
        }
        mode = factory.toString();
        Thread streamer = new Thread(this::stream);
        streamer.setDaemon(true);
        streamer.start();
    }

    /** "press" or "release": a trigger notification on the websocket. */
    public void trigger(String value) {
        send("{\"component\":\"trigger\",\"type\":\"trigger\",\"data\":\"TriggerValue:" + value + ",TriggerType:rfid\"}");
    }

    /** Its Wi-Fi joined the network ssid, or left one (""): a WPA notification, without ssid when it left. */
    public void wifi(String ssid) {
        send("{\"component\":\"wifi\",\"type\":\"wpa\",\"data\":\"Type:"
                + (ssid.isEmpty() ? "DISCONNECTED" : "CONNECTED,ssid:" + ssid) + "\"}");
    }

    /** A firmware update notification: its state, the image's download and the whole update's progress in percent. */
    private void updateEvent(String status, int image, int overall) {
        send("{\"component\":\"os\",\"type\":\"firmwareUpdate\",\"data\":{\"status\":\"" + status
                + "\",\"imageDownloadProgress\":" + image + ",\"overallUpdateProgress\":" + overall + "}}");
    }

    /** The mode it holds: its own until the program puts one on /cloud/mode. */
    public synchronized String mode() {
        return mode.replace('\n', ' ');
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
                    String results = access(f);
                    if (results != null)
                        send("{\"data\":{\"eventNum\":\"" + (++eventNum) + "\",\"idHex\":\"" + field.get(f[0]).epc
                                + "\",\"peakRssi\":\"" + Integer.parseInt(f[1]) + "\",\"antenna\":\"" + Integer.parseInt(f[2])
                                + "\",\"reads\":\"1\"" + results + "}}");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String at(String[] f, int i, String otherwise) {
        return f.length > i && !f[i].isEmpty() ? f[i].toUpperCase() : otherwise;
    }

    /**
     * The tag of a data file line in the field: null when killed, "" for a plain report, else its accessResults:
     * the mode's accesses (ACCESS, READ, WRITE, LOCK, KILL, BLOCKERASE, BLOCKPERMALOCK) carried out in order on
     * a tag the mode's filter (EPC prefix) matches; after radioStopConditions.tagCount such reports it stops.
     * BLOCKPERMALOCK with "lock" permalocks the USER words its mask marks (bit i: block blockPointer*16+i).
     */
    private synchronized String access(String[] f) throws Exception {
        if (f[0].startsWith("/"))
            return null;
        Tag t = field.computeIfAbsent(f[0], k -> new Tag());
        if (t.epc == null) {
            t.epc = f[0].toUpperCase();
            t.tid = at(f, 3, "E2801100");
            t.user = at(f, 4, "");
            t.pwd = at(f, 5, "00000000");
            t.kill = at(f, 6, "00000000");
        }
        JSONObject m = new JSONObject(mode);
        JSONArray accesses = m.optJSONArray("accesses");
        if (t.killed || !started)
            return null;
        // Gen2 select: with the query targeting B only a tag that a select with action 4 or 5 puts in B answers (its mask
        // at pointer bits of the TID bank or of the EPC bank: CRC, PC, EPC)
        JSONObject inventory = m.optJSONObject("query");
        JSONArray selects = m.optJSONArray("selects");
        if (inventory != null && inventory.optString("target").equals("B") && selects != null) {
            boolean selected = false;
            for (int i = 0; i < selects.length(); i++) {
                JSONObject s = selects.optJSONObject(i);
                String bank = s == null ? "" : s.optString("membank").equals("TID") ? t.tid : "0000" + String.format("%04X", t.epc.length() / 4 << 11) + t.epc;
                // Only actions 4 and 5 count here. In Gen2, actions 0 and 2 also put the tags
                // whose mask does not match into B, and a tag keeps the flag it had from earlier
                // rounds.
                selected |= s != null && (s.optInt("action") == 4 || s.optInt("action") == 5) && bank.startsWith(s.optString("mask").toUpperCase(), s.optInt("pointer") / 4);
            }
            if (!selected)
                return null;
        }
        if (accesses == null || accesses.length() == 0)
            return "";
        JSONObject filter = m.optJSONObject("filter");
        if (filter != null && !t.epc.startsWith(filter.getString("value").toUpperCase()))
            return null;
        boolean secured = Long.parseLong(t.pwd, 16) == 0;
        JSONArray results = new JSONArray();
        for (int i = 0; i < accesses.length(); i++) {
            if (results.toString().contains("wrong access password")) {
                results.put("Error: no response from tag");
                continue;
            }
            String type = accesses.getJSONObject(i).getString("type");
            JSONObject c = accesses.getJSONObject(i).optJSONObject("config");
            String bank = c == null ? "" : c.optString("membank").toLowerCase();
            String locked = t.locks.getOrDefault(bank.equals("reserved") ? "accessPassword" : bank, "UNLOCK");
            // The first EPC-bank word, the stored CRC, is always 0000 in this stub, whereas a real
            // Gen2 tag holds a CRC-16 of its PC and EPC there.
            String words = bank.equals("epc") ? "0000" + String.format("%04X", t.epc.length() / 4 << 11) + t.epc
                    : bank.equals("tid") ? t.tid : bank.equals("user") ? t.user : t.kill + t.pwd;
            int from = c == null ? 0 : c.optInt("wordPointer") * 4;
            String result = "SUCCESS";
            if (type.equals("ACCESS")) {
                secured = Long.parseLong(c.getString("password"), 16) == Long.parseLong(t.pwd, 16);
                result = secured ? result : "Error: wrong access password";
            } else if (type.equals("KILL")) {
                t.killed = Long.parseLong(t.kill, 16) != 0 && Long.parseLong(c.getString("password"), 16) == Long.parseLong(t.kill, 16);
                result = t.killed ? result : "Error: wrong kill password";
            } else if (type.equals("LOCK")) {
                for (String key : c.keySet())
                    if (!secured || t.locks.getOrDefault(key, "").startsWith("PERMA"))
                        result = "Error: tag not secured or field permanently locked";
                if (result.equals("SUCCESS"))
                    for (String key : c.keySet())
                        t.locks.put(key, c.getString(key));
            } else if (type.equals("READ")) {
                int to = c.optInt("wordCount") == 0 ? words.length() : from + c.getInt("wordCount") * 4;
                result = bank.equals("reserved") && !secured && !locked.endsWith("UNLOCK") ? "Error: memory locked"
                        : to > words.length() ? "Error: memory overrun" : words.substring(from, to);
            } else if (type.equals("WRITE") || type.equals("BLOCKERASE")) {
                String data = type.equals("WRITE") ? c.getString("data").toUpperCase() : "0".repeat(c.getInt("wordCount") * 4);
                boolean blocked = false;
                for (int w = from / 4; bank.equals("user") && w < (from + data.length()) / 4; w++)
                    blocked |= t.blocks.contains(w);
                if (locked.equals("PERMALOCK") || locked.equals("LOCK") && !secured || bank.equals("tid") || blocked)
                    result = "Error: memory locked";
                else if (from + data.length() > words.length() && !bank.equals("user") && !bank.equals("epc"))
                    result = "Error: memory overrun";
                else {
                    // A write past the end of the USER or EPC bank pads and lengthens that bank in
                    // this stub, whereas a real Gen2 tag has fixed bank sizes and answers such a
                    // write with a memory overrun error.
                    words = (words + "0".repeat(Math.max(0, from - words.length()))).substring(0, from) + data
                            + words.substring(Math.min(words.length(), from + data.length()));
                    if (bank.equals("epc")) t.epc = words.substring(8);
                    else if (bank.equals("user")) t.user = words;
                    else { t.kill = words.substring(0, 8); t.pwd = words.substring(8, 16); }
                }
            } else if (type.equals("BLOCKPERMALOCK") && secured && bank.equals("user")) {
                String mask = c.getString("mask");
                // With lock false nothing changes and SUCCESS is reported in this stub, whereas in
                // Gen2 that form of BlockPermalock reads back the permalock bits of the blocks
                // instead.
                for (int b = 0; c.getBoolean("lock") && b < mask.length() * 4; b++)
                    if ((Character.digit(mask.charAt(b / 4), 16) >> 3 - b % 4 & 1) == 1)
                        t.blocks.add(c.getInt("blockPointer") * 16 + b);
            } else
                result = "Error: unsupported or not secured";
            results.put(result);
        }
        JSONObject stop = m.optJSONObject("radioStopConditions");
        if (stop != null && ++accessReports >= stop.optInt("tagCount", Integer.MAX_VALUE)) {
            started = false;
            accessReports = 0;
        }
        return ",\"accessResults\":" + results;
    }

    /** A configuration resource: GET answers it (none: null), PUT merges the body's keys into it. */
    private String config(String method, String path, String body) throws Exception {
        if (method.equals("GET") || !method.equals("PUT") || body.isEmpty())
            return method.equals("GET") ? config.get(path) : null;
        JSONObject now = new JSONObject(config.getOrDefault(path, "{}")), put = new JSONObject(body);
        for (String key : put.keySet())
            now.put(key, put.get(key));
        config.put(path, now.toString());
        return "{\"message\":\"OK\"}";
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
            case "GET /cloud/network":
                byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getByName(address)).getHardwareAddress();
                StringBuilder m = new StringBuilder();
                for (byte b : mac)
                    m.append(m.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return "{\"networkInterface\":{\"eth0\":{\"macAddress\":\"" + m + "\",\"IPV4\":{\"ipAddress\":\"" + address
                        + "\",\"gatewayAddress\":\"0.0.0.0\",\"dnsAddress\":\"0.0.0.0\",\"subnetMask\":\"255.255.255.252\"}}}}";
            case "GET /cloud/status":
                return config.containsKey(path) ? config.get(path) : "{\"numAntennasSupported\":\"1\",\"antennas\":{\"1\":\"connected\"},\"radioActivity\":\""
                        + (started ? "active" : "inactive") + "\"}";
            case "GET /cloud/gpi":
            case "GET /cloud/gpo":
                return config.getOrDefault(path, PORTS);
            case "PUT /cloud/gpo": {
                JSONObject put = new JSONObject(body), gpo = new JSONObject(config.getOrDefault(path, PORTS));
                if (!gpo.has(String.valueOf(put.getInt("port"))))
                    throw new IllegalArgumentException("no GPO port " + put.getInt("port"));
                config.put(path, gpo.put(String.valueOf(put.getInt("port")), put.getBoolean("state") ? "HIGH" : "LOW").toString());
                return "{\"message\":\"OK\"}";
            }
            case "GET /cloud/mode":
                return mode;
            case "PUT /cloud/mode": {
                // it refuses a transmit power outside its range (GET /cloud/region: 100 to 300)
                JSONObject put = new JSONObject(body);
                JSONArray powers = put.optJSONArray("transmitPower") != null ? put.getJSONArray("transmitPower") : new JSONArray().put(put.optInt("transmitPower", 300));
                for (int i = 0; i < powers.length(); i++)
                    if (powers.getInt(i) < 100 || powers.getInt(i) > 300)
                        throw new IllegalArgumentException("transmit power out of range");
                mode = body;
                return "{\"message\":\"OK\"}";
            }
            case "GET /cloud/region":
                // the active region, or the one asked for by ?region=R
                String asked = query == null ? region.getString("country") : query.replace("region=", "");
                boolean active = asked.equals(region.getString("country"));
                JSONObject std = active ? region.getJSONObject("standard") : standard(asked);
                if (std == null)
                    throw new IllegalArgumentException("unsupported region " + asked);
                return new JSONObject().put("country", asked)
                        .put("regulatoryStandard", std.getString("StandardName"))
                        .put("FrequencyHopping", std.getBoolean("isHoppingConfigurable"))
                        .put("channelData", active && region.optJSONArray("channels") != null
                                ? region.getJSONArray("channels") : std.getJSONArray("channeldata"))
                        .put("maxTxPowerSupported", 300).put("minTxPowerSupported", 100).toString();
            case "PUT /cloud/start":
                started = true;
                accessReports = 0;
                return "{\"message\":\"started\"}";
            case "PUT /cloud/stop":
                started = false;
                return "{\"message\":\"stopped\"}";
            default:
                return manage(method, path, body);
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

    /** Region and firmware update; other resources come from the configuration store. */
    private String manage(String method, String path, String body) throws Exception {
        switch (method + " " + path) {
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
                updateEvent("downloading", 0, 0);
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                    // Only the first line of the fetched file is read, as the new version, in this
                    // stub, whereas a real reader installs the downloaded firmware image.
                    String version = in.readLine();
                    updateEvent("installing", 100, 50);
                    firmware = version == null ? "" : version.trim();
                } catch (IOException e) {
                    updateEvent("failed", 0, 0);
                    throw new IllegalArgumentException("cannot fetch " + url);
                }
                updateEvent("updated", 100, 100);
                return "{\"message\":\"updated to " + firmware + "\"}";
            }
            default:
                return config(method, path, body);
        }
    }
}
