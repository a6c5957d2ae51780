// Stand-in for Zebra RFID API3 SDK's CONFIG_TYPE (not served by any registry): configuration scope named by ProtocolZIOTC.sendCommand(COMMAND_TYPE, CONFIG_TYPE).
package com.zebra.rfid.ZIOTC_SDK;
public enum CONFIG_TYPE {
    CURRENT
}
