// Stand-in for Zebra RFID API3 SDK's Constants (not served by any registry): constant names the SDK shares.
package com.zebra.rfid.api3;
public class Constants {
    /** Intent extra naming the reader device. */
    public static final String EXTRA_DEVICE = "device";
}
