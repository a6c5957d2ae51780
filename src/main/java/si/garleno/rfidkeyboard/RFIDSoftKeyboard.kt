/*
 * Turns the device into an input method that types on-screen keys, plus values read by a barcode
 * scanner or handheld RFID reader, into whichever text field has focus. The framework drives the
 * lifecycle: onCreate prepares the spell-checker session and sound, onInitializeInterface builds
 * the key layouts, onStartInput picks one by field type, and onStartInputView starts a worker
 * thread that reads the settings and connects the devices. Scanner and reader callbacks arrive on
 * other threads and hop to the main dispatcher before touching currentInputConnection or the
 * status key. RFID reads build up in the shared tagsInReadSession between trigger press and
 * release. On release the strongest tag, optionally translated through TrackISRepository, is typed
 * with its prefix and postfix, and key 0 of the current keyboard shows status text fed by
 * rfidMessage.
 */
package si.garleno.rfidkeyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.SoundPool
import android.os.IBinder
import android.text.InputType
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import android.widget.Toast

import com.cysaro.zebrarfidsledsample.barcode.IBarcodeScannedListener
import com.cysaro.zebrarfidsledsample.rfid.IRFIDReaderListener
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE
import com.zebra.rfid.api3.TagData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import si.garleno.rfidkeyboard.barcode.BarcodeScannerInterface
import si.garleno.rfidkeyboard.common.CandidateView
import si.garleno.rfidkeyboard.common.LatinKeyboard
import si.garleno.rfidkeyboard.common.LatinKeyboardView
import si.garleno.rfidkeyboard.common.ScanConnectionEnum
import si.garleno.rfidkeyboard.repository.TrackISRepository
import si.garleno.rfidkeyboard.rfid.RFIDReaderInterface
import si.garleno.rfidkeyboard.web.TrackISApi

import kotlin.system.exitProcess

/**
 * Acts as its own keyboard listener, spell-checker listener and barcode and RFID listener, so
 * every input path ends in this one class and shares its composing buffer and input connection.
 */
class RFIDSoftKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener
    , SpellCheckerSession.SpellCheckerSessionListener, IBarcodeScannedListener, IRFIDReaderListener {

    private var externalDevicesEnabled = false
    // Records that dataWedgeReceiver was registered, so dispose unregisters only a receiver that
    // registerReceivers actually added.
    private   var isDWRegistered = false
    private var mInputMethodManager: InputMethodManager? = null
    // Master switch from settings; when false, connectReader shows the disabled status and never
    // configures the scanner or reader.
    private var mc3300Enabled: Boolean = false
    // Selects SledScan over TerminalScan in connectReader and is also passed to the reader's
    // connect call in configureRFID.
    private var useExternalSledScanner: Boolean = false

    // Null until onCreateInputView runs, so most uses go through ?. or an explicit null check.
    private var mInputView: LatinKeyboardView? = null
    private var mCandidateView: CandidateView? = null
    private var mCompletions: Array<CompletionInfo>? = null
    
    // Text typed but not yet committed, shown as composing text in the editor and flushed by
    // commitTyped; it is emptied whenever input starts or finishes, or the selection moves away
    // from it.
    private val mComposing = StringBuilder()
    // When false, handleCharacter commits each character at once instead of gathering it here;
    // onStartInput leaves it false on every branch.
    private var mPredictionOn: Boolean = false
    // True only for auto-complete fields in fullscreen mode; the candidate strip then shows the
    // editor's completions and updateCandidates leaves it alone.
    private var mCompletionOn: Boolean = false
    // Width from maxWidth at the last rebuild, compared in onInitializeInterface to skip
    // rebuilding the layouts when the space did not change.
    private var mLastDisplayWidth: Int = 0
    // Toggled by a double tap on shift; while set, updateShiftKeyState and handleShift keep the
    // letter layout shifted.
    private var mCapsLock: Boolean = false
    // Time in ms of the last single shift press; it is reset to 0 after a double tap so a third
    // quick press does not toggle again.
    private var mLastShiftTime: Long = 0
    // Hardware meta-key state, updated through MetaKeyKeyListener only while prediction is on.
    private var mMetaState: Long = 0

    // Built in onInitializeInterface; handleShift and onKey compare the view's current keyboard
    // against these objects by identity.
    private var mSymbolsKeyboard: LatinKeyboard? = null
    private var mSymbolsShiftedKeyboard: LatinKeyboard? = null
    private var mQwertyKeyboard: LatinKeyboard? = null
    
    // Layout chosen for the current field in onStartInput and applied in onStartInputView;
    // setStatus writes into its key 0.
    private var mCurKeyboard: LatinKeyboard? = null
    
    // Session whose answers come back asynchronously through onGetSentenceSuggestions.
    private var mScs: SpellCheckerSession? = null
    // Last list handed to the candidate strip; pickSuggestionManually reads it by index.
    private var mSuggestions: List<String>? = null

    // Initialized in connectReader, so nothing may read it before that has run.
    private lateinit var sharedPreferences: SharedPreferences

    // Kept as text from settings and parsed with toIntOrNull in configureRFID, so a non-numeric
    // value reaches the reader as null.
    private var mc3300PowerLevel: String = "100"

    // Base address for tag-name lookups; an empty value turns translation off in
    // handleTriggerPress even when tagTranslateEnabled is true.
    private var webApiAddress: String = ""

    private var tagTranslateEnabled: Boolean = true

    // Text wrapped around scanned values; null or empty entries are skipped, so either half of a
    // pair can be set alone.
    private var rfidPrefix: String? = ""
    private var rfidPostfix: String? = ""
    private var barcodePrefix: String? = ""
    private var barcodePostfix: String? = ""

    // Decides in configureDevice whether barcodes arrive as broadcasts from the terminal or
    // through a connected sled scanner.
    private var scanConnectionMode: ScanConnectionEnum = ScanConnectionEnum.SledScan

    companion object {

        /**
         * Compile-time switch; while true, onKeyDown handles back, delete and enter itself before
         * the default handling.
         */
        const val PROCESS_HARD_KEYS = true

        /**
         * Set in onCreate and used for toasts in the RFID path.
         */
        lateinit var appContext: Context

        /**
         * Lives in the companion, so it outlasts a single service instance within the process and
         * onStartInputView can reconnect through it; onDestroy ends the process, which drops it.
         */
        var rfidInterface: RFIDReaderInterface? = null
        private var scannerInterface: BarcodeScannerInterface? = null

        var bestRSSI: Short = -100
        /**
         * Set to -1 each time the trigger is pressed.
         */
        var bestIndex: Int = -1
        /**
         * Tags seen between trigger press and release, kept as one entry per tag ID holding its
         * highest peakRSSI.
         */
        var tagsInReadSession = emptyArray<TagData>()

        const val DEBUG = false
        private const val NOT_A_LENGTH = -1

    }

    // Receives terminal-mode barcode broadcasts; only the custom action is handled, and the
    // decoded text takes the same path as sled barcodes with type -1.
    private val dataWedgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "si.garleno.action.RECVR") {
                // A missing extra gives null, which newBarcodeScanned ignores.
                var decodedData = intent.getStringExtra("com.symbol.datawedge.data_string")
                newBarcodeScanned(decodedData,-1)
            }
        }
    }

    // The main thread's dispatcher, made with the service: made for the first status text instead, that text waited for
    // it, and a text that another thread reported meanwhile reached the status key first.
    private val mainDispatcher = Dispatchers.Main

    // Built in onCreate with a single stream; commitTextWithKeyEvents plays soundIdAccept, which
    // stays -1 until load returns an ID.
    var soundPool: SoundPool? = null
    var soundIdAccept = -1

    // Prepares the process-wide context, the word separators and the spell-checker session before
    // any input arrives, since isWordSeparator and updateCandidates dereference them with !!.
    override fun onCreate() {
        super.onCreate()


        // Kept in the companion so toasts can be made from code that does not hold the service.
        appContext = applicationContext

        mInputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        wordSeparators = resources.getString(R.string.word_separators)
        
        // Spell checker session used for the candidate suggestions.
        val tsm = getSystemService(
                Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager
        // With no locale and the last argument true, the session follows the system spell-checker
        // language and reports back to this class.
        mScs = tsm.newSpellCheckerSession(null, null, this, true)

        // Load audio
        soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .build()
        // Loading is asynchronous, so a play call made before it completes produces no sound.
        soundIdAccept= soundPool!!.load(this, R.raw.accept, 1)

    }

    /**
     * This is the point where you can do all of your UI initialization.  It
     * is called after creation and any configuration change.
     */
    override fun onInitializeInterface() {
        // The first call always builds; later calls return early unless the width changed, which
        // keeps the existing layout objects that mCurKeyboard and the view refer to.
        if (mQwertyKeyboard != null) {
            // Configuration changes can happen after the keyboard gets recreated,
            // so we need to be able to re-build the keyboards if the available
            // space has changed.
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth
        }
        // Rebuilding replaces the objects, while mCurKeyboard keeps pointing at the old ones until
        // the next onStartInput.
        mQwertyKeyboard = LatinKeyboard(this, R.xml.qwerty)
        mSymbolsKeyboard = LatinKeyboard(this, R.xml.symbols)
        mSymbolsShiftedKeyboard = LatinKeyboard(this, R.xml.symbols_shift)
    }

    /**
     * Called by the framework when your view for creating input needs to
     * be generated.  This will be called the first time your input method
     * is displayed, and every time it needs to be re-created such as due to
     * a configuration change.
     */
    override fun onCreateInputView(): LatinKeyboardView? {
        // Inflated fresh each time with key previews off; the qwerty layout shows until
        // onStartInputView applies the one chosen for the field.
        mInputView = layoutInflater.inflate(
                R.layout.input, null) as LatinKeyboardView?
        mInputView?.setOnKeyboardActionListener(this)
        mInputView?.setPreviewEnabled(false)
        setLatinKeyboard(mQwertyKeyboard)
        return mInputView
    }

    // Reloads every setting each time it runs (from the worker thread in onStartInputView), passes
    // the web address to TrackISApi, then either configures the devices or shows the disabled
    // status. A changed setting takes effect on the next non-restarting input view.
    private fun connectReader()
    {
        //Connect
        sharedPreferences = getSharedPreferences("GARLENO_Keyboard_shared_preferences", Context.MODE_PRIVATE)
        // RFID
        mc3300Enabled = sharedPreferences.getBoolean("MC3300_Enabled",false)
        tagTranslateEnabled = sharedPreferences.getBoolean("Tag_Translate_Enabled",false)
        webApiAddress = sharedPreferences.getString("Web_Api_Address","").toString()
        rfidPrefix = sharedPreferences.getString("rfid_prefix","")
        rfidPostfix = sharedPreferences.getString("rfid_postfix","")
        barcodePrefix = sharedPreferences.getString("barcode_prefix","")
        barcodePostfix = sharedPreferences.getString("barcode_postfix","")

        // Set before any lookup, so TrackISRepository calls in handleTriggerPress use the current
        // address.
        TrackISApi.serverAddressUrl = webApiAddress

        // When disabled, scanConnectionMode and useExternalSledScanner keep whatever values they
        // held before.
        if(mc3300Enabled){
            mc3300PowerLevel = sharedPreferences.getString("MC3300_Power_Level", "100").toString()

            externalDevicesEnabled = sharedPreferences.getBoolean("External_Devices_Enabled",false)
            useExternalSledScanner = sharedPreferences.getBoolean("use_sled_scanner",false)
            // Example: use_sled_scanner true gives SledScan and barcodes come from the paired
            // scanner; false gives TerminalScan and barcodes come from broadcasts.
            scanConnectionMode = if(useExternalSledScanner){
                ScanConnectionEnum.SledScan
            }
            else{
                ScanConnectionEnum.TerminalScan
            }
            configureDevice();
        }
        else{
            rfidMessage(getString(R.string.rfid_disabled_in_settings))
        }

    }

    // Both branches end in configureRFID on a background thread: terminal mode goes straight there
    // after registering the broadcast receiver, while sled mode first connects a barcode scanner
    // and connectScanner then calls configureRFID.
    private fun configureDevice(){

        //Setup intent filter
        if(scanConnectionMode == ScanConnectionEnum.TerminalScan){
            registerReceivers()
            Thread(Runnable {
                configureRFID()
            }).start()

        }
        else {
            //Setup barcode scanner connection
            if(scannerInterface == null){
                // Created once and kept in the companion, so later configurations reuse the same
                // scanner interface.
                scannerInterface = BarcodeScannerInterface(this)
            }
            val availableScanners = scannerInterface!!.getAvailableScanners(applicationContext)
            // Whenever scanners exist, the first in the list is used; with two listed, index 0 is
            // chosen.
            if (availableScanners.size > 1)
            {
                configureScanner(availableScanners[0].scannerID)
            }
            else if (availableScanners.isNotEmpty())
            {
                configureScanner(availableScanners.first().scannerID)
            }
            else
            {
                // Toasts must be shown from the main thread, and this code runs on the worker
                // thread started in onStartInputView.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(applicationContext, "No available scanner", Toast.LENGTH_LONG)
                        .show();
                }
            }
        }
    }

    // Called from configureDevice in terminal mode; the flag lets dispose undo the registration.
    private fun registerReceivers() {
        //dataWedge filter
        val filter = IntentFilter()
        // Must match the action checked in dataWedgeReceiver.
        filter.addAction("si.garleno.action.RECVR")
        // DataWedge, another app, sends it: the receiver is exported, which Android 14 and later want stated
        registerReceiver(dataWedgeReceiver, filter, Context.RECEIVER_EXPORTED)
        isDWRegistered = true
    }

    // Puts status text on the first key of the current layout and redraws only that key. It must
    // run on the main thread after mCurKeyboard is set; rfidMessage wraps it, so a null layout at
    // that point is ignored.
    private fun setStatus(status: String?) {
        mCurKeyboard!!.keys[0].label = status
        mCurKeyboard!!.keys[0].popupCharacters = status
        mInputView?.invalidateKey(0)
    }

    // Shows the language-switch key only when the manager offers switching for this window's
    // token, then hands the layout to the view; a null layout skips the visibility step.
    private fun setLatinKeyboard(nextKeyboard: LatinKeyboard?) {
        val shouldSupportLanguageSwitchKey =
                mInputMethodManager!!.shouldOfferSwitchingToNextInputMethod(token)
        nextKeyboard?.setLanguageSwitchKeyVisibility(shouldSupportLanguageSwitchKey)
        mInputView?.setKeyboard(nextKeyboard)
    }

    /**
     * Called by the framework when your view for showing candidates needs to
     * be generated, like [.onCreateInputView].
     */
    override fun onCreateCandidatesView(): View {
        // Created before any suggestion exists; setSuggestions tolerates mCandidateView being null
        // until then.
        mCandidateView = CandidateView(this)
        mCandidateView!!.setService(this)
        return mCandidateView as View
    }

    /**
     * This is the main point where we do our initialization of the input method
     * to begin operating on an application.  At this point we have been
     * bound to the client, and are now receiving all of the detailed information
     * about the target of our edits.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {

        super.onStartInput(attribute, restarting)

        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.
        mComposing.setLength(0)
        // With the buffer empty this hides the suggestions, unless completion mode from the
        // previous field is still on, in which case updateCandidates does nothing.
        updateCandidates()
        
        
        // A restart of the same editor keeps the meta state; a new editor starts without one.
        if (!restarting) {
            // Clear shift states.
            mMetaState = 0
        }

        // Reset before the switch so a previous field's prediction or completion mode never
        // carries over.
        mPredictionOn = false
        mCompletionOn = false
        mCompletions = null

        // We are now going to initialize our state based on the type of
        // text being edited.
        when (attribute.inputType and InputType.TYPE_MASK_CLASS) {
            // Every branch here leaves mPredictionOn false, so typed characters go straight to
            // commitText in handleCharacter.
            InputType.TYPE_CLASS_TEXT -> {

                // Special content type for when no explicit type has been specified.
                mCurKeyboard = mQwertyKeyboard

                mPredictionOn = false
                // We now look for a few special variations of text that will
                // modify our behavior.
                val variation = attribute.inputType and InputType.TYPE_MASK_VARIATION
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // Do not display predictions / what the user is typing
                    // when they are entering a password
                    mPredictionOn = false
                }

                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_URI
                        || variation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    mPredictionOn = false
                }

                // Completion mode needs both the auto-complete flag and fullscreen mode; only then
                // does onDisplayCompletions accept the editor's list.
                if (attribute.inputType and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0) {
                    mPredictionOn = false
                    mCompletionOn = isFullscreenMode
                }

                // We also want to look at the current state of the editor
                // to decide whether our alphabetic keyboard should start out
                // shifted.
                updateShiftKeyState(attribute)
            }

            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_DATETIME -> // Numbers and dates default to the symbols keyboard, with
                // no extra features.
                mCurKeyboard = mSymbolsKeyboard

            InputType.TYPE_CLASS_PHONE -> // Phones will also default to the symbols keyboard, though
                // often you will want to have a dedicated phone keyboard.
                mCurKeyboard = mSymbolsKeyboard

            else -> // For all unknown input types, default to the alphabetic
                // keyboard with no special features.
            {
                // Unknown classes get letters like text fields, but prediction and completion stay
                // off.
                mCurKeyboard = mQwertyKeyboard
                updateShiftKeyState(attribute)
            }
        }

        // Update the label on the enter key, depending on what the application
        // says it will do.
        mCurKeyboard?.setImeOptions(resources, attribute.imeOptions)
    }

    /**
     * This is called when the user is done editing a field.  We can use
     * this to reset our state.
     */
    override fun onFinishInput() {
        // Falls back to qwerty so the next editor starts on letters unless onStartInput chooses
        // otherwise; closing dismisses any popup the view still shows.
        super.onFinishInput()

        // Clear current composing text and candidates.
        mComposing.setLength(0)
        updateCandidates()
        
        // We only hide the candidates window when finishing input on
        // a particular editor, to avoid popping the underlying application
        // up and down if the user is entering text into the bottom of
        // its window.
        setCandidatesViewShown(false)
        
        mCurKeyboard = mQwertyKeyboard
        if (mInputView != null) {
            mInputView!!.closing()
        }
    }

    // Applies the layout chosen in onStartInput and shows the subtype on the space key. On a fresh
    // start, not a restart, it connects or reconnects the RFID reader on a new thread.
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        // Apply the selected keyboard to the input view.
        setLatinKeyboard(mCurKeyboard)
        mInputView?.closing()
        val subtype = mInputMethodManager!!.currentInputMethodSubtype
        mInputView?.setSubtypeOnSpaceKey(subtype)


        //Connect to RFID reader , reconnect ...
        if(!restarting) {
            // The first time through rfidInterface is null, so readerConnected is null and the
            // else branch runs: the ?. calls skip the disconnect and the messages, and only
            // connectReader does work.
            Thread(Runnable {
                try {
                    var localreader = rfidInterface?.reader;

                    var readerConnected = localreader?.isConnected();
                    // A connected reader first gets a plain reconnect; if that throws, it is
                    // disconnected and the whole setup is rebuilt through connectReader.
                    if (readerConnected == true) {
                        rfidInterface?.listener?.rfidMessage("RFID Reader Reconnecting...");
                        try {
                            //reconnect
                            rfidInterface?.reader?.reconnect();
                        } catch (ex: Exception) {
                            //disconnect and reconnect
                            rfidInterface?.reader?.disconnect();
                            connectReader();
                            rfidInterface?.listener?.rfidMessage("RFID Ready (1)");
                        }
                    } else {
                        rfidInterface?.listener?.rfidMessage("RFID Reader Connecting...(2)");
                        try {
                            //disconnect
                            rfidInterface?.reader?.disconnect();
                        } catch (ex: Exception) {
                            rfidInterface?.listener?.rfidMessage("RFID Disconnect failed...");
                        }
                        try {
                            //connect
                           connectReader();
                            // connectReader returns once it has started its own threads, so
                            // "Ready" can appear before the reader is connected; these messages go
                            // through rfidInterface's listener and are dropped while rfidInterface
                            // is null.
                            rfidInterface?.listener?.rfidMessage("RFID Ready (2)");
                        } catch (ex: Exception) {
                            rfidInterface?.listener?.rfidMessage("RFID Connect failed...");
                        }
                    }
                    // Replaces the status text with the barcode-mode notice when the reader's
                    // trigger is in barcode mode.
                    if (rfidInterface?.currentMode == ENUM_TRIGGER_MODE.BARCODE_MODE) {
                        GlobalScope.launch(Dispatchers.Main) {
                            rfidMessage("Barcode mode")
                        }
                    }
                }
                catch (ex:Exception){
                    // Any other failure in the sequence ends as this one status message, and the
                    // thread then finishes.
                    rfidInterface?.listener?.rfidMessage("RFID General fail...");
                }
            }).start();
        }
    }

    // Keeps the space-key label in step when the user changes subtype.
    override fun onCurrentInputMethodSubtypeChanged(subtype: InputMethodSubtype) {
        mInputView?.setSubtypeOnSpaceKey(subtype)
    }

    // Example: composing "ab" spans 10..12; if the cursor moves to 5, newSelStart 5 differs from
    // candidatesEnd 12, so the buffer is cleared and the editor keeps the text as it stands.
    override fun onUpdateSelection(oldSelStart: Int, oldSelEnd: Int,
            newSelStart: Int, newSelEnd: Int,
            candidatesStart: Int, candidatesEnd: Int) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd)

        // If the current selection in the text view changes, we should
        // clear whatever candidate text we have.
        if (mComposing.length > 0 && (newSelStart != candidatesEnd
                || newSelEnd != candidatesEnd)) {
            mComposing.setLength(0)
            updateCandidates()
            val ic = currentInputConnection
            if (ic != null) {
                ic.finishComposingText()
            }
        }
    }

    // Used only in completion mode; null completions clear the strip and null entries inside the
    // array are skipped. mCompletions keeps the original array, which pickSuggestionManually
    // indexes.
    override fun onDisplayCompletions(completions: Array<CompletionInfo>?) {
        if (mCompletionOn) {
            mCompletions = completions
            if (completions == null) {
                setSuggestions(null, false, false)
                return
            }
            
            val stringList = ArrayList<String>()
            for (ci in completions) {
                if (ci != null) stringList.add(ci.text.toString())
            }
            setSuggestions(stringList, true, true)
        }
    }

    /**
     * Use this to monitor key events being delivered to the application.
     * We get first crack at them, and can either resume them or let them
     * continue to the app.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the hardware key; leaving the when without returning falls
        // through to the default handling.
        if(PROCESS_HARD_KEYS) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK ->                 // The InputMethodService already takes care of the back
                    // key for us, to dismiss the input method if it is shown.
                    // However, our keyboard could be showing a pop-up window
                    // that back should dismiss, so we first allow it to do that.
                    if (event.repeatCount == 0 && mInputView != null) {
                        // handleBack is true when the view dismissed something of its own, such as
                        // a popup keyboard; otherwise back reaches the service, which hides the
                        // keyboard.
                        if (mInputView!!.handleBack()) {
                            return true
                        }
                    }

                KeyEvent.KEYCODE_DEL ->                 // Special handling of the delete key: if we currently are
                    // composing text for the user, we want to modify that instead
                    // of let the application to the delete itself.
                    if (mComposing.length > 0) {
                        // Routed through onKey so the same backspace logic edits both mComposing
                        // and the editor's composing region.
                        onKey(Keyboard.KEYCODE_DELETE, intArrayOf())
                        return true
                    }

                KeyEvent.KEYCODE_ENTER ->                 // Let the underlying text editor always handle these.
                    return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Use this to monitor key events being delivered to the application.
     * We get first crack at them, and can either resume them or let them
     * continue to the app.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // If we want to do transformations on text being entered with a hardware
        // keyboard, we need to process the up events to update the meta key
        // state we are tracking.
        if (mPredictionOn) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event)
        }
        
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Helper function to commit any text being composed in to the editor.
     */
    private fun commitTyped(inputConnection: InputConnection) {
        // Commits the buffer, empties it and refreshes candidates; an empty buffer leaves the
        // editor untouched.
        if (mComposing.length > 0) {
            inputConnection.commitText(mComposing, mComposing.length)
            mComposing.setLength(0)
            updateCandidates()
        }
    }

    /**
     * Helper to update the shift state of our keyboard based on the initial
     * editor state.
     */
    private fun updateShiftKeyState(attr: EditorInfo?) {
        // Only the qwerty layout follows the editor's caps mode; the symbol layouts keep the shift
        // state set by handleShift.
        if (attr != null 
                && mInputView != null && mQwertyKeyboard == mInputView!!.keyboard) {
            var caps = 0
            val ei = currentInputEditorInfo
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                // Non-zero when the editor wants a capital at the cursor, such as at the start of
                // a sentence in a field with sentence capitalization.
                caps = currentInputConnection.getCursorCapsMode(attr.inputType)
            }
            mInputView?.setShifted(mCapsLock || caps != 0)
        }
    }
    
    /**
     * Helper to send a key down / key up pair to the current editor.
     */
    private fun keyDownUp(keyEventCode: Int) {
        // Sends a full press, so the editor sees one ordinary key stroke.
        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))
        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }
    
    /**
     * Helper to send a character to the editor as raw key events.
     */
    private fun sendKey(keyCode: Int) {
        // Example: '7' has code 55, and 55 - 48 + KEYCODE_0 gives KEYCODE_7, sent as a key press.
        // A newline becomes an Enter press; anything else is committed as a one-character string.
        when (keyCode) {
            '\n'.toInt() -> keyDownUp(KeyEvent.KEYCODE_ENTER)
            in '0'.toInt()..'9'.toInt() -> keyDownUp(keyCode - '0'.toInt() + KeyEvent.KEYCODE_0)
            else -> currentInputConnection.commitText(keyCode.toChar().toString(), 1)
        }
    }

    // Implementation of KeyboardViewListener

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // A separator first commits composing text so it lands after that text, then shift is
        // re-evaluated for the new cursor position.
        if (isWordSeparator(primaryCode)) {
            // Handle separator
            if (mComposing.length > 0) {
                commitTyped(currentInputConnection)
            }
            sendKey(primaryCode)
            updateShiftKeyState(currentInputEditorInfo)
        } 
        else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace()
        } 
        else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift()
        } 
        else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose()
            return
        }
        else if (primaryCode == LatinKeyboardView.KEYCODE_LANGUAGE_SWITCH) {
            handleLanguageSwitch()
            return
        } 
        else if (primaryCode == LatinKeyboardView.KEYCODE_STATUS || primaryCode == LatinKeyboardView.KEYCODE_LOGO
                || primaryCode == LatinKeyboardView.KEYCODE_OPTIONS) {
            // Options and the other reserved keys do nothing
        } 
        else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                && mInputView != null) {
            // Mode change swaps between letters and the unshifted symbols layout; from either
            // symbols layout it returns to qwerty.
            val current = mInputView!!.keyboard
            if (current === mSymbolsKeyboard || current === mSymbolsShiftedKeyboard) {
                setLatinKeyboard(mQwertyKeyboard)
            } else {
                setLatinKeyboard(mSymbolsKeyboard)
                mSymbolsKeyboard?.setShifted(false)
            }
        } 
        else {
            // Every other code, letters and digits included, is treated as a character.
            handleCharacter(primaryCode, keyCodes)
        }
    }

    override fun onText(text: CharSequence) {
        val ic = currentInputConnection;
        if (ic == null) return;
        // The batch makes committing the pending text and the new text reach the editor as one
        // edit.
        ic.beginBatchEdit()
        if (mComposing.length > 0) {
            commitTyped(ic)
        }
        ic.commitText(text, 0)
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Update the list of available candidates from the current composing
     * text.  This will need to be filled in by however you are determining
     * candidates.
     */
    private fun updateCandidates() {
        // Outside completion mode a non-empty buffer starts an asynchronous request for up to 5
        // suggestions and shows an empty list at once; the real suggestions replace it in
        // onGetSentenceSuggestions. In completion mode onDisplayCompletions owns the strip, so
        // nothing changes here.
        if (!mCompletionOn) {
            if (mComposing.length > 0) {
                val list = ArrayList<String>()
                Log.d("SoftKeyboard", "REQUESTING: " + mComposing)
                mScs!!.getSentenceSuggestions(
                        arrayOf(TextInfo(mComposing.toString())), 5)
                setSuggestions(list, true, true)
            } else {
                setSuggestions(null, false, false)
            }
        }
    }
    
    // The strip is shown when there are suggestions or the extract view is visible, but it is
    // never hidden here; onFinishInput hides it.
    public fun setSuggestions(suggestions: List<String>?, completions: Boolean,
            typedWordValid: Boolean) {
        if (suggestions != null && suggestions.size > 0) {
            setCandidatesViewShown(true)
        } else if (isExtractViewShown) {
            setCandidatesViewShown(true)
        }
        mSuggestions = suggestions
        mCandidateView?.setSuggestions(suggestions, completions, typedWordValid)
    }

    // Example: buffer "abc" becomes "ab" and is set again as composing text; buffer "a" is cleared
    // and an empty commit removes the composing region; an empty buffer sends a real Delete key to
    // the editor.
    private fun handleBackspace() {
        val length = mComposing.length
        if (length > 1) {
            mComposing.delete(length - 1, length)
            currentInputConnection.setComposingText(mComposing, 1)
            updateCandidates()
        } else if (length > 0) {
            mComposing.setLength(0)
            currentInputConnection.commitText("", 0)
            updateCandidates()
        } else {
            keyDownUp(KeyEvent.KEYCODE_DEL)
        }
        updateShiftKeyState(currentInputEditorInfo)
    }

    // On letters, a double tap toggles caps lock and a single tap flips shift unless caps lock
    // holds it on; on symbols, shift swaps between the two symbol layouts.
    private fun handleShift() {
        if (mInputView == null) {
            return
        }
        
        val currentKeyboard = mInputView!!.keyboard
        if (mQwertyKeyboard === currentKeyboard) {
            // Alphabet keyboard
            checkToggleCapsLock()
            mInputView!!.setShifted(mCapsLock || !mInputView!!.isShifted)
        } else if (currentKeyboard === mSymbolsKeyboard) {
            mSymbolsKeyboard!!.setShifted(true)
            setLatinKeyboard(mSymbolsShiftedKeyboard)
            mSymbolsShiftedKeyboard?.setShifted(true)
        } else if (currentKeyboard === mSymbolsShiftedKeyboard) {
            mSymbolsShiftedKeyboard!!.setShifted(false)
            setLatinKeyboard(mSymbolsKeyboard)
            mSymbolsKeyboard?.setShifted(false)
        }
    }
    
    // Uppercases only while the view is shown and shifted, so 'a' (97) becomes 'A' (65).
    private fun handleCharacter(primaryCode: Int, keyCodes: IntArray?) {
        var primaryCode = primaryCode
        if (isInputViewShown) {
            if (mInputView?.isShifted == true) {
                primaryCode = Character.toUpperCase(primaryCode)
            }
        }
        if (mPredictionOn) {
            mComposing.append(primaryCode.toChar())
            currentInputConnection.setComposingText(mComposing, 1)
            updateShiftKeyState(currentInputEditorInfo)
            updateCandidates()
        } else {
            currentInputConnection.commitText(
                    primaryCode.toChar().toString(), 1)
        }
    }

    // Commits pending text before hiding so nothing composed is lost; ic!! throws when there is no
    // input connection.
    private fun handleClose() {
        val ic = currentInputConnection
        commitTyped(ic!!)
        requestHideSelf(0)
        mInputView?.closing()
    }

    // Window token of the input method's dialog, which the manager calls need; null while the
    // dialog or its window does not exist.
    private val token: IBinder?
        get() {
            val dialog = window
            if (dialog == null) return null
            val window = dialog.window
            if (window == null) return null
            return window.attributes.token
        }

    private fun handleLanguageSwitch() {
        mInputMethodManager!!.switchToNextInputMethod(token, false)
    }

    // Example: a shift at t=1000 records 1000; another at 1500 falls within 800 ms, so caps lock
    // toggles and the time resets to 0; a third at 1700 only records 1700.
    private fun checkToggleCapsLock() {
        val now = System.currentTimeMillis()
        if (mLastShiftTime + 800 > now) {
            mCapsLock = !mCapsLock
            mLastShiftTime = 0
        } else {
            mLastShiftTime = now
        }
    }
    
    // Loaded in onCreate; isWordSeparator dereferences it with !!, so it needs onCreate to have
    // run.
    private var wordSeparators: String? = null
    
    fun isWordSeparator(code: Int): Boolean {
        // Checks one character against the whole resource string; a space (code 32) counts as a
        // separator when the string contains a space.
        return wordSeparators!!.contains(code.toChar().toString())
    }

    public fun pickDefaultCandidate() {
        pickSuggestionManually(0)
    }
    
    // In completion mode the editor's CompletionInfo at an index inside the array is committed.
    // Otherwise, with prediction on, the chosen suggestion replaces the composing text, which is
    // then committed.
    public fun pickSuggestionManually(index: Int) {
        if (mCompletionOn && mCompletions != null && index >= 0 && index < mCompletions!!.size) {
            val ci = mCompletions!![index]
            currentInputConnection.commitCompletion(ci)
            if (mCandidateView != null) {
                mCandidateView!!.clear()
            }
            updateShiftKeyState(currentInputEditorInfo)
            return;
        } 
        else if (mComposing.length > 0) {
            // If we were generating candidate suggestions for the current
            // text, we would commit one of them here.  But for this sample,
            // we will just commit the current text.
            if (mPredictionOn && mSuggestions != null && index >= 0)
            {
                val length = mComposing.length
                mComposing.replace(0, length, mSuggestions!![index])
            }
            commitTyped(currentInputConnection)
        }
    }


    // A right swipe takes the first candidate, only while completion or prediction is on.
    override fun swipeRight() {
        Log.d("SoftKeyboard", "Swipe right")
        if (mCompletionOn || mPredictionOn) {
            pickDefaultCandidate()
        }
    }
    
    // Swipes map to editing actions: left deletes like backspace, and down closes the keyboard.
    override fun swipeLeft() {
        Log.d("SoftKeyboard", "Swipe left")
        handleBackspace()
    }

    override fun swipeDown() {
        handleClose()
    }
    
    override fun swipeUp() {
    }
    
    override fun onPress(primaryCode: Int) {
    }
    
    override fun onRelease(primaryCode: Int) {
    }
    
    // Only logs: one line per result with each suggestion preceded by a comma and the count in
    // parentheses, e.g. ",cat,car (2)".
    override fun onGetSuggestions(results: Array<SuggestionsInfo>) {
        val sb = StringBuilder()
        val length = results.size
        for (i in 0 until length) {
            val len = results[i].suggestionsCount
            sb.append('\n')
            for (j in 0 until len) {
                sb.append("," + results[i].getSuggestionAt(j))
            }
            sb.append(" (" + len + ")")
        }

        Log.d("SoftKeyboard", "SUGGESTIONS: " + sb)

    }
    
    // Appends every suggestion of one SuggestionsInfo to the list in order; offset and length do
    // not change the result.
    private fun dumpSuggestionsInfoInternal(
            sb: MutableList<String>, si: SuggestionsInfo, offset: Int, length: Int) {
        val len = si.suggestionsCount
        for (j in 0 until len) {
            val suggestion = si.getSuggestionAt(j)
            sb.add(suggestion);
        }
    }
    
    // Flattens the suggestions of every sentence and word into one ordered list and shows it,
    // replacing the empty list that updateCandidates set.
    override fun onGetSentenceSuggestions(results: Array<SentenceSuggestionsInfo>) {
        Log.d("SoftKeyboard", "onGetSentenceSuggestions")
        val sb = ArrayList<String>()
        val length = results.size
        for (i in 0 until length) {
            val ssi = results[i]
            val nsi = ssi.suggestionsCount
            for (j in 0 until nsi) {
                val si = ssi.getSuggestionsInfoAt(j)
                dumpSuggestionsInfoInternal(sb, si, ssi.getOffsetAt(j), ssi.getLengthAt(j))
            }
        }

        Log.d("SoftKeyboard", "SUGGESTIONS: " + sb)

        setSuggestions(sb, true, true)

    }



    // Looks up a string resource whose name equals the code. An unknown name gives ID 0, whose
    // getString throws NotFoundException; that, any other exception, or a null or empty code falls
    // back to missing_translation with the code filled in.
    fun getMessageForCode(errCode: String?, context: Context): String {
        try {
            // Check if errCode is null or empty
            if (errCode.isNullOrEmpty()) {
                return String.format(context.getString(R.string.missing_translation), errCode)
            }

            // Try to get the resource ID
            val resourceId = context.getResources().getIdentifier(errCode, "string", context.packageName)
            return context.getResources().getString(resourceId)

        } catch (e: Resources.NotFoundException) {
            // Resource not found
            return String.format(context.getString(R.string.missing_translation), errCode)
        } catch (e: Exception) {
            // Catch any other exceptions
            return String.format(context.getString(R.string.missing_translation), errCode)
        }

    }

    // Splits text into pieces, sends pieces equal to a special-key token as key presses and
    // commits everything else as text, then plays the accept sound.
    fun commitTextWithKeyEvents(inputConnection: InputConnection, text: String) {
        val specialKeyMap = mapOf(
            "{ENTER}" to KeyEvent.KEYCODE_ENTER,
            "{TAB}" to KeyEvent.KEYCODE_TAB
        )

        // Text runs without braces and single braces are the last alternatives, so every character
        // lands in some match; "x{y" becomes "x", "{", "y".
        val regex = Regex(specialKeyMap.keys.joinToString("|", "(", ")", transform = RFIDSoftKeyboardCommitTextPattern) + "|[^{}]+|[{}]")

        regex.findAll(text).forEach { match ->
            val part = match.value
            if (part in specialKeyMap) {
                val keyCode = specialKeyMap[part]!!
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            } else {
                inputConnection.commitText(part, 1)
            }
        }

        // Plays after every call, also when the text is empty.
        soundPool?.play(soundIdAccept, 1f, 1f, 0, 0, 1f)
    }




    //Barcode scanner data wait callback
    override fun newBarcodeScanned(barcode: String?, barcodeType : Int) {

        // Called by the scanner interface or the broadcast receiver; null is ignored. Example:
        // prefix "<", postfix ">" and code "123" give "<123>", committed on the main thread.
        if(barcode != null) {
            var barcodeValue = barcode;

            if(!barcodePrefix.isNullOrEmpty()){
                barcodeValue = barcodePrefix + barcodeValue
            }
            if(!barcodePostfix.isNullOrEmpty()){
                barcodeValue = barcodeValue +   barcodePostfix;
            }
            val output = barcodeValue

            GlobalScope.launch(Dispatchers.Main) {
                val inputConnection = currentInputConnection
                if (inputConnection != null) {
                    commitScannedText(this@RFIDSoftKeyboard, output)
                }
            }
        }
    }


    //RFID reader data wait callback
    override fun newTagRead(tags: Array<TagData>) {

        // Example: the session holds A at -60 and a batch brings A at -50 and B at -70; grouping
        // by tagID keeps A at -50 and B at -70. groupBy creates no empty group, so the throw is
        // never reached.
        tagsInReadSession = tagsInReadSession.plus(tags)
        val bestTags = tagsInReadSession.groupBy { it.tagID }.values.map { group ->
            group.maxByOrNull { it.peakRSSI } ?: throw AssertionError("List shouldn't be empty")
        }.toTypedArray()

        tagsInReadSession = bestTags;

    }

    // Pressing starts a fresh session; releasing picks the strongest tag, clears the session and
    // finishes the work on the main thread.
    override fun handleTriggerPress(triggerEvent: HANDHELD_TRIGGER_EVENT_TYPE) {
        if (triggerEvent == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
            // reset it before we begin the read
            tagsInReadSession = emptyArray()
            bestIndex = -1;

        } else if (triggerEvent == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED) {
            // if we have some tags
            if (!tagsInReadSession.isEmpty()) {

                // tag with the strongest signal
                val bestTag = tagsInReadSession.maxByOrNull { it.peakRSSI };

                if(bestTag == null)
                {
                    Toast.makeText(appContext, "No RFID read", Toast.LENGTH_LONG).show();
                    return;
                }
                // reset
                tagsInReadSession = emptyArray()
                // Toasts and currentInputConnection need the main thread, so the output is built
                // and translated here.
                GlobalScope.launch(Dispatchers.Main) {
                    var output = bestTag.tagID;
                    if(!rfidPrefix.isNullOrEmpty()){
                        output = rfidPrefix + output;
                    }
                    if(!rfidPostfix.isNullOrEmpty()){
                        output = output +   rfidPostfix;
                    }

                    //Get Tag name
                    if (tagTranslateEnabled && webApiAddress.length > 0) {
                        try {

                            val trackISRepository = TrackISRepository(TrackISApi());
                            val pairedValue = trackISRepository.getRfidTagNameForTagID(bestTag.getTagID())

                            // Any other result is treated as an error code: its message is shown
                            // and output becomes empty, so only an empty commit and the sound
                            // follow.
                            if (pairedValue != null && pairedValue.length > 0 && !pairedValue.contains("BLX")) {

                                output = pairedValue
                                if(!rfidPrefix.isNullOrEmpty()){
                                    output = rfidPrefix + output;
                                }
                                if(!rfidPostfix.isNullOrEmpty()){
                                    output = output + rfidPostfix;
                                }
                            } else {
                                Toast.makeText(
                                    appContext,
                                    "Error:" + getMessageForCode(pairedValue, appContext),
                                    Toast.LENGTH_LONG
                                ).show()
                                output = "";
                            }


                        } catch (ex: Exception) {
                            Toast.makeText(appContext, "Error:" + ex.message, Toast.LENGTH_LONG)
                                .show()
                            output = "";
                        }
                     }

                    // If the field has lost its connection by now, nothing is typed.
                    val inputConnection = currentInputConnection;
                    if(inputConnection != null){
                        commitTextWithKeyEvents(inputConnection, output)
                    }
                }

            }

        }
    }

    //Status message on custom "RFID" key
    override fun rfidMessage(message: String?){
        // Can be called from any thread because it posts to the main dispatcher; exceptions from
        // setStatus, such as a null mCurKeyboard before input started, are swallowed.
        GlobalScope.launch(mainDispatcher) {
            try {
                setStatus(message)
            }
            catch (ex: Exception){
            }
        }
    }

    private fun configureScanner(scannerID: Int) {
        // Connecting runs on its own thread, so callers return immediately.
        Thread(Runnable {
            connectScanner(scannerID)
        }).start()
    }

    // A failed scanner connection shows an error but still goes on to configure the RFID reader.
    private fun connectScanner(scannerID: Int)
    {
        //Scanner connection ERROR
        val connectScannerResult = scannerInterface!!.connectToScanner(scannerID)
        if(connectScannerResult == false)
        {
            GlobalScope.launch(Dispatchers.Main) {
                showScannerConnectionError()
            }
        }
        configureRFID();

    }
    // Locks the service so the paths that reach it cannot interleave the create-and-connect steps.
    // It creates the interface once, connects in the current mode, then sets the power level even
    // when connecting failed.
    @Synchronized
    private fun configureRFID() {
        if (rfidInterface == null) {
            rfidInterface = RFIDReaderInterface(this)
        }
        // Connect to RFID reader
        val connectRFIDResult = rfidInterface!!.connect(applicationContext, scanConnectionMode, useExternalSledScanner)
        rfidInterface!!.setReaderPowerLevel(mc3300PowerLevel.toIntOrNull())
        // RFID reader connection ERROR
        if (connectRFIDResult == false) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(applicationContext, "RFID Reader connection ERROR!", Toast.LENGTH_LONG)
                    .show();
            }
        }
    }



    // Each time the keyboard appears, both trigger modes are set again, with true passed only for
    // the mode equal to currentMode. Without a reader or its Config, only the status text is
    // shown.
    override fun onWindowShown() {
        super.onWindowShown()
        Log.e("MODE", rfidInterface?.currentMode.toString())

        if(rfidInterface?.reader == null ||
            rfidInterface?.reader?.Config == null
        ){
            rfidMessage("RFID not available! (Charging ?)")
            return;
        }
        rfidInterface?.reader?.Config?.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, rfidInterface?.currentMode == ENUM_TRIGGER_MODE.RFID_MODE)
        rfidInterface?.reader?.Config?.setTriggerMode(ENUM_TRIGGER_MODE.BARCODE_MODE, rfidInterface?.currentMode == ENUM_TRIGGER_MODE.BARCODE_MODE)

    }

    // Releases the devices, then ends the whole process, so the next start rebuilds the companion
    // state from scratch.
    override fun onDestroy() {
        super.onDestroy();
        dispose();
        exitProcess(0);
    }

    private fun dispose() {
        // Errors are swallowed so onDestroy always reaches exitProcess.
        try {
            //unregister receivers
            if (isDWRegistered) {
                unregisterReceiver(dataWedgeReceiver);
            }
            isDWRegistered = false;

            soundPool?.release();
            rfidInterface?.onDestroy();
            scannerInterface?.onDestroy();
        }catch(ex: Exception) {
        }
    }

}
