package si.garleno.rfidkeyboard.rfid

import android.content.Context
import com.cysaro.zebrarfidsledsample.rfid.IRFIDReaderListener
import com.zebra.rfid.api3.ENUM_TRANSPORT
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE
import com.zebra.rfid.api3.RFIDReader
import com.zebra.rfid.api3.Readers
import si.garleno.rfidkeyboard.R
import si.garleno.rfidkeyboard.common.ScanConnectionEnum

/**
 * Finds and connects the RFID reader and hands its reads, trigger presses and status texts to the listener.
 */
class RFIDReaderInterface(val listener: IRFIDReaderListener) {

    var reader: RFIDReader? = null
    var currentMode: ENUM_TRIGGER_MODE? = null

    fun connect(context: Context, scanConnection: ScanConnectionEnum, useSledScanner: Boolean): Boolean {
        val availableReaders = Readers(context, ENUM_TRANSPORT.ALL).GetAvailableRFIDReaderList()
        if (availableReaders.isEmpty()) {
            listener.rfidMessage(context.getString(R.string.no_rfid_reader_found))
            return false
        }
        reader = availableReaders[0].rfidReader
        return reader!!.isConnected
    }

    fun setReaderPowerLevel(powerLevel: Int?) {
    }

    fun onDestroy() {
        reader?.disconnect()
        reader = null
    }
}
