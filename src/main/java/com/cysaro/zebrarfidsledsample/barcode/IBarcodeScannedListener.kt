package com.cysaro.zebrarfidsledsample.barcode

/**
 * Callback for scanned barcodes; barcodeType arrives as a raw Int.
 */
interface IBarcodeScannedListener {
    /**
     * Called when a new barcode is scanned.
     * @param barcode String value for scanned barcode
     * @param barcodeType Int type of the scanned barcode
     */
    fun newBarcodeScanned(barcode: String?, barcodeType: Int)
}
