/*
 * Shows a long toast reporting a scanner connection failure via the application context.
 */
package si.garleno.rfidkeyboard

import android.widget.Toast

/**
 * Show scanner connection error
 */
suspend fun RFIDSoftKeyboard.showScannerConnectionError() {
    Toast.makeText(
        applicationContext, "Scanner connection ERROR!",
        Toast.LENGTH_LONG
    ).show()
}
