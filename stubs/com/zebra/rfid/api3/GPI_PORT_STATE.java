// Stand-in for Zebra RFID API3 SDK's GPI_PORT_STATE (not served by any registry): the level of a GPI port.
package com.zebra.rfid.api3;
public enum GPI_PORT_STATE {
    GPI_PORT_STATE_LOW, GPI_PORT_STATE_HIGH
}
