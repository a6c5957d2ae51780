// Stand-in for the TrackIS pairing server (the web service the keyboard asks for the value paired with an RFID tag).
// A plain HTTP server on loopback: GET /TrackIS_Service/RFIDPairing/GetPairedValueForRfidTag?rfid=<tag ID> answers 200
// with the paired value as a JSON string, the error code string "BLX_1" for a tag without pairing, and 400 without rfid.
// Pairings come from a data file of TAGID=value lines, read on each request.
// Start: java -cp target/classes si.garleno.trackis.PairingServer <port> <datafile>
package si.garleno.trackis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PairingServer {
    private final HttpServer server;
    private final File data;

    public PairingServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/TrackIS_Service/RFIDPairing/GetPairedValueForRfidTag", this::answer);
        server.start();
    }

    /** The address the app's Web_Api_Address takes. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String rfid = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("rfid=")) {
                    rfid = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        if (!"GET".equals(exchange.getRequestMethod()) || rfid == null || rfid.isEmpty()) {
            send(exchange, 400, "\"rfid is required\"");
            return;
        }
        String value = "BLX_1";
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0 && line.substring(0, eq).trim().equals(rfid)) {
                value = line.substring(eq + 1).trim();
            }
        }
        send(exchange, 200, "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PairingServer server = new PairingServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("TrackIS pairing stand-in at " + server.getAddress());
    }
}
