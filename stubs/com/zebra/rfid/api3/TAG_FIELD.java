// Stand-in for Zebra RFID API3 SDK's TAG_FIELD (not served by any registry): the fields a tag report may carry.
package com.zebra.rfid.api3;
public enum TAG_FIELD {
    TAG_SEEN_COUNT, PEAK_RSSI, PC, PHASE_INFO, CHANNEL_INDEX, CRC, ANTENNA_ID, TID, USER, FIRST_SEEN_TIME_STAMP,
    LAST_SEEN_TIME_STAMP, ALL_TAG_FIELDS
}
