/*
 * Checks that PreferencesActivity shows the saved values and writes each text field and checkbox
 * back to the shared preferences at once. It also checks that a dialog appends special key tokens,
 * that a button fills the web API address, that back finishes the screen, and that a permission
 * answer reaches the screen. Values are written with Host.prefs before the activity is built,
 * because the screen reads them when it is set up.
 */
package si.garleno.rfidkeyboard

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsShowAndSaveEachPreference() {
        Host.prefs("rfid_prefix" to "R", "Tag_Translate_Enabled" to true, "use_sled_scanner" to true)
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("GARLENO_Keyboard_shared_preferences", Context.MODE_PRIVATE)
        val prefix = activity.findViewById<EditText>(R.id.settings_rfid_prefix_edittext)!!
        assertEquals("R", prefix.text.toString())
        assertTrue(activity.findViewById<CheckBox>(R.id.settings_trackis_tag_translation)!!.isChecked)

        val fields = mapOf(R.id.settings_rfid_postfix_edittext to "rfid_postfix",
            R.id.settings_barcode_prefix_edittext to "barcode_prefix", R.id.settings_barcode_postfix_edittext to "barcode_postfix")
        // Each field gets its own key name as text, so a value saved under the wrong key fails the
        // check for that key.
        for ((id, key) in fields) {
            activity.findViewById<EditText>(id)!!.setText(key)
            assertEquals(key, prefs.getString(key, null))
        }
        val boxes = mapOf(R.id.settings_trackis_tag_translation to "Tag_Translate_Enabled",
            R.id.settings_use_sled_scanner_enabled to "use_sled_scanner", R.id.settings_rfid_enabled to "MC3300_Enabled")
        for ((id, key) in boxes) {
            val box = activity.findViewById<CheckBox>(id)!!
            box.performClick()
            // The default passed is the opposite of the box's state, so the check fails if nothing
            // was saved.
            assertEquals(box.isChecked, prefs.getBoolean(key, !box.isChecked))
        }

        activity.findViewById<View>(R.id.settings_rfid_prefix_special_char)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals("R{ENTER}", prefs.getString("rfid_prefix", null))
        activity.findViewById<View>(R.id.settings_barcode_postfix_special_char)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals("barcode_postfix{TAB}", prefs.getString("barcode_postfix", null))

        activity.findViewById<View>(R.id.settings_trackis_web_api_btn_prefilll)!!.performClick()
        assertEquals(activity.getString(R.string.default_trackis_service_content), prefs.getString("Web_Api_Address", null))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionAnswerReachesTheScreenThatItsDialogPaused() {
        val screen = Robolectric.buildActivity(PreferencesActivity::class.java).setup()
        // Setting up the screen makes it ask for a permission; the request's code and permissions
        // are replayed as the system's answer.
        val request = shadowOf(screen.get()).lastRequestedPermission
        // The answer arrives while the screen is paused, as the permission dialog would leave it,
        // and the toast is checked after it resumes.
        screen.pause()
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        screen.resume()
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast())
    }
}
