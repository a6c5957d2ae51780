/*
 * Tests the keyboard with a SledScanner attached or detached. A scan is typed with the barcode
 * prefix and postfix, and a missing scanner or one that refuses the session is reported by toast.
 */
package si.garleno.rfidkeyboard

import android.text.InputType
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.SledScanner

@RunWith(RobolectricTestRunner::class)
class SledScannerTest {
    @Before
    fun sledScannerEnabled() {
        // Android gives each keyboard service a new process; Robolectric keeps the companion's scanner interface.
        RFIDSoftKeyboard::class.java.getDeclaredField("scannerInterface").apply { isAccessible = true }.set(null, null)
        Host.prefs("MC3300_Enabled" to true, "use_sled_scanner" to true, "barcode_prefix" to "B:", "barcode_postfix" to ";")
    }

    @Test
    fun barcodeScannedOnTheSledIsTypedWithPrefixPostfixAndKeyEvents() {
        val scanner = SledScanner.attach(3, true)
        val host = Host(InputType.TYPE_CLASS_TEXT)
        // the scan is lost until the keyboard has opened its session
        Host.until { scanner.scan("12\t34\n", 8) }
        Host.until { host.keyEvents.size == 2 }
        assertEquals("B:1234;", host.text())
        // The tab and newline in the scan arrive as key events, in their order, and not as text,
        // so only the digits stay between the prefix and postfix.
        assertEquals(listOf(KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_ENTER), host.keyEvents)
        assertTrue(shadowOf(host.keyboard.soundPool).wasResourcePlayed(R.raw.accept))
    }

    @Test
    fun noScannerAvailable() {
        SledScanner.detach()
        Host()
        Host.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No available scanner", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scannerRefusingTheSessionIsReportedAndTheReaderIsStillTried() {
        SledScanner.attach(3, false)
        Host()
        // A refused session does not stop the start: the reader is tried next and fails as well,
        // which gives two toasts.
        Host.until { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.showedToast("Scanner connection ERROR!"))
        assertTrue(ShadowToast.showedToast("RFID Reader connection ERROR!"))
    }
}
