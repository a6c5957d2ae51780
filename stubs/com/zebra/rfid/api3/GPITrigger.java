// Stand-in for Zebra RFID API3 SDK's GPITrigger (not served by any registry): a GPI port condition.
package com.zebra.rfid.api3;
public class GPITrigger {
    public enum GPI_SIGNAL {
        GPI_SIGNAL_HIGH("HIGH"), GPI_SIGNAL_LOW("LOW");

        private final String signal;

        GPI_SIGNAL(String signal) { this.signal = signal; }

        /** The reader's name of the signal, as the mode JSON carries it. */
        @Override
        public String toString() { return signal; }
    }

    private int portNumber, debounceTime;
    private GPI_SIGNAL gpi_signal;
    private boolean signal;

    public int getPortNumber() { return portNumber; }
    public void setPortNumber(int portNumber) { this.portNumber = portNumber; }
    public int getDebounceTime() { return debounceTime; }
    public void setDebounceTime(int debounceTime) { this.debounceTime = debounceTime; }
    public GPI_SIGNAL getGpi_signal() { return gpi_signal; }
    public void setGpi_signal(GPI_SIGNAL gpi_signal) { this.gpi_signal = gpi_signal; }
    /** true = high. */
    public boolean getSinal() { return signal; }
    public void setSignal(boolean signal) { this.signal = signal; }
}
