package si.garleno.rfidkeyboard

/**
 * Process barcode input
 */
suspend fun commitScannedText(keyboard: RFIDSoftKeyboard, text: String) {
    // replace special chars in barcode data to system key names
    val output = text.replace("\n", "{ENTER}").replace("\t", "{TAB}")
    // Example: "A\tB\n" becomes "A{TAB}B{ENTER}" before being committed.
    val inputConnection = keyboard.currentInputConnection

    // send text to system
    keyboard.commitTextWithKeyEvents(inputConnection, output)
}
