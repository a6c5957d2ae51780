// Stand-in for Zebra RFID API3 SDK's ENUM_TRIGGER_MODE (not served by any registry): what the handheld trigger starts.
package com.zebra.rfid.api3;

public enum ENUM_TRIGGER_MODE {
    RFID_MODE,
    BARCODE_MODE
}
