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

    public static Logger getLogger(Class<?> c) {
        return new Logger(c.getName());
    }

    public void debug(String s) {
        delegate.fine(s);
    }

    public void info(String s) {
        delegate.info(s);
    }

    public void warn(String s) {
        delegate.warning(s);
    }
}
