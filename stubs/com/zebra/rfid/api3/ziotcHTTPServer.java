// Stand-in for Zebra RFID API3 SDK's ziotcHTTPServer (not served by any registry): the phone-side HTTP server on port 1080 from which the reader fetches the firmware file Command_UpdateFirmware names (http://<phone>:1080<file path>).
package com.zebra.rfid.api3;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;

/** Serves GET <absolute file path> with the file's bytes; 404 for anything that is not a readable file. */
public class ziotcHTTPServer implements Runnable {
    public static final int PORT = 1080;
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("ziotcHTTPServer");
    private static ziotcHTTPServer instance;
    private ServerSocket server;

    public static synchronized ziotcHTTPServer getInstance() {
        if (instance == null)
            instance = new ziotcHTTPServer();
        return instance;
    }

    public synchronized void onStart() {
        if (server != null)
            return;
        try {
            server = new ServerSocket(PORT);
            new Thread(this, "ziotcHTTPServer").start();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "cannot listen on port " + PORT, e);
        }
    }

    public synchronized void onStop() {
        if (server == null)
            return;
        try {
            server.close();
        } catch (IOException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
        server = null;
    }

    @Override
    public void run() {
        ServerSocket listening = server;
        while (listening != null && !listening.isClosed()) {
            try (Socket client = listening.accept()) {
                serve(client);
            } catch (IOException e) {
                LOGGER.log(Level.INFO, "http: " + e.getMessage());
            }
        }
    }

    private static void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read())
            line.append((char) c);
        String[] request = line.toString().trim().split(" ");
        OutputStream out = client.getOutputStream();
        File file = request.length >= 2 && request[0].equals("GET")
                ? new File(URLDecoder.decode(request[1], StandardCharsets.UTF_8.name())) : null;
        if (file == null || !file.isFile() || !file.canRead()) {
            out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        LOGGER.log(Level.INFO, "serving " + file);
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + file.length() + "\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        Files.copy(file.toPath(), out);
        out.flush();
    }
}
