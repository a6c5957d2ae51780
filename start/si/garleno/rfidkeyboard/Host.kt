/*
 * Plays the system's part for the tests. It connects an EditText in an activity to an
 * RFIDSoftKeyboard service through an input connection, shows the keyboard window and lays out its
 * LatinKeyboardView at a width of 1080. Tests then tap keys by code and read the editor's text and
 * key events. The companion writes preferences before construction and runs the main looper while
 * background threads work.
 */
package si.garleno.rfidkeyboard

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.inputmethodservice.Keyboard
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import si.garleno.rfidkeyboard.common.LatinKeyboardView
import java.io.File

/**
 * The host's part (Android, here Robolectric): creates the keyboard service and an editor as the system
 * would, starts input on it, and taps keys on the keyboard view. No logic of the program lives here.
 */
class Host(inputType: Int = EditorInfo.TYPE_CLASS_TEXT, imeOptions: Int = 0, fullscreen: Boolean = false) {
    private val editorController = Robolectric.buildActivity(Activity::class.java).setup()
    val editorActivity: Activity = editorController.get()
    // An app's field: it takes a completion the keyboard commits as its text.
    val editor = object : EditText(editorActivity) {
        // Taking the completion as the whole text lets tests compare text() with the committed
        // word.
        override fun onCommitCompletion(completion: CompletionInfo) = setText(completion.text)
    }.also {
        it.inputType = inputType
        it.imeOptions = imeOptions
        editorActivity.setContentView(it)
        editorController.windowFocusChanged(true)
        it.requestFocus()
        // The listener reads keyEvents only when an event comes, after construction, so keyEvents
        // can be declared below; returning false leaves the event to the field.
        it.setOnKeyListener { _, code, event -> if (event.action == KeyEvent.ACTION_DOWN) keyEvents.add(code); false }
    }
    /** Key events the editor received (key downs). */
    val keyEvents = mutableListOf<Int>()
    /**
     * The landscape qualifier is set before the service is created, which makes the keyboard
     * fullscreen.
     */
    val keyboard: RFIDSoftKeyboard = (if (fullscreen) RuntimeEnvironment.setQualifiers("+land") else Unit).let { Robolectric.buildService(RFIDSoftKeyboard::class.java).create().get() }
    val view: LatinKeyboardView

    init {
        val editorInfo = EditorInfo()
        // Creating the connection fills editorInfo with the field's input type and IME options;
        // the package name is added after.
        val connection = editor.onCreateInputConnection(editorInfo)
        editorInfo.packageName = editorActivity.packageName
        val inputMethod = keyboard.onCreateInputMethodInterface() as InputMethod
        // What attachToken does once the window manager has placed the window: give it its token.
        keyboard.window.javaClass.getDeclaredMethod("setToken", android.os.IBinder::class.java)
            .apply { isAccessible = true }.invoke(keyboard.window, android.os.Binder())
        inputMethod.startInput(connection, editorInfo)
        keyboard.showWindow(true)
        // A landscape screen makes the keyboard fullscreen; the app then starts input on its field again.
        if (fullscreen) inputMethod.restartInput(connection, editorInfo)
        view = find(keyboard.window.window!!.decorView, LatinKeyboardView::class.java)!!
        // The width is fixed at 1080 and the height is left to the view, so key positions are
        // known when tap() runs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        idle()
    }

    /**
     * Matches the first code of each key, and throws if no key has it.
     */
    fun key(code: Int): Keyboard.Key = view.keyboard.keys.first { it.codes[0] == code }

    /** A finger down and up on the key with this code (or on the key labelled with this character). */
    fun tap(code: Int) {
        val k = key(code)
        // Key coordinates do not include the view's padding, so it is added to reach the key's
        // centre.
        val x = (k.x + k.width / 2 + view.paddingLeft).toFloat()
        val y = (k.y + k.height / 2 + view.paddingTop).toFloat()
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 10 ms after the down at the same point, which makes a short press and not a
        // long one.
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Each character is tapped by its code, so the code must be the first code of a key on the
     * keyboard shown.
     */
    fun type(text: String) = text.forEach { tap(it.code) }

    fun text(): String = editor.text.toString()

    companion object {
        fun <T> find(view: View, type: Class<T>): T? {
            // The search is depth-first: the view itself, then each child in order, and the first
            // match is returned.
            if (type.isInstance(view)) return type.cast(view)
            if (view is android.view.ViewGroup) {
                for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            }
            return null
        }

        fun prefs(vararg values: Pair<String, Any>) {
            val editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SharedPreferencesItems.sharedPreferences, Context.MODE_PRIVATE).edit()
            for ((k, v) in values) {
                // Booleans are stored as booleans, and every other value is stored as its string.
                if (v is Boolean) editor.putBoolean(k, v) else editor.putString(k, v.toString())
            }
            // commit writes synchronously, so the values are already there when the next service
            // or activity is built.
            editor.commit()
        }

        /** Runs the main looper until the condition holds (at most ten seconds). */
        fun until(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            // On timeout it returns without failing, and the caller's next assertion reports the
            // failure.
            while (!condition() && System.currentTimeMillis() < end) idle(50)
        }

        /** Lets the main looper and background threads finish what they started. */
        fun idle(millis: Long = 300) {
            val end = System.currentTimeMillis() + millis
            do {
                ShadowLooper.idleMainLooper()
                // The sleep gives background threads time to post their work, which the next pass
                // runs.
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
            // One last pass runs whatever was posted during the final sleep.
            ShadowLooper.idleMainLooper()
        }

        fun png(view: View, file: File) {
            // The view must already be laid out with a nonzero size for the bitmap.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
