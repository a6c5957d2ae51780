// Stand-in for Zebra RFID API3 SDK's TagStorageSettings (not served by any registry): which fields tag reports carry.
package com.zebra.rfid.api3;
public class TagStorageSettings {
    private TAG_FIELD[] tagFields = new TAG_FIELD[0];

    public TAG_FIELD[] getTagFields() { return tagFields; }
    public void setTagFields(TAG_FIELD[] tagFields) { this.tagFields = tagFields; }
}
