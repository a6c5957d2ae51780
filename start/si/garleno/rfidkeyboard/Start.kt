/*
 * Runs the RFID keyboard once under Robolectric, driven only by system properties, then prints and
 * renders what results. All preferences are written before Host is constructed, so the keyboard
 * starts with them. These include the pairing server's and the reader's addresses when those
 * servers are requested. Input then arrives in a fixed order: tapped keys, the barcode broadcast,
 * the reader trigger, then the sled scan, with idle periods between steps. Finally the keyboard's
 * RFID interface is destroyed and the settings activity is built and drawn, while the reader stays
 * open until the very end.
 */
package si.garleno.rfidkeyboard

import android.content.Intent
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import si.garleno.rfidkeyboard.common.LatinKeyboardView
import si.garleno.trackis.PairingServer
import standin.NetnsReader
import standin.SledScanner
import java.io.File

/**
 * Starts the program in its host: `mvn test -Dtest=Start [-Dprefs=k=v,...] [-Dkeys=...] [-Dbarcode=...]
 * [-Dsled=...] [-Dtrackis=datafile] [-Dreader=tagfile[:password] [-Dtrigger=MILLIS]]`.
 * prefs are stored first (booleans as true/false); trackis starts the TrackIS pairing stand-in on that data file and
 * sets Web_Api_Address to it; keys are tapped on the keyboard ({SHIFT} {DEL} {ENTER} {MODE} {CLOSE} name the special
 * keys); barcode is sent as a DataWedge broadcast; sled attaches a sled scanner that scans it once the keyboard has its session;
 * reader starts the reader stand-in on that tag file in its own
 * network namespace and sets RFID_Readers to it; trigger presses its trigger for that long. It prints what the
 * editor holds, the status key and the last toast, and writes target/keyboard.png and target/settings.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Entries without '=' are dropped, and the split keeps everything after the first '=' as
        // the value, so "a=b=c" stores key "a" with "b=c". Only exact "true" or "false" become
        // Booleans: "a=true" stores true, but "a=True" stays the string "True".
        System.getProperty("prefs", "").split(',').filter { it.contains('=') }.forEach {
            val (k, v) = it.split('=', limit = 2)
            Host.prefs(k to (v.toBooleanStrictOrNull() ?: v))
        }
        // The server's address goes into Web_Api_Address here, before Host is built.
        val trackis = System.getProperty("trackis")?.let { PairingServer(0, File(it)) }
        trackis?.let { Host.prefs("Web_Api_Address" to it.address) }
        // "tags.txt:pw" gives password "pw", while plain "tags.txt" falls back to "secret". The
        // reader's address, port and password are then joined with ':' into RFID_Readers.
        val reader = System.getProperty("reader")?.split(':')?.let { NetnsReader(it.getOrElse(1) { "secret" }, File(it[0])) }
        reader?.let { Host.prefs("RFID_Readers" to "${it.address}:${it.port}:${it.password}") }
        // Only the presence of the sled property matters here; its value is the code scanned
        // further down.
        val sled = System.getProperty("sled")?.let { SledScanner.attach(1, true) }
        val host = Host(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE)
        Host.idle(1500)
        // "{ENTER}" taps 10, the line-feed character code, which the multi-line input type set on
        // the editor above accepts as a new line.
        val special = mapOf("{SHIFT}" to Keyboard.KEYCODE_SHIFT, "{DEL}" to Keyboard.KEYCODE_DELETE,
            "{ENTER}" to 10, "{MODE}" to Keyboard.KEYCODE_MODE_CHANGE, "{CLOSE}" to Keyboard.KEYCODE_CANCEL)
        // Each match is either an all-uppercase token in braces or one character. "ab{DEL}" taps
        // 97, 98, then KEYCODE_DELETE. An unknown token such as "{FOO}" is still matched whole, so
        // it taps only the code of '{' (123). '.' does not match line terminators, so newlines in
        // the property are skipped.
        Regex("\\{[A-Z]+}|.").findAll(System.getProperty("keys", "")).forEach {
            host.tap(special[it.value] ?: it.value[0].code)
        }
        System.getProperty("barcode")?.let {
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent("si.garleno.action.RECVR").putExtra("com.symbol.datawedge.data_string", it))
        }
        // A non-numeric trigger value throws NumberFormatException, and a trigger without a reader
        // property fails at reader!!. A null RFID interface or reader counts as not connected.
        // After the release, the run waits for the editor to receive text.
        System.getProperty("trigger")?.toLong()?.let { millis ->
            Host.until { RFIDSoftKeyboard.rfidInterface?.reader?.isConnected == true }
            Host.idle(1000)
            reader!!.trigger("press")
            Host.idle(millis)
            reader.trigger("release")
            Host.until { host.text().isNotEmpty() }
        }
        // The Boolean that scan returns is the condition handed to Host.until.
        System.getProperty("sled")?.let { code -> Host.until { sled!!.scan(code, 0) } }
        Host.idle(1500)
        trackis?.stop()
        println("Editor: [" + host.text() + "]")
        println("Key events sent to the editor: " + host.keyEvents)
        println("Status key: " + host.key(LatinKeyboardView.KEYCODE_STATUS).label)
        println("Last toast: " + ShadowToast.getTextOfLatestToast())
        Host.png(host.view, File("target/keyboard.png"))

        // The reader itself is closed only at the end, because the power-values click below still
        // needs it.
        RFIDSoftKeyboard.rfidInterface?.onDestroy()
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        // with a reader: the get-power-values button (RFID enabled) fills the power spinner with its levels
        reader?.let { settings.findViewById<android.view.View>(R.id.settings_rfid_get_power_values)!!.performClick(); Host.idle() }
        val root = settings.window.decorView
        // The decor view is measured and laid out at an exact 1080 by 2200 so the settings picture
        // always has that size rather than whatever size the unattached window would otherwise
        // have.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2200, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2200)
        Host.png(root, File("target/settings.png"))
        println("Wrote target/keyboard.png and target/settings.png")
        reader?.close()
    }
}
