/*
 * Runs the keyboard and the settings screen against a NetnsReader that listens at an address and
 * port, accepts the password it was built with and reports the tags listed in a temporary file.
 * Each test writes the tag file and the saved preferences, builds a Host or a PreferencesActivity,
 * and waits for the class-level RFIDSoftKeyboard.rfidInterface to connect. It then presses and
 * releases the reader's trigger. Because rfidInterface outlives a test, close() destroys and
 * clears it, then closes the reader and deletes the tag file.
 */
package si.garleno.rfidkeyboard

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.NetnsReader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val tags = File.createTempFile("tags", ".txt")
    private var device: NetnsReader? = null

    /**
     * The reader is kept so that close() can shut it even when a test fails before its end.
     */
    private fun reader(): NetnsReader = NetnsReader("secret", tags).also { device = it }

    @After
    fun close() {
        RFIDSoftKeyboard.rfidInterface?.onDestroy()
        RFIDSoftKeyboard.rfidInterface = null
        device?.close()
        tags.delete()
    }

    /**
     * The spinner's entries as text, in adapter order.
     */
    private fun items(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }

    @Test
    fun triggerReadTypesStrongestTagEachSession() {
        val r = reader()
        // E2000002 has the highest RSSI, -42 against -55 and -61, so the first session types it
        // between the saved prefix and postfix.
        tags.writeText("E2000001,-61,1\nE2000002,-42,1\nE2000003,-55,1\n")
        Host.prefs("MC3300_Enabled" to true, "rfid_prefix" to "<", "rfid_postfix" to ">",
            "RFID_Readers" to "${r.address}:${r.port}:secret")
        val host = Host()
        Host.until { RFIDSoftKeyboard.rfidInterface?.reader?.isConnected == true }
        Host.idle()
        assertEquals("RFID Ready", host.key(-102).label)
        // Each trigger session appends one tag. After the first session the file holds only
        // E2000003, so the second session adds <E2000003> to the text already typed.
        for (expected in listOf("<E2000002>", "<E2000002><E2000003>")) {
            r.trigger("press")
            // The pause between press and release gives the reader time to report its tags.
            Thread.sleep(1000)
            r.trigger("release")
            Host.until { host.text() == expected }
            tags.writeText("E2000003,-50,1\n")
            // a new input reconnects; the reader's events still arrive afterwards
            host.keyboard.onStartInputView(EditorInfo(), false)
            Thread.sleep(500)
            Host.until { RFIDSoftKeyboard.rfidInterface?.reader?.isConnected == true }
        }
    }

    @Test
    fun statusKeyTellsReaderStateAndMode() {
        val r = reader()
        Host.prefs("MC3300_Enabled" to true, "RFID_Readers" to "${r.address}:${r.port}:secret")
        val host = Host()
        val status = { host.key(-102).label.toString() }
        Host.until { RFIDSoftKeyboard.rfidInterface?.reader?.isConnected == true }
        Host.idle(500)
        // switchToBarcodeMode suspends, so runBlocking waits for it to return before the checks.
        runBlocking { host.keyboard.switchToBarcodeMode() }
        // the status key is drawn on the main thread: the text shows once its looper runs
        assertEquals("RFID Ready", status())
        Host.idle()
        assertEquals("BARCODE MODE", status())
        // a connected reader takes the trigger mode (a fixed reader has none to switch): no "not available"
        host.keyboard.onWindowShown()
        assertEquals("BARCODE MODE", status())
        // the reader is gone: a new input tries again and says so; there is no reader to switch then
        r.close()
        host.keyboard.onStartInputView(EditorInfo(), false)
        // Both the status label and the error toast must appear before the test goes on.
        val failed = { status() == "RFID not available! (Charging ?)" && ShadowToast.getTextOfLatestToast() != null }
        Host.until(failed)
        assertEquals("RFID Reader connection ERROR!", ShadowToast.getTextOfLatestToast())
        // With no reader connected, the switch leaves the status as it was.
        runBlocking { host.keyboard.switchToBarcodeMode() }
        assertEquals("RFID not available! (Charging ?)", status())
    }

    @Test
    fun settingsShowPowerLevelsAndReaders() {
        val r = reader()
        Host.prefs("MC3300_Power_Level" to "300", "RFID_Readers" to "${r.address}:${r.port}:secret")
        // setup() takes the activity through create, start and resume, so its views show the saved
        // values.
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("GARLENO_Keyboard_shared_preferences", Context.MODE_PRIVATE)
        // By the assertions that follow, clicking the RFID checkbox fills the power spinner with
        // the reader's two levels and selects the saved 300.
        activity.findViewById<CheckBox>(R.id.settings_rfid_enabled)!!.performClick()
        Host.idle()
        val power = activity.findViewById<Spinner>(R.id.settings_rfid_power_level)!!
        assertEquals(listOf("100", "300"), items(power))
        assertEquals("300", power.selectedItem.toString())
        // Picking a level saves it at once, as a string.
        power.setSelection(0); Host.idle()
        assertEquals("100", prefs.getString("MC3300_Power_Level", null))
        // listing the levels again keeps the level just picked
        activity.findViewById<View>(R.id.settings_rfid_get_power_values)!!.performClick(); Host.idle()
        assertEquals("100", power.selectedItem.toString())
        assertEquals("100", prefs.getString("MC3300_Power_Level", null))
        // the get-power-values button connects, fills the spinner and opens it
        val again = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val spinner = again.findViewById<Spinner>(R.id.settings_rfid_power_level)!!
        again.findViewById<View>(R.id.settings_rfid_get_power_values)!!.performClick()
        Host.idle()
        assertEquals(listOf("100", "300"), items(spinner))
        assertEquals("100", spinner.selectedItem.toString())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true)

        activity.findViewById<CheckBox>(R.id.settings_rfid_external_devices_enabled)!!.performClick()
        Host.idle()
        val external = activity.findViewById<Spinner>(R.id.settings_rfid_external_devices)!!
        // External devices are listed as address and port, without the password, and the listed
        // one is saved as the selection.
        assertEquals(listOf("${r.address}:${r.port}"), items(external))
        assertEquals("${r.address}:${r.port}", prefs.getString("Selected_External_Devices", null))
        // the keyboard applies the saved level: the reader gets it with the mode of the next inventory
        Host()
        Host.until { RFIDSoftKeyboard.rfidInterface?.reader?.isConnected == true }
        Thread.sleep(1000)
        r.trigger("press")
        // The reader records the last mode it was sent; the test waits until that mode holds the
        // mode-specific settings, then reads the power from them.
        Host.until { r.mode().contains("modeSpecificSettings") }
        assertTrue(r.mode(), r.mode().contains("\"transmitPower\":100"))
        r.trigger("release")
    }

    @Test
    fun wrongPasswordOrNoReaderGivesConnectionError() {
        val r = reader()
        // The saved password does not match the reader's, so the connection is refused.
        Host.prefs("MC3300_Enabled" to true, "RFID_Readers" to "${r.address}:${r.port}:wrong")
        val host = Host()
        Host.until { ShadowToast.getTextOfLatestToast() == "RFID Reader connection ERROR!" }
        assertEquals("RFID not available! (Charging ?)", host.key(-102).label)

        // With an empty reader list, the external devices spinner shows one placeholder entry
        // instead of addresses.
        Host.prefs("RFID_Readers" to "")
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.settings_rfid_enabled)!!.performClick()
        activity.findViewById<CheckBox>(R.id.settings_rfid_external_devices_enabled)!!.performClick()
        Host.idle()
        val external = activity.findViewById<Spinner>(R.id.settings_rfid_external_devices)!!
        assertEquals(listOf("No external devices found"), items(external))
    }
}
