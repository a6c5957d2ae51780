// Stand-in for the reader device's place on the network: runs ReaderDevice in its own network namespace (ip netns +
// veth, iproute2, needs root), so the program reaches it on a non-loopback address; close() removes namespace and link.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

public class NetnsReader implements AutoCloseable {
    public final String address;
    public final int port;
    public final String password;
    public final File tagFile;
    private final String ns, hostLink;
    private final Process device;
    private final PrintStream control;
    private final BufferedReader out;

    /** Starts the reader with its data file; address and port are what the program's setting should name. */
    public NetnsReader(String password, File tagFile) throws Exception {
        long pid = ProcessHandle.current().pid();
        String net = "10." + ((pid >> 8) & 255) + "." + (pid & 255) + ".";
        this.address = net + "2";
        this.port = 8443;
        this.password = password;
        this.tagFile = tagFile;
        ns = "rfidkb" + pid;
        hostLink = "rk" + pid + "h";
        String nsLink = "rk" + pid + "n", hostAddress = net + "1";
        close();
        ip("netns", "add", ns);
        ip("link", "add", hostLink, "type", "veth", "peer", "name", nsLink);
        ip("link", "set", nsLink, "netns", ns);
        ip("addr", "add", hostAddress + "/30", "dev", hostLink);
        ip("link", "set", hostLink, "up");
        ip("-n", ns, "addr", "add", address + "/30", "dev", nsLink);
        ip("-n", ns, "link", "set", nsLink, "up");
        ip("-n", ns, "link", "set", "lo", "up");
        device = new ProcessBuilder("ip", "netns", "exec", ns, new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dstandin.certificate=" + System.getProperty("standin.certificate", ""),
                "-cp", System.getProperty("java.class.path"), ReaderDevice.class.getName(), address, String.valueOf(port),
                password, tagFile.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        control = new PrintStream(device.getOutputStream(), true);
        out = new BufferedReader(new InputStreamReader(device.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.equals("ready"))
            System.out.println(line);
        if (line == null) {
            close();
            throw new IllegalStateException("reader stand-in did not start");
        }
    }

    /** The reader's trigger: "press" or "release". */
    public void trigger(String value) {
        control.println(value);
    }

    /** The reader's Wi-Fi joins the network ssid, or leaves it (""). */
    public void wifi(String ssid) {
        control.println("wifi " + ssid);
    }

    /** The mode the reader holds (the last one the program put on /cloud/mode). */
    public String mode() throws Exception {
        control.println("mode");
        return out.readLine();
    }

    @Override
    public void close() throws Exception {
        if (device != null) {
            control.println("quit");
            device.destroy();
            device.waitFor();
        }
        new ProcessBuilder("ip", "link", "del", hostLink).start().waitFor();
        new ProcessBuilder("ip", "netns", "del", ns).start().waitFor();
    }

    private static void ip(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "ip";
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0)
            throw new IllegalStateException(Arrays.toString(cmd) + ": " + out);
    }
}
