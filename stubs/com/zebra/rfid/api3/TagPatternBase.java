// Stand-in for Zebra RFID API3 SDK's TagPatternBase (not served by any registry): a tag id pattern an access filter matches.
package com.zebra.rfid.api3;
public class TagPatternBase {
    private String tagPattern;

    /** The pattern as hex text. */
    public String getStringTagPattern() {
        return tagPattern;
    }
}
