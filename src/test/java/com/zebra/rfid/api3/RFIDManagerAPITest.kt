/*
 * Tests the RFIDManagerAPI singleton, which takes text commands and answers them, against a
 * NetnsReader device. start() puts the reader list setting into Host prefs as
 * address:port:password, or leaves it empty when there is no reader. It then registers a local
 * receiver that records the connect success and failure broadcasts, and initializes the API for
 * all transports. Commands go in through Write() or the API's own methods, and read() takes their
 * answers from ReadData(). rest() asks the device itself what changed. close() deinitializes the
 * API after each test.
 */
package com.zebra.rfid.api3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zebra.rfid.ZIOTC_SDK.Response_Connect
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import si.garleno.rfidkeyboard.Host
import standin.NetnsReader
import java.io.File
import java.net.URL
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
class RFIDManagerAPITest {
    private val tags = File.createTempFile("tags", ".txt")
    private val api = RFIDManagerAPI.getRFIDManagerAPI()
    private val broadcasts = mutableListOf<String>()
    private var device: NetnsReader? = null

    @After
    fun close() {
        api.deInit()
        device?.close()
        tags.delete()
    }

    /** initialize with the setting naming the stand-in reader (or none), broadcasts recorded. */
    private fun start(withReader: Boolean): NetnsReader? {
        val r = if (withReader) NetnsReader("secret", tags).also { device = it } else null
        Host.prefs("RFID_Readers" to (r?.let { "${it.address}:${it.port}:secret" } ?: ""))
        val context = RuntimeEnvironment.getApplication()
        // Only the two connect status actions are recorded, in the order they arrive.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { broadcasts.add(intent.action!!) }
        }, IntentFilter("status_ReaderConnected").apply { addAction("status_ReaderConnectFail") })
        api.initialize(context, ENUM_TRANSPORT.ALL)
        return r
    }

    /**
     * ReadData() runs on another thread so that get() can bound the wait to 10 seconds.
     */
    private fun read(): String = Executors.newSingleThreadExecutor().submit<String> { api.ReadData() }.get(10, TimeUnit.SECONDS)

    /** The stand-in reader's own answer to a REST request, in the session the SDK logged in (its certificate taken as it is). */
    private fun rest(r: NetnsReader, method: String, path: String): JSONObject =
        (URL("https://${r.address}:${r.port}$path").openConnection() as HttpsURLConnection).run {
            sslSocketFactory = SSLContext.getInstance("TLS").apply { init(null, arrayOf(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, type: String) {}
                override fun checkServerTrusted(chain: Array<X509Certificate>, type: String) {}
                override fun getAcceptedIssuers() = arrayOf<X509Certificate>()
            }), null) }.socketFactory
            setHostnameVerifier { _, _ -> true }
            requestMethod = method
            // Uses the token stored when the API connected, so rest() works only after connect().
            setRequestProperty("Authorization", "Bearer ${Response_Connect.token}")
            JSONObject(inputStream.reader().readText())
        }

    @Test
    fun connectBroadcastsAndNoReaderFails() {
        start(true)
        // The broadcast is checked after Host.idle(), not straight after Connect.
        api.Connect("client")
        Host.idle()
        assertEquals(listOf("status_ReaderConnected"), broadcasts)
        assertTrue(api.connect())
        // Deinitialized here so that start(false) initializes the API anew, without a reader.
        api.deInit()

        start(false)
        broadcasts.clear()
        try {
            api.connect()
            // This AssertionError is not an OperationFailureException, so the catch below does not
            // swallow it.
            throw AssertionError("connected without a reader")
        } catch (e: OperationFailureException) {
        }
        Host.idle()
        // distinct() allows the failure to be broadcast more than once.
        assertEquals(listOf("status_ReaderConnectFail"), broadcasts.distinct())
        // commands without a reader report their failure
        api.Write("setantennaconfiguration .p 270 .lx 2 .ta 0")
        // Without a reader each command still gets an answer, with Status:ERROR.
        assertEquals("Command: setantennaconfiguration,Status:ERROR", read())
        api.Write("setqueryparams .queryselect 2 .querysession 1 .querytarget 1")
        assertEquals("Command: setqueryparams,Status:ERROR", read())
    }

    @Test
    fun antennaAndQueryCommandsChangeTheReadersMode() {
        // With two antennas, the antenna command below sets both, and transmitPower becomes
        // [270,270].
        tags.writeText("/cloud/status {\"numAntennasSupported\":2}\n")
        val r = start(true)!!
        api.connect()
        api.Write("setantennaconfiguration .p 270 .lx 2 .ta 0")
        assertEquals("Command: setantennaconfiguration,Status:OK", read())
        api.Write("setqueryparams .queryselect 2 .querysession 1 .j 1")
        assertEquals("Command: setqueryparams,Status:OK", read())
        val mode = rest(r, "GET", "/cloud/mode")
        assertEquals("[270,270]", mode.get("transmitPower").toString())
        val queries = (0..1).map { mode.getJSONArray("query").getJSONObject(it) }
        // The first query gets session S1 and target B, and both queries get sel ~SL.
        assertEquals(listOf("S1", "B", "~SL", "~SL"), listOf(queries[0].getString("session"), queries[0].getString("target")) + queries.map { it.getString("sel") })
    }

    @Test
    fun regionReachesTheReaderAndResetsStayUnsupported() {
        val r = start(true)!!
        api.connect()
        // Channels are given by their number in the region's list: 2 and 4 come out as 903250 and
        // 904250, and 3 below comes out as 903750.
        assertEquals(RFIDManagerAPI.SUCCESS, api.configureActiveRegionAndFrequencies("United States", true, arrayOf("2", "4")))
        val region = rest(r, "GET", "/cloud/region")
        assertEquals("US", region.getString("country"))
        assertEquals("[903250,904250]", region.getJSONArray("channelData").toString())
        // A channel that is not a number fails the whole call.
        assertEquals(RFIDManagerAPI.ERROR, api.configureActiveRegionAndFrequencies("United States", true, arrayOf("2", "x")))
        // one channel alone: the reader uses that channel without hopping
        assertEquals(RFIDManagerAPI.SUCCESS, api.configureActiveRegionAndFrequencies("United States", true, arrayOf("3")))
        assertEquals("[903750]", rest(r, "GET", "/cloud/region").getJSONArray("channelData").toString())

        // ProtocolZIOTC answers reset and factory defaults as unsupported.
        assertEquals(RFIDManagerAPI.EXCEPTION, api.ResetReader())
        assertEquals(RFIDManagerAPI.EXCEPTION, api.ResetReaderToFactoryDefaults())
    }

    @Test
    fun firmwareUpdateFetchesTheFile() {
        val r = start(true)!!
        api.connect()
        val firmware = File.createTempFile("firmware", ".bin").apply { writeText("2.5\nimage\n") }
        try {
            api.doFirmwareUpdate(firmware.path, false, false)
            // Status 0 marks success. The reader then reports the file's first line, 2.5, as its
            // application version.
            assertEquals("Command:updatefirmware,Status:0", read())
            assertEquals("2.5", rest(r, "GET", "/cloud/version").getString("readerApplication"))
            firmware.delete()
            api.doFirmwareUpdate(firmware.path, false, false)
            // With the file gone, the update answers with Status 1.
            assertEquals("Command:updatefirmware,Status:1", read())
        } finally {
            // Deletes the file again in case a check failed before the first delete.
            firmware.delete()
        }
    }
}
