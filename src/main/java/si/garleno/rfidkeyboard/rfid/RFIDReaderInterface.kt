/*
 * connect first drops any earlier reader, then takes the first reader found on any transport,
 * connects it, subscribes this object to its events and picks the trigger mode. Every failure is
 * reported to the listener as text and returns false. While connected, read events pass batches of
 * tags on, and trigger events start and stop the inventory. setReaderPowerLevel applies one power
 * index to every antenna, and onDestroy does nothing once reader is null.
 */
package si.garleno.rfidkeyboard.rfid

import android.content.Context
import android.util.Log
import com.cysaro.zebrarfidsledsample.rfid.IRFIDReaderListener
import com.zebra.rfid.api3.ENUM_TRANSPORT
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE
import com.zebra.rfid.api3.IEvents
import com.zebra.rfid.api3.RFIDReader
import com.zebra.rfid.api3.Readers
import com.zebra.rfid.api3.RfidEventsListener
import si.garleno.rfidkeyboard.R
import si.garleno.rfidkeyboard.common.ScanConnectionEnum

/**
 * Finds and connects the RFID reader and hands its reads, trigger presses and status texts to the listener.
 * A trigger press starts an inventory, a release stops it and hands over the tags read before the release.
 */
class RFIDReaderInterface(val listener: IRFIDReaderListener) : RfidEventsListener {

    var reader: RFIDReader? = null
    var currentMode: ENUM_TRIGGER_MODE? = null

    fun connect(context: Context, scanConnection: ScanConnectionEnum, useSledScanner: Boolean): Boolean {
        onDestroy() // disconnects an earlier reader; until one connects, the keyboard reads null as "RFID not available"
        val availableReaders = Readers(context, ENUM_TRANSPORT.ALL).GetAvailableRFIDReaderList()
        if (availableReaders.isEmpty()) {
            listener.rfidMessage(context.getString(R.string.no_rfid_reader_found))
            return false
        }
        // Only the first listed reader is tried; if it fails to connect, the others are not
        // attempted.
        val device = availableReaders[0]
        val found = device.rfidReader
        listener.rfidMessage("Connecting to ${device.name}...")
        try {
            found.connect()
        } catch (ex: Exception) {
            Log.e("RFIDReaderInterface", "connect", ex)
            listener.rfidMessage("RFID not available! (Charging ?)")
            return false
        }
        // The listener is added and reader is set only after connect succeeds, so a failed attempt
        // leaves reader null.
        found.Events.addEventsListener(this)
        reader = found
        // Any connection other than SledScan gives RFID_MODE, even when useSledScanner is true.
        currentMode = if (useSledScanner && scanConnection == ScanConnectionEnum.SledScan) ENUM_TRIGGER_MODE.BARCODE_MODE
            else ENUM_TRIGGER_MODE.RFID_MODE
        listener.rfidMessage("RFID Ready")
        return true
    }

    override fun eventReadNotify(reader: RFIDReader) {
        // Up to 100 buffered tags are read per call, and an empty batch is not passed on.
        val tags = reader.Actions.getReadTags(100)
        if (tags.isNotEmpty()) listener.newTagRead(tags)
    }

    override fun eventStatusNotify(reader: RFIDReader, trigger: IEvents.HandheldTriggerEvent) {
        val event = trigger.handheldEvent
        try {
            if (event == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
                listener.handleTriggerPress(event)
                reader.Actions.Inventory.perform()
            } else {
                // The order is to stop, then drain the tags read before the stop, then report the
                // release, so the listener gets those last tags before the release event.
                reader.Actions.Inventory.stop()
                eventReadNotify(reader)
                listener.handleTriggerPress(event)
            }
        } catch (ex: Exception) {
            // A failed perform or stop is reported as text instead of escaping the event callback.
            listener.rfidMessage("RFID read failed: ${ex.message}")
        }
    }

    fun setReaderPowerLevel(powerLevel: Int?) {
        val connected = reader ?: return
        // A null level or a disconnected reader leaves the antennas unchanged.
        if (powerLevel == null || !connected.isConnected) return
        for (antenna in connected.Config.Antennas.availableAntennas) {
            // Each antenna's config is read, changed and written back, so its other RF settings
            // stay as they were.
            val config = connected.Config.Antennas.getAntennaRfConfig(antenna.toInt())
            config.transmitPowerIndex = powerLevel
            connected.Config.Antennas.setAntennaRfConfig(antenna.toInt(), config)
        }
    }

    fun onDestroy() {
        reader?.Events?.removeEventsListener(this)
        reader?.disconnect()
        reader = null
    }
}
