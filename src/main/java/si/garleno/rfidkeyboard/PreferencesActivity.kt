/*
 * Shows a settings screen for the scanner keyboard and keeps one private shared-preferences file
 * in step with it. onCreate first reads every stored value into the widgets, then attaches
 * listeners that write each change back as soon as it happens: text fields on every edit, switches
 * on every toggle, spinners on every selection. Turning on the RFID switch, or pressing the
 * power-values button, connects an RFIDReaderInterface that is created on first use.
 * setAvailablePowerLevels then refills the power spinner from the connected reader's capabilities.
 * The external-devices switch fills its spinner with reader names found by the Zebra Readers API.
 */
package si.garleno.rfidkeyboard

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cysaro.zebrarfidsledsample.rfid.IRFIDReaderListener
import com.zebra.rfid.api3.ENUM_TRANSPORT
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE
import com.zebra.rfid.api3.Readers
import com.zebra.rfid.api3.TagData
import si.garleno.rfidkeyboard.barcode.BarcodeScannerInterface
import si.garleno.rfidkeyboard.common.ScanConnectionEnum
import si.garleno.rfidkeyboard.databinding.ActivityPreferencesBinding
import si.garleno.rfidkeyboard.rfid.RFIDReaderInterface
import kotlin.system.exitProcess

/**
 * Implements IRFIDReaderListener so that it can be handed to RFIDReaderInterface as the listener,
 * but it ignores every callback it receives.
 */
class PreferencesActivity : AppCompatActivity(), IRFIDReaderListener {

    private lateinit var binding: ActivityPreferencesBinding

    /**
     * Created only when one of the two RFID handlers first needs it, and reused after that;
     * setAvailablePowerLevels reads its reader, so it must run only after this field has been set.
     */
    private lateinit var rfidInterface: RFIDReaderInterface
    private lateinit var scannerInterface: BarcodeScannerInterface

    /**
     * Set at the start of onCreate and used where the anonymous objects and runOnUiThread blocks
     * need the activity as a Context, so it has to be assigned before any adapter is built.
     */
    private lateinit var activity: Activity

