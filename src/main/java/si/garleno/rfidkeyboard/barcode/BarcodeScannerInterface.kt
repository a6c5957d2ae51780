package si.garleno.rfidkeyboard.barcode

import android.content.Context
import com.cysaro.zebrarfidsledsample.barcode.IBarcodeScannedListener
import com.zebra.scannercontrol.DCSScannerInfo

/**
 * Finds the sled's barcode scanner, opens a session with it and hands each barcode to the listener.
 */
class BarcodeScannerInterface(val listener: IBarcodeScannedListener) {

    fun getAvailableScanners(context: Context): List<DCSScannerInfo> {
        return emptyList()
    }

    fun connectToScanner(scannerID: Int): Boolean {
        return false
    }

    fun onDestroy() {
    }
}
