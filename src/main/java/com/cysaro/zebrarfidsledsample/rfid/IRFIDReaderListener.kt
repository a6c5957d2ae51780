/*
 * Callback contract for an RFID reader, delivering read tag batches, handheld trigger events and
 * text messages.
 */
package com.cysaro.zebrarfidsledsample.rfid

import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE
import com.zebra.rfid.api3.TagData

interface IRFIDReaderListener {

    fun newTagRead(tags: Array<TagData>)

    fun handleTriggerPress(triggerEvent: HANDHELD_TRIGGER_EVENT_TYPE)

    fun rfidMessage(message: String?)
}
