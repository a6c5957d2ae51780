/*
 * Keyboard view that lets the platform KeyboardView draw the keys and turns a long press on the
 * cancel key into the custom options code. All other long presses get the default handling.
 */
package si.garleno.rfidkeyboard.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.inputmethod.InputMethodSubtype

class LatinKeyboardView : KeyboardView  {
    companion object {
        /**
         * Negative custom key codes sent to the action listener; the long-press handler raises the
         * options code.
         */
        const val KEYCODE_OPTIONS = -100
        const val KEYCODE_LANGUAGE_SWITCH = -101
        const val KEYCODE_STATUS= -102
        const val KEYCODE_LOGO = -103
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    override fun onLongPress(key: Keyboard.Key): Boolean {
        // Long press on the cancel key opens the options
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
            // Returning true marks the long press as handled, so the default handling never runs.
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null)
            return true
        } else {
            return super.onLongPress(key)
        }
    }


    fun setSubtypeOnSpaceKey(subtype: InputMethodSubtype?) {
        val keyboard = getKeyboard() as LatinKeyboard
        // Redraws every key so the view shows the keyboard's current state.
        invalidateAllKeys()
    }

    override fun onDraw(canvas: Canvas) {
        // Exceptions from drawing are caught, so a rendering failure never crashes the input
        // method.
        try {
            super.onDraw(canvas)
            val p = Paint()
            p.textAlign = Paint.Align.CENTER
            p.textSize = 14 * 2f
            p.color = Color.LTGRAY
        } catch (exc: Exception) {
            // Rendering errors are ignored
        }
    }
}
