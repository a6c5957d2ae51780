// Stand-in for Zebra RFID API3 SDK's OperationFailureException (not served by any registry): thrown when the reader fails a call.
package com.zebra.rfid.api3;
/**
 * Carries only a message in this stub; the SDK exception also offers getResults() and
 * getVendorMessage().
 */
public class OperationFailureException extends Exception {
    public OperationFailureException(String message) {
        super(message);
    }
}
