package si.garleno.rfidkeyboard

import com.zebra.rfid.api3.ENUM_TRIGGER_MODE

/*
 * Switch the reader trigger to barcode mode
 *
 */
suspend fun RFIDSoftKeyboard.switchToBarcodeMode() {
    // A missing reader or Config gives the same "RFID not available" message and never changes the
    // mode.
    if (RFIDSoftKeyboard.rfidInterface?.reader != null) {
        if (RFIDSoftKeyboard.rfidInterface?.reader!!.Config != null) {
            // first set to RFID mode
            RFIDSoftKeyboard.rfidInterface?.reader!!.Config?.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, false)
            // then set to barcode mode
            RFIDSoftKeyboard.rfidInterface?.reader!!.Config?.setTriggerMode(ENUM_TRIGGER_MODE.BARCODE_MODE, true)

            // Reported only after both setTriggerMode calls have been issued.
            rfidMessage("BARCODE MODE")
        } else {
            rfidMessage("RFID not available! (Charging ?)")
        }
    } else {
        rfidMessage("RFID not available! (Charging ?)")
    }
}
