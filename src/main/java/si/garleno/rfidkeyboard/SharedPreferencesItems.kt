/*
 * Constant names for the keyboard's shared preferences: one file name plus the keys stored inside
 * it.
 */
package si.garleno.rfidkeyboard

class SharedPreferencesItems {
    /**
     * Being a named companion, these constants are reachable as SharedPreferencesItems.x or
     * SharedPreferencesItems.Items.x.
     */
    companion object Items {
        // preferences file name
        const val sharedPreferences = "GARLENO_Keyboard_shared_preferences"

        // preference keys
        const val sharedPreferencesMC3300Enabled = "MC3300_Enabled"
        /**
         * The string values are what gets persisted, so changing one leaves settings saved under
         * the old key unreadable.
         */
        const val sharedPreferencesUseSledScanner = "use_sled_scanner"
        const val sharedPreferencesSelectedExternalDevice = "Selected_External_Devices"
        const val sharedPreferencesExternalDevicesEnabled = "External_Devices_Enabled"
        const val sharedPreferencesMC3300PowerLevel = "MC3300_Power_Level"
        const val sharedPreferencesTagTranslateEnabled = "Tag_Translate_Enabled"
        const val sharedPreferencesWebApiAddress = "Web_Api_Address"
        /**
         * Prefix and postfix keys come in matching pairs, one pair for barcode input and one for
         * RFID input.
         */
        const val sharedPreferencesBarcodePrefix = "barcode_prefix"
        const val sharedPreferencesBarcodePostfix = "barcode_postfix"
        const val sharedPreferencesRFIDPrefix = "rfid_prefix"
        const val sharedPreferencesRFIDPostfix = "rfid_postfix"
    }
}
