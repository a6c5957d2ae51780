// Stand-in for Zebra RFID API3 SDK's InvalidUsageException (not served by any registry): thrown when a reader call is used wrongly.
package com.zebra.rfid.api3;
/**
 * Carries only a message in this stub; the SDK exception also offers getResults() and
 * getVendorMessage().
 */
public class InvalidUsageException extends Exception {
    public InvalidUsageException(String message) {
        super(message);
    }
}
