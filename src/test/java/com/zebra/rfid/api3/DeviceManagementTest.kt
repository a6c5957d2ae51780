/*
 * Drives a ProtocolZIOTC directly against a NetnsReader device, with no RFIDReader in between, and
 * checks capabilities, network and device status, inventory activity, firmware updates,
 * certificate refusal at connect and notifications with missing or odd fields. connect() starts
 * the device, gives one fresh btData queue to both ZIOTCTransportWrapper and the protocol, then
 * connects. event() waits for WaitForEventNotification on the waiter thread, and update() reads
 * the firmware event data behind it. close() runs after each test: it disconnects before closing
 * the device, stops the waiter and deletes both temporary files.
 */
package com.zebra.rfid.api3

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetnsReader
import java.io.File
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException

@RunWith(RobolectricTestRunner::class)
class DeviceManagementTest {
    private val tags = File.createTempFile("tags", ".txt")
    private val firmware = File.createTempFile("firmware", ".bin")
    /**
     * One thread, so each event() wait runs off the test thread; shutdownNow() in close()
     * interrupts a wait still blocked.
     */
    private val waiter = Executors.newSingleThreadExecutor()
    private var device: NetnsReader? = null
    private var protocol: ProtocolZIOTC? = null
    /**
     * Replaced on every connect() and shared by the transport wrapper and the protocol, so the
     * second test can put a message on it just as the transport would.
     */
    private var btData = LinkedBlockingQueue<String>()
    private val ok = RFIDResults.RFID_API_SUCCESS

    /** A device (no tags) and a protocol joined as RFIDReader joins it, but without its event thread: the test takes the events. */
    private fun connect(): RFIDResults {
        val r = NetnsReader("secret", tags).also { device = it }
        btData = LinkedBlockingQueue<String>()
        ZIOTCTransportWrapper.AssignMethods("ZIOTC")
        ZIOTCTransportWrapper.SetQueue(btData)
        return ProtocolZIOTC().also { it.initProtocol(btData); protocol = it }.Connect(r.address, r.port, "secret")
    }

    @After
    fun close() {
        protocol?.Disconnect()
        device?.close()
        waiter.shutdownNow()
        tags.delete()
        firmware.delete()
    }

    /**
     * Returns the event type's value; get() throws a TimeoutException after 10 seconds, so a
     * missing event fails the test instead of hanging it.
     */
    private fun ProtocolZIOTC.event(): Int = waiter.submit(Callable { WaitForEventNotification() }).get(10, TimeUnit.SECONDS)

    /** The next event, a firmware update one, as "status image% overall%". */
    private fun ProtocolZIOTC.update(): String {
        // Fails unless the very next event is a firmware update, so callers also prove that
        // nothing else came first.
        assertEquals(RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT.value, event())
        val e = IEvents.FirmwareUpdateEvent()
        assertEquals(ok, GetEventData(0, RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT, e))
        // For example "installing 100 50": the image is fully downloaded and the update is half
        // done.
        return "${e.status} ${e.imageDownloadProgress} ${e.overallUpdateProgress}"
    }

    /** The reader fetches the file from ziotcHTTPServer on this host's end of its link. */
    private fun ProtocolZIOTC.updateFirmware(file: File): RFIDResults {
        // The server must be running before UpdateFirmware, because the reader fetches the file
        // from it.
        ziotcHTTPServer.getInstance().onStart()
        // Keeps everything before the last dot of the device's address and appends .1.
        return UpdateFirmware(file.path, device!!.address.substringBeforeLast('.') + ".1")
    }

    @Test
    fun statusNetworkAndFirmwareUpdate() {
        assertEquals(ok, connect())
        val p = protocol!!
        val caps = ReaderCapabilities()
        assertEquals(ok, p.GetReaderCaps(0, caps))
        assertEquals("1.0", caps.m_sFirwareVersion)
        val net = Network_IPConfig()
        assertEquals(ok, p.GetNetworkStatus(net))
        assertTrue(net.macAddress.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")))
        val status = DeviceStatus()
        assertEquals(ok, p.GetDeviceStatus(status))
        // The one antenna is connected, and the radio is idle before any inventory.
        assertEquals(listOf(1, "connected", "inactive"), listOf(status.numOfAntennas, status.antennaStatus[1], status.radioActivity))
        assertEquals(ok, p.PerformInventory(0, null, null, null))
        assertEquals(ok, p.GetDeviceStatus(status))
        assertEquals("active", status.radioActivity)
        assertEquals(ok, p.StopInventory(0))

        // After the update, the first line of this file becomes the reader's application version,
        // as the checks below show.
        firmware.writeText("2.5\nimage\n")
        assertEquals(ok, p.updateFirmware(firmware))
        // The download starts at 0/0, installing comes at 100% image and 50% overall, and the
        // update ends at 100/100.
        assertEquals(listOf("downloading 0 0", "installing 100 50", "updated 100 100"), List(3) { p.update() })
        val version = HashMap<String, String>()
        assertEquals(ok, p.GetDeviceVersionInfo(0, version))
        assertEquals(mapOf("model" to "FX-STANDIN", "serialNumber" to "SI0001", "readerApplication" to "2.5"), version)
        // Caps fetched before the update still hold 1.0 until UpdateReaderCaps refreshes them.
        assertEquals(ok, p.UpdateReaderCaps(0, caps))
        assertEquals("2.5", caps.m_sFirwareVersion)
    }

    @Test
    fun refusedCertificateOddNotificationsAndFailedUpdate() {
        // a certificate that does not name the reader's address is refused, without CN or with a reader's CN
        for (subject in listOf("O=Other", "CN=FX-Other")) {
            // The property sets the subject of the certificate that the next NetnsReader presents.
            System.setProperty("standin.certificate", subject)
            try {
                assertNotEquals(ok, connect())
            } finally {
                System.clearProperty("standin.certificate")
                // Closed each round, so the next connect() starts a new device.
                device!!.close()
            }
        }
        assertEquals(ok, connect())
        val p = protocol!!
        // the program's other HTTPS connections keep the platform's checks, which refuse the reader's own certificate
        val other = URL("https://${device!!.address}:${device!!.port}/cloud/version").openConnection() as HttpsURLConnection
        // The handshake runs when responseCode opens the connection, so the failure surfaces
        // there.
        assertThrows(SSLHandshakeException::class.java) { other.responseCode }
        // a trigger notification without its value, a Wi-Fi one whose SSID has a brace (its record is cut short there)
        // and one without SSID, then an update the reader cannot fetch
        device!!.trigger("")
        device!!.wifi("my}net")
        device!!.wifi("")
        device!!.mode() // it answers after sending them
        // a Wi-Fi notification without type or SSID, as the transport queues it
        btData.put(JSONObject().put("component", "wifi").put("type", "wpa").put("data", "")
                .put("command", "notification").put("ziotccommand", "/cloud/notification").toString())
        // The file does not exist; the result is ignored because the failure arrives as events.
        p.updateFirmware(File(firmware.path + ".missing"))
        Thread.sleep(500) // the firmware events queue up behind the Wi-Fi ones
        // Exactly two WPA events come before the firmware ones, since update() below fails if
        // anything else comes first.
        assertEquals(List(2) { RFID_EVENT_TYPE.WPA_EVENT.value }, List(2) { p.event() })
        // A failed fetch reports "failed" with no progress, and the version stays 1.0.
        assertEquals(listOf("downloading 0 0", "failed 0 0"), List(2) { p.update() })
        val version = HashMap<String, String>()
        assertEquals(ok, p.GetDeviceVersionInfo(0, version))
        assertEquals("1.0", version["readerApplication"])
    }
}
