/*
 * The scanner SDK handler is created on the first getAvailableScanners call, which also registers
 * this object as its delegate. Barcode events then reach dcssdkEventBarcode and go to the listener
 * as UTF-8 text with their type. connectToScanner needs that earlier call, because before it the
 * handler is null and connecting reports false. onDestroy ends the session that connectToScanner
 * recorded.
 */
package si.garleno.rfidkeyboard.barcode

import android.content.Context
import com.cysaro.zebrarfidsledsample.barcode.IBarcodeScannedListener
import com.zebra.scannercontrol.DCSSDKDefs
import com.zebra.scannercontrol.DCSScannerInfo
import com.zebra.scannercontrol.IDcsSdkApiDelegate
import com.zebra.scannercontrol.SDKHandler

/**
 * Finds the sled's barcode scanner, opens a session with it and hands each barcode to the listener.
 */
class BarcodeScannerInterface(val listener: IBarcodeScannedListener) : IDcsSdkApiDelegate {

    private var sdkHandler: SDKHandler? = null
    /**
     * This is set only after a session opens, so onDestroy knows which one to end; null means none
     * is open.
     */
    private var connectedScannerID: Int? = null

    fun getAvailableScanners(context: Context): List<DCSScannerInfo> {
        if (sdkHandler == null) {
            sdkHandler = SDKHandler(context)
            sdkHandler!!.dcssdkSetDelegate(this)
        }
        return sdkHandler!!.dcssdkGetAvailableScannersList()
    }

    fun connectToScanner(scannerID: Int): Boolean {
        val result = sdkHandler?.dcssdkEstablishCommunicationSession(scannerID)
        if (result != DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS) {
            return false
        }
        connectedScannerID = scannerID
        return true
    }

    override fun dcssdkEventBarcode(barcodeData: ByteArray, barcodeType: Int, fromScannerID: Int) {
        listener.newBarcodeScanned(String(barcodeData, Charsets.UTF_8), barcodeType)
    }

    fun onDestroy() {
        connectedScannerID?.let { sdkHandler?.dcssdkTerminateCommunicationSession(it) }
        connectedScannerID = null
    }
}
