// Stand-in for Zebra RFID API3 SDK's UNIQUE_TAG_REPORT_SETTING (not served by any registry): whether each tag is reported once.
package com.zebra.rfid.api3;
public enum UNIQUE_TAG_REPORT_SETTING {
    ENABLE, DISABLE
}
