// Stand-in for Zebra RFID API3 SDK's IRFIDLogger (not served by any registry): the SDK's logger; it logs through java.util.logging.
package com.zebra.rfid.api3;
import java.util.logging.Level;
import java.util.logging.Logger;

public interface IRFIDLogger {
    void log(Level level, String message);

    void log(Level level, String message, Throwable thrown);

    static IRFIDLogger getLogger(String name) {
        Logger logger = Logger.getLogger(name);
        return new IRFIDLogger() {
            @Override
            public void log(Level level, String message) {
                logger.log(level, message);
            }

            @Override
            public void log(Level level, String message, Throwable thrown) {
                logger.log(level, message, thrown);
            }
        };
    }
}
