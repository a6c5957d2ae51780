/*
 * While the parent Keyboard builds each key from XML, this picks out the Enter key and the
 * language-switch key and keeps the switch key's original width, icon and label. The two setters
 * later change those keys in place. They return early if the layout had no such key.
 */
package si.garleno.rfidkeyboard.common

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo
import si.garleno.rfidkeyboard.R

/**
 * A keyboard layout that remembers its Enter and language-switch keys, so the Enter key can follow the
 * editor's action and the language-switch key can be hidden.
 */
class LatinKeyboard(context: Context, xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId) {

    private var mEnterKey: Key? = null
    private var mLanguageSwitchKey: Key? = null

    // The language-switch key's width, icon and label, to give them back when it shows again.
    private var mSavedLanguageSwitchWidth = 0
    private var mSavedLanguageSwitchIcon: Drawable? = null
    private var mSavedLanguageSwitchLabel: CharSequence? = null

    override fun createKeyFromXml(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser): Key {
        val key = Key(res, parent, x, y, parser)
        // Code 10 is the newline character, which the Enter key sends. Only the first code of each
        // key is checked.
        if (key.codes[0] == 10) {
            mEnterKey = key
        } else if (key.codes[0] == LatinKeyboardView.KEYCODE_LANGUAGE_SWITCH) {
            mLanguageSwitchKey = key
            mSavedLanguageSwitchWidth = key.width
            mSavedLanguageSwitchIcon = key.icon
            mSavedLanguageSwitchLabel = key.label
        }
        return key
    }

    /**
     * Hides the language-switch key (no width, icon or label) when there is no other input method to switch to.
     */
    fun setLanguageSwitchKeyVisibility(visible: Boolean) {
        val key = mLanguageSwitchKey ?: return
        // Only this key's fields change; the other keys keep the x positions they were given at
        // load.
        key.width = if (visible) mSavedLanguageSwitchWidth else 0
        key.icon = if (visible) mSavedLanguageSwitchIcon else null
        key.label = if (visible) mSavedLanguageSwitchLabel else null
    }

    /**
     * Labels the Enter key from the editor's action.
     */
    fun setImeOptions(res: Resources, options: Int) {
        val key = mEnterKey ?: return
        // Preview, icon and label are all cleared first because each branch below sets only one of
        // them. Without this, a label from an earlier editor could stay next to a new icon.
        key.iconPreview = null
        key.icon = null
        key.label = null
        // IME_FLAG_NO_ENTER_ACTION stays in the mask, so an editor that sets that flag never
        // equals a plain action value and falls through to the return icon. For example,
        // IME_ACTION_GO with the flag gives the return icon, not Go.
        when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            EditorInfo.IME_ACTION_GO -> key.label = res.getText(R.string.label_go_key)
            EditorInfo.IME_ACTION_NEXT -> key.label = res.getText(R.string.label_next_key)
            EditorInfo.IME_ACTION_SEND -> key.label = res.getText(R.string.label_send_key)
            EditorInfo.IME_ACTION_SEARCH -> key.icon = res.getDrawable(R.drawable.outline_search_white_24, null)
            else -> key.icon = res.getDrawable(R.drawable.outline_keyboard_return_white_24, null)
        }
    }
}
