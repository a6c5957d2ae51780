// Stand-in for Zebra RFID API3 SDK's ENUM_OPERATING_MODE (not served by any registry): the reader operating modes.
package com.zebra.rfid.api3;
public enum ENUM_OPERATING_MODE {
    INVENTORY_MODE, SIMPLE_MODE, CUSTOM_MODE, CONVEYOR_MODE, PORTAL_MODE
}
