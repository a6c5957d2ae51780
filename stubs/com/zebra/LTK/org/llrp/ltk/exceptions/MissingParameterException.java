// Stand-in for the LTK fork's MissingParameterException (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.exceptions;

/**
 * A required parameter is absent or another one stands in its place.
 */
public class MissingParameterException extends RuntimeException {

    public MissingParameterException(String message) {
        super(message);
    }
}
