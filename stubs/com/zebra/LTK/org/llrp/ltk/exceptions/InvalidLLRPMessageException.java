// Stand-in for the LTK fork's InvalidLLRPMessageException (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.exceptions;

/**
 * A message whose bytes cannot be decoded.
 */
public class InvalidLLRPMessageException extends Exception {

    public InvalidLLRPMessageException(String message) {
        super(message);
    }
}
