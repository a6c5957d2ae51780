// Stand-in for the LTK fork's Logger (replaces log4j in the fork; not served by any registry).
package com.zebra.LTK.org.llrp;

/**
 * Named logger writing through java.util.logging.
 */
public class Logger {

    private final java.util.logging.Logger delegate;

    private Logger(String name) {
        delegate = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getName());
    }

    public void debug(String message) {
        delegate.fine(message);
    }

    public void info(String message) {
        delegate.info(message);
    }

    public void warn(String message) {
        delegate.warning(message);
    }
}
