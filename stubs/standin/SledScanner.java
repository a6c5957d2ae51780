// Stand-in for the barcode scanner of an RFID sled (a device): attached or not, it accepts or refuses a session
// with the host, and each barcode it is given to scan goes as bytes to the host in session.
package standin;

import java.nio.charset.StandardCharsets;

public class SledScanner {
    public interface Host {
        void barcode(byte[] data, int barcodeType);
    }

    private static SledScanner attached;

    public final int id;
    private final boolean acceptsSession;
    private Host host;

    private SledScanner(int id, boolean acceptsSession) {
        this.id = id;
        this.acceptsSession = acceptsSession;
    }

    /** Attaches a scanner with this ID to the device (replacing any other); it may refuse sessions. */
    public static synchronized SledScanner attach(int id, boolean acceptsSession) {
        attached = new SledScanner(id, acceptsSession);
        return attached;
    }

    /** Takes the scanner off: none is attached. */
    public static synchronized void detach() {
        attached = null;
    }

    public static synchronized SledScanner attached() {
        return attached;
    }

    public synchronized boolean open(Host host) {
        if (acceptsSession) {
            this.host = host;
        }
        return acceptsSession;
    }

    public synchronized void close() {
        host = null;
    }

    /** Scans a barcode; false when no host has a session open (the read is lost). */
    public boolean scan(String data, int barcodeType) {
        Host h;
        synchronized (this) {
            h = host;
        }
        if (h == null) {
            return false;
        }
        h.barcode(data.getBytes(StandardCharsets.UTF_8), barcodeType);
        return true;
    }
}
