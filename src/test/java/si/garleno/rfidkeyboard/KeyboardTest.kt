/*
 * Drives the keyboard service through Host the way a user and an app would. It taps keys, swipes,
 * starts input on different field types and IME options, feeds completions and sends a barcode
 * broadcast. It then checks the editor's text, the key events the editor received, key labels,
 * toasts and sounds. Each test builds its own Host, and preferences written with Host.prefs before
 * that construction decide how the service starts.
 */
package si.garleno.rfidkeyboard

import android.content.Intent
import android.inputmethodservice.Keyboard
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import si.garleno.rfidkeyboard.common.CandidateView

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    @Test
    fun typesLettersShiftCapsLockSymbolsDeleteEnterAndSpace() {
        val host = Host(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE)
        val shift = Keyboard.KEYCODE_SHIFT
        host.type("hi")
        host.tap(shift); host.type("a")
        // Pausing before this shift tap keeps it apart from the previous one, so it is not taken
        // as the second tap of a double tap.
        Thread.sleep(900); host.tap(shift); host.type("b")
        Thread.sleep(900); host.tap(shift); host.tap(shift)   // double tap: caps lock
        host.type("cd")
        host.tap(shift); host.type("e")                         // caps lock stays on a single tap
        host.tap(shift); host.tap(shift); host.type("f")        // double tap again: off
        // By the expected text, this delete removes the f and the left swipe then removes the E,
        // so nothing of e or f is left before the space.
        host.tap(Keyboard.KEYCODE_DELETE)
        host.keyboard.swipeLeft(); Host.idle()
        host.type(" \n")
        // The first mode-change tap switches to symbols, where shift gives the shifted symbol
        // keys; shift is tapped back, and a second mode change returns to letters for the z.
        host.tap(Keyboard.KEYCODE_MODE_CHANGE)
        host.type("1@")
        host.tap(Keyboard.KEYCODE_SHIFT)      // shifted symbols
        host.type("~{")
        host.tap(Keyboard.KEYCODE_SHIFT)
        host.tap(Keyboard.KEYCODE_MODE_CHANGE)
        host.type("z")
        assertEquals("hiAbCD \n1@~{z", host.text())
    }

    @Test
    fun closeLanguageSwitchAndLongPressDoNotType() {
        val host = Host()
        host.type("x")
        // no other input method here: the language-switch key is hidden
        assertEquals(0, host.key(-101).width)
        // Calling onKey with the hidden key's code checks that the key types nothing even when it
        // is reached without a touch.
        host.keyboard.onKey(-101, intArrayOf(-101))
        // a long press on close sends the options code without key codes
        host.view.javaClass.getDeclaredMethod("onLongPress", Keyboard.Key::class.java)
            .apply { isAccessible = true }.invoke(host.view, host.key(Keyboard.KEYCODE_CANCEL))
        host.tap(Keyboard.KEYCODE_CANCEL)
        host.keyboard.swipeDown()
        assertEquals("x", host.text())
    }

    @Test
    fun numberPhoneAndDateFieldsOpenOnSymbolsAndEnterFollowsImeOptions() {
        for (type in listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME)) {
            val host = Host(type)
            host.tap('1'.code)
            assertEquals("1", host.text())
            // No key with the code of q means the symbols keyboard, not the letters, is shown.
            assertTrue(host.view.keyboard.keys.none { it.codes[0] == 'q'.code })
        }
        val res = RuntimeEnvironment.getApplication().resources
        // Code 10 is the newline character, the enter key, whose label follows the field's IME
        // action.
        assertEquals(res.getString(R.string.label_go_key), Host(imeOptions = EditorInfo.IME_ACTION_GO).key(10).label)
        assertEquals(res.getString(R.string.label_next_key), Host(imeOptions = EditorInfo.IME_ACTION_NEXT).key(10).label)
        assertEquals(res.getString(R.string.label_send_key), Host(imeOptions = EditorInfo.IME_ACTION_SEND).key(10).label)
        // The search action puts an icon on the enter key instead of a label.
        val search = Host(imeOptions = EditorInfo.IME_ACTION_SEARCH).key(10)
        assertEquals(null, search.label)
        assertTrue(search.icon != null)
    }

    @Test
    fun completionsOfAFullscreenAutoCompleteFieldShowAndATapCommitsOne() {
        val host = Host(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, fullscreen = true)
        host.keyboard.onDisplayCompletions(arrayOf(CompletionInfo(1, 0, "apple"), CompletionInfo(2, 1, "banana")))
        val strip = Host.find(host.keyboard.window.window!!.decorView, CandidateView::class.java)!!
        // The strip is measured, laid out at the width Host uses and drawn, so it knows where its
        // words sit; a touch up near the left edge then lands on the first word, apple.
        strip.measure(0, 0); strip.layout(0, 0, 1080, strip.measuredHeight)
        strip.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, strip.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)))
        val t = android.os.SystemClock.uptimeMillis()
        strip.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        Host.idle()
        assertEquals("apple", host.text())
    }

    @Test
    fun statusKeyTellsThatRfidIsDisabled() {
        Host.prefs("MC3300_Enabled" to false)
        val host = Host()
        // A new input reads the settings again, after the window has shown.
        host.keyboard.onStartInputView(host.keyboard.currentInputEditorInfo, false)
        val disabled = RuntimeEnvironment.getApplication().getString(R.string.rfid_disabled_in_settings)
        // The label changes only after the main looper runs, so the test polls before it asserts.
        Host.until { host.key(-102).label == disabled }
        assertEquals(disabled, host.key(-102).label)
    }

    @Test
    fun dataWedgeBarcodeIsTypedWithPrefixPostfixAndKeyTokens() {
        // as on Android 14: a receiver registered for another app's broadcast must say it is exported
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        Host.prefs("MC3300_Enabled" to true, "use_sled_scanner" to false,
            "barcode_prefix" to "<", "barcode_postfix" to ">{TAB}")
        val host = Host(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // With RFID enabled but no reader saved, the connection fails and a toast says so; waiting
        // for that toast lets the service finish starting before the broadcast is sent.
        Host.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("RFID Reader connection ERROR!", ShadowToast.getTextOfLatestToast())
        val app = RuntimeEnvironment.getApplication()
        // The broadcast carries the scan as its data string; the prefix and postfix are typed
        // around it, and the {TAB} token in the postfix arrives as a tab key event, not as text.
        app.sendBroadcast(Intent("si.garleno.action.RECVR").putExtra("com.symbol.datawedge.data_string", "4006381333931"))
        Host.until { host.keyEvents.isNotEmpty() }
        assertEquals("<4006381333931>", host.text())
        assertEquals(listOf(KeyEvent.KEYCODE_TAB), host.keyEvents)
        // The accept sound marks a scan that was typed.
        assertTrue(shadowOf(host.keyboard.soundPool).wasResourcePlayed(R.raw.accept))
        System.clearProperty("robolectric.validateReceiverExportFlags")
    }
}
