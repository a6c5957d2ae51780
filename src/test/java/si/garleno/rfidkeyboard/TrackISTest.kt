/*
 * Tests tag translation with the RFID reader disabled. read() feeds trigger and tag events
 * straight to the keyboard through IRFIDReaderListener. The keyboard then asks a PairingServer,
 * which answers from a file of ID=value lines, for the paired value of the strongest tag. Each
 * test checks the typed text or the error toast.
 */
package si.garleno.rfidkeyboard

import com.cysaro.zebrarfidsledsample.rfid.IRFIDReaderListener
import com.google.gson.GsonBuilder
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE
import com.zebra.rfid.api3.TagData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import si.garleno.rfidkeyboard.supportclasses.DateSerializer
import si.garleno.trackis.PairingServer
import java.io.File
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TrackISTest {
    private val data = File.createTempFile("pairings", ".txt").apply { writeText("E200A1=Pallet 7\nE200B2=Box 12\n") }
    /**
     * read() saves the server's address as Web_Api_Address.
     */
    private val server = PairingServer(0, data)

    @After
    fun stop() { server.stop(); data.delete() }

    /** Starts the keyboard with these settings, reads the tags (ID to RSSI) between a trigger press and release. */
    private fun read(translate: Boolean, vararg tags: Pair<String, Int>): Host {
        Host.prefs("MC3300_Enabled" to false, "Tag_Translate_Enabled" to translate, "Web_Api_Address" to server.address,
            "rfid_prefix" to "[", "rfid_postfix" to "]")
        val host = Host()
        val disabled = RuntimeEnvironment.getApplication().getString(R.string.rfid_disabled_in_settings)
        Host.until { host.key(-102).label == disabled }   // the settings are read
        val reader: IRFIDReaderListener = host.keyboard
        reader.handleTriggerPress(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED)
        // Each pair becomes a TagData with that ID and peak RSSI.
        reader.newTagRead(tags.map { (id, rssi) -> TagData().apply { m_sTagID = id; m_PeakRSSI = rssi.toShort() } }.toTypedArray())
        reader.handleTriggerPress(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED)
        Host.until { host.text().isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        return host
    }

    @Test
    fun strongestTagIsTypedAsItsPairedValue() {
        // E200B2 at -41 beats both reads of E200A1, so its pairing, Box 12, is typed between the
        // brackets.
        assertEquals("[Box 12]", read(true, "E200A1" to -60, "E200B2" to -41, "E200A1" to -52).text())
    }

    @Test
    fun tagWithoutPairingToastsBlx1AndTypesNothing() {
        // The strongest tag, E200FF at -40, has no pairing, so an error toast is shown and E200A1
        // is not typed instead.
        val host = read(true, "E200FF" to -40, "E200A1" to -70)
        assertEquals("Error:" + host.keyboard.getString(R.string.BLX_1), ShadowToast.getTextOfLatestToast())
        assertEquals("", host.text())
    }

    @Test
    fun httpErrorOrServerDownToastsTheMessageAndTypesNothing() {
        val host = read(true, "" to -40)   // a request without rfid: the server answers 400
        assertEquals("Error:400", ShadowToast.getTextOfLatestToast())
        assertEquals("", host.text())
        ShadowToast.reset()
        server.stop()
        val down = read(true, "E200A1" to -40)
        // The port is cut from the end of the server address, after its last colon and without the
        // trailing slash.
        assertEquals("Error:Failed to connect to /127.0.0.1:" + server.address.substringAfterLast(':').trimEnd('/'),
            ShadowToast.getTextOfLatestToast())
        assertEquals("", down.text())
    }

    @Test
    fun dateSerializerAddsTheZoneOffsetToTheMilliseconds() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"))
        try {
            val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateSerializer()).create()
            // Date(0) plus the one-hour offset of 3600000 ms gives this value.
            assertEquals("\"/Date(3600000)/\"", gson.toJson(Date(0)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun translationOffTypesTheTagId() {
        val host = read(false, "E200A1" to -60, "E200B2" to -41)
        assertEquals("[E200B2]", host.text())
        // With translation off, the strongest ID itself is typed and no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