    /**
     * Registered in a field initializer because a result launcher has to be registered before the
     * activity starts. The result only shows a toast; nothing retries the request or changes
     * behaviour when permission is refused.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {

            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show()
        } else {

            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (API
        // 31), so older devices skip this. Each one is requested only if it is still missing.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissionLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissionLauncher.launch(android.Manifest.permission.BLUETOOTH_SCAN)
            }
        }

        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.settingsRoot)

        val sharedPreferences =
            this.getSharedPreferences("GARLENO_Keyboard_shared_preferences", Context.MODE_PRIVATE)
        val mc3300Enabled = sharedPreferences.getBoolean("MC3300_Enabled", false)
        // Declared var because the power spinner's listener overwrites it, so a later connect
        // preselects the level picked most recently rather than the one read at startup.
        var mc3300PowerLevel = sharedPreferences.getString("MC3300_Power_Level", "0")
        val webApiAddress = sharedPreferences.getString("Web_Api_Address", "")
        val tagTranslateEnabled = sharedPreferences.getBoolean("Tag_Translate_Enabled", false)
        val externalDevicesEnabled =
            sharedPreferences.getBoolean("External_Devices_Enabled", false)
        val selectedExternalDevice =
            sharedPreferences.getString("Selected_External_Devices", "")

        val useSledScanner = sharedPreferences.getBoolean("use_sled_scanner", false)
        val rfidPrefix = sharedPreferences.getString("rfid_prefix", "")
        val rfidPostfix = sharedPreferences.getString("rfid_postfix", "")
        val barcodePrefix = sharedPreferences.getString("barcode_prefix", "")
        val barcodePostfix = sharedPreferences.getString("barcode_postfix", "")

        binding.settingsRfidEnabled.isChecked = mc3300Enabled

        binding.settingsUseSledScannerEnabled.isChecked = useSledScanner

        // The fields are filled before their watchers are attached, so loading the stored text
        // does not write it straight back.
        binding.settingsRfidPrefixEdittext.setText(rfidPrefix)
        binding.settingsRfidPostfixEdittext.setText(rfidPostfix)
        binding.settingsBarcodePrefixEdittext.setText(barcodePrefix)
        binding.settingsBarcodePostfixEdittext.setText(barcodePostfix)

        // This watcher and the three that follow it store the whole field text after every single
        // edit, each under its own key.
        binding.settingsRfidPrefixEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editor = sharedPreferences.edit()
                editor.putString("rfid_prefix", s.toString())
                editor.apply()
            }
        })

        binding.settingsRfidPostfixEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editor = sharedPreferences.edit()
                editor.putString("rfid_postfix", s.toString())
                editor.apply()
            }
        })

        binding.settingsBarcodePrefixEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editor = sharedPreferences.edit()
                editor.putString("barcode_prefix", s.toString())
                editor.apply()
            }
        })

        binding.settingsBarcodePostfixEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editor = sharedPreferences.edit()
                editor.putString("barcode_postfix", s.toString())
                editor.apply()
            }
        })

        // The power-level container is enabled only while the RFID switch is on, both here at load
        // and later in the switch's listener.
        binding.settingsRfidPowerLevelContainer.isEnabled = binding.settingsRfidEnabled.isChecked

        // Until a reader is connected, the spinner offers only the stored level as its one entry;
        // for example "270" gives the list ["270"]. A stored value that is not an integer leaves
        // the spinner without an adapter.
        if (isInteger(mc3300PowerLevel)) {

            val levelsAdapter = ArrayAdapter(
                activity, android.R.layout.simple_spinner_item, listOf(mc3300PowerLevel)
            )
            binding.settingsRfidPowerLevel.adapter = levelsAdapter
        }

        // Attached after isChecked was restored, so restoring the saved state does not start a
        // connection.
        binding.settingsRfidEnabled.setOnCheckedChangeListener { _, isChecked ->

            binding.settingsRfidPowerLevelContainer.isEnabled = isChecked

            val editor = sharedPreferences.edit()
            editor.putBoolean("MC3300_Enabled", isChecked)
            editor.apply()

            // Only switching on does anything further; switching off just saves the flag and
            // disables the container.
            if (isChecked) {

                try {

                    binding.progressBar.visibility = View.VISIBLE

                    if (!::rfidInterface.isInitialized) {

                        rfidInterface = RFIDReaderInterface(this)
                    }

                    // This path always uses TerminalScan, while the power-values button below
                    // picks SledScan when external devices are enabled.
                    val rfidConnected = rfidInterface.connect(
                        this.applicationContext, ScanConnectionEnum.TerminalScan, false
                    )

                    if (rfidConnected) {

                        // The stored level is passed only if it is an integer string, which
                        // setAvailablePowerLevels needs before it can call toInt().
                        setAvailablePowerLevels(if (isInteger(mc3300PowerLevel)) mc3300PowerLevel else null)
                    }
                } finally {

                    // Runs even when connect throws, so the progress bar is hidden before the
                    // exception leaves the listener.
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.settingsUseSledScannerEnabled.setOnCheckedChangeListener { _, isChecked ->

            val editor = sharedPreferences.edit()
            editor.putBoolean("use_sled_scanner", isChecked)
            editor.apply()
        }

        binding.settingsRfidPowerLevel.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Any?.toString() turns a null parent into the text "null", and that text is what
                // would be stored then.
                val selectedPower = parent?.getItemAtPosition(position).toString()
                // Updates the captured local so the later connect calls preselect this choice.
                mc3300PowerLevel = selectedPower

                val editor = sharedPreferences.edit()
                editor.putString("MC3300_Power_Level", selectedPower)
                editor.apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // As with the RFID switch, the state is restored before the listener is attached, so the
        // restore is not saved again.
        binding.settingsTrackisTagTranslation.isChecked = tagTranslateEnabled
        binding.settingsTrackisTagTranslation.setOnCheckedChangeListener { _, isChecked ->

            val editor = sharedPreferences.edit()
            editor.putBoolean("Tag_Translate_Enabled", isChecked)
            editor.apply()

        }

        binding.settingsTrackisWebApi.setText(webApiAddress)
        binding.settingsTrackisWebApi.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editor = sharedPreferences.edit()
                editor.putString("Web_Api_Address", s.toString())
                editor.apply()
            }
        })

        binding.settingsTrackisWebApiBtnPrefilll.setOnClickListener {

            // Setting the text fires the watcher above, so the default address is stored at once.
            binding.settingsTrackisWebApi.setText(getString(R.string.default_trackis_service_content))
        }

        binding.settingsRfidExternalDevicesEnabled.setOnCheckedChangeListener { _, isChecked ->

            binding.settingsRfidExternalDevices.isEnabled = isChecked

            val editor = sharedPreferences.edit()
            editor.putBoolean("External_Devices_Enabled", isChecked)
            editor.apply()
            if (isChecked) {

                // Queries readers over all transports; when any are found, the list is fetched
                // again inside runOnUiThread and shown by reader name.
                val readers = Readers(this, ENUM_TRANSPORT.ALL)
                var readerList = readers.GetAvailableRFIDReaderList()
                if (readerList.size > 0) {

                    activity.runOnUiThread {

                        readerList = Readers(this, ENUM_TRANSPORT.ALL).GetAvailableRFIDReaderList()

                        val externalsAdapter = ArrayAdapter(activity,
                            android.R.layout.simple_spinner_item,
                            readerList.map { readerDevice -> readerDevice.name }.toList())
                        binding.settingsRfidExternalDevices.adapter = externalsAdapter
                    }
                } else {

                    // When no readers are found, the spinner shows one placeholder entry. If that
                    // entry is selected, the listener below stores this text as the device name.
                    val noExtenalsList: MutableList<String> =
                        arrayListOf("No external devices found")
                    val externalsAdapter = ArrayAdapter(
                        activity, android.R.layout.simple_spinner_item, noExtenalsList.toList()
                    )
                    binding.settingsRfidExternalDevices.adapter = externalsAdapter
                }
            }
        }

        binding.settingsRfidExternalDevices.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {

                    val selectedDevice = parent?.getItemAtPosition(position).toString()
                    val editor = sharedPreferences.edit()
                    editor.putString("Selected_External_Devices", selectedDevice)
                    editor.apply()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // The checked-change listener is already attached here, so restoring true runs the
        // discovery branch above. Because runOnUiThread runs at once when called on the UI thread,
        // the adapter assigned a few lines below then replaces whatever list discovery set.
        binding.settingsRfidExternalDevicesEnabled.isChecked = externalDevicesEnabled
        binding.settingsRfidExternalDevices.isEnabled = externalDevicesEnabled

        // The spinner shows only the stored device name until discovery runs again.
        val externalsAdapter = ArrayAdapter(
            activity, android.R.layout.simple_spinner_item, listOf(selectedExternalDevice)
        )
        binding.settingsRfidExternalDevices.adapter = externalsAdapter

        // All four buttons open the same picker, each one aimed at its own text field.
        binding.settingsRfidPrefixSpecialChar.setOnClickListener {
            showAdapterDialog(this, binding.settingsRfidPrefixEdittext)
        }
        binding.settingsRfidPostfixSpecialChar.setOnClickListener {
            showAdapterDialog(this, binding.settingsRfidPostfixEdittext)
        }
        binding.settingsBarcodePrefixSpecialChar.setOnClickListener {
            showAdapterDialog(this, binding.settingsBarcodePrefixEdittext)
        }
        binding.settingsBarcodePostfixSpecialChar.setOnClickListener {
            showAdapterDialog(this, binding.settingsBarcodePostfixEdittext)
        }

        // Does nothing unless the RFID switch is on. The connection type follows the
        // external-devices switch: SledScan when it is on, TerminalScan when it is off.
        binding.settingsRfidGetPowerValues.setOnClickListener {

            if (binding.settingsRfidEnabled.isChecked) {

                try {

                    binding.progressBar.visibility = View.VISIBLE

                    if (!::rfidInterface.isInitialized) {

                        rfidInterface = RFIDReaderInterface(this)
                    }

                    val rfidConnected = rfidInterface.connect(
                        this.applicationContext,
                        if (binding.settingsRfidExternalDevicesEnabled.isChecked) {

                            ScanConnectionEnum.SledScan
                        } else {

                            ScanConnectionEnum.TerminalScan
                        },
                        false
                    )

                    if (rfidConnected) {

                        setAvailablePowerLevels(if (isInteger(mc3300PowerLevel)) mc3300PowerLevel else null)
                    }

                    // Opens the spinner's dropdown so the user can pick straight from the
                    // refreshed list of levels.
                    binding.settingsRfidPowerLevel.performClick()

                } finally {

                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * savedPowerLevel must be null or an integer string, because toInt() throws otherwise. This is
     * why both callers check isInteger first. The levels come from the reader the caller has just
     * connected, through the connection it chose.
     */
    private fun setAvailablePowerLevels(savedPowerLevel: String?) {

        // Posted to the UI thread because it replaces the spinner's adapter and selection.
        activity.runOnUiThread {

            val reader = rfidInterface.reader
            if (reader != null) {

                // When the reader reports no levels, or null, the spinner keeps whichever adapter
                // it had before.
                val availablePowerLevels = reader.ReaderCapabilities.transmitPowerLevelValues

                if (availablePowerLevels != null && availablePowerLevels.isNotEmpty()) {

                    val levelsAdapter = ArrayAdapter(
                        activity, android.R.layout.simple_spinner_item, availablePowerLevels.toList()
                    )
                    binding.settingsRfidPowerLevel.adapter = levelsAdapter

                    if (savedPowerLevel != null) {

                        // The stored string is converted to an int to look it up. If the reader
                        // offers 100, 200 and 300 and "200" is stored, indexOf(200) is 1, so the
                        // second entry is selected.
                        binding.settingsRfidPowerLevel.setSelection(
                            availablePowerLevels.indexOf(savedPowerLevel.toInt())
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches an optional minus sign followed by one or more digits across the whole string, so
     * "-5" passes while "", "5.0" and null all fail; the == true makes null give false.
     */
    private fun isInteger(str: String?): Boolean {
        return str?.matches("^-?\\d+$".toRegex()) == true
    }

    /**
     * This finishes the activity. The following onDestroy then ends the process.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The three reader callbacks are empty, so tags, trigger presses and messages that arrive
     * while this activity is the listener are dropped.
     */
    override fun newTagRead(tags: Array<TagData>) {
    }

    override fun handleTriggerPress(triggerEvent: HANDHELD_TRIGGER_EVENT_TYPE) {
    }

    override fun rfidMessage(message: String?) {
    }

    /**
     * Appends the chosen key as a braced token at the end of the field, not at the cursor, so
     * picking TAB adds "{TAB}". Because the text changes, the field's watcher stores the new value
     * at once.
     */
    private fun showAdapterDialog(context: Context, view: EditText) {
        val items = arrayOf("ENTER", "TAB")
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)

        AlertDialog.Builder(context)
            .setTitle("Choose special character")
            .setAdapter(adapter) { _, which ->
                val selectedItem = items[which]
                view.text.append("{$selectedItem}")
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the screen ends the whole process with status 0, after its stop has written the
        // preferences, so no field here outlives one visit to this screen.
        exitProcess(0)
    }
}
