// Stand-in for Zebra RFID API3 SDK's RfidEventsListener (not served by any registry): receives a reader's tag-read and status events.
package com.zebra.rfid.api3;

/**
 * The SDK's callbacks receive RfidReadEvents and RfidStatusEvents; this stub passes the reader and
 * a trigger event instead.
 */
public interface RfidEventsListener {
    /** Tags were read; fetch them with reader.Actions.getReadTags(n). */
    void eventReadNotify(RFIDReader reader);

    /** A trigger press or release. */
    void eventStatusNotify(RFIDReader reader, IEvents.HandheldTriggerEvent trigger);
}
