// Stand-in for Zebra RFID API3 SDK's Util (not served by any registry): byte-array helpers: hex text to one-digit-per-element arrays and back.
package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

public class Util {
    /** Hex text to one hex digit per element ("E2" -> {14, 2}). */
    public static Object ParseArrayFromString(String value, String type, String format) {
        return ZIOTCUtil.ParseArrayFromString(value, type, format);
    }

    /** Plain bytes to upper-case hex, two digits per byte ({0xE2} -> "E2"). */
    public static Object ConvertArrayToString(Object array, String type, String format) {
        StringBuilder sb = new StringBuilder();
        for (byte b : (byte[]) array)
            sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    /** Plain bytes to one hex digit per element ({0xE2} -> {14, 2}). */
    public static Object ConvertArrayToNibbleArray(Object array) {
        byte[] bytes = (byte[]) array;
        byte[] nibbles = new byte[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            nibbles[2 * i] = (byte) ((bytes[i] >> 4) & 0x0F);
            nibbles[2 * i + 1] = (byte) (bytes[i] & 0x0F);
        }
        return nibbles;
    }
}
