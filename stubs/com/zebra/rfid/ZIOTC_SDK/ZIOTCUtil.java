// Stand-in for Zebra RFID API3 SDK's ZIOTCUtil (not served by any registry): parsing and printing helpers for the flat text form of commands (" .name value …") and hex arrays.
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

/**
 * Flat text: a command is split on "." into nodes such as "password 0A "; a node's first word is its name (any case),
 * the rest its value. Notification text is "Key:value,Key:value". Byte arrays hold one hex digit per element.
 */
public class ZIOTCUtil {
    public static boolean isNullOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String[] split(String node) {
        return node.trim().split("\\s+", 2);
    }

    public static boolean IsNodePresent(String[] nodes, String name) {
        for (String node : nodes)
            if (split(node)[0].equalsIgnoreCase(name))
                return true;
        return false;
    }

    /** The value of the first node called name, or null. */
    public static String GetNodeValue(String[] nodes, String name) {
        for (String node : nodes) {
            String[] parts = split(node);
            if (parts[0].equalsIgnoreCase(name))
                return parts.length > 1 ? parts[1].trim() : "";
        }
        return null;
    }

    /** The value of the first "name:value" field, or null. */
    public static String GetNodeValue1(String[] fields, String name) {
        for (String field : fields) {
            int colon = field.indexOf(':');
            if (colon > 0 && field.substring(0, colon).trim().equalsIgnoreCase(name))
                return field.substring(colon + 1).trim();
        }
        return null;
    }

    /** str split at every match of the regex. */
    public static String[] GetNodes(String str, String regex) {
        return str.split(regex);
    }

    /** Parses "byte", "short", "int" or "long" text, in hex when format is "Hex" (any case); returns the boxed value. */
    public static Object ParseValueTypeFromString(String value, String type, String format) {
        int radix = "hex".equalsIgnoreCase(format) ? 16 : 10;
        String v = value.trim();
        switch (type) {
            case "byte": return Byte.valueOf((byte) Integer.parseInt(v, radix));
            case "short": return Short.valueOf((short) Integer.parseInt(v, radix));
            case "int": return Integer.valueOf((int) Long.parseLong(v, radix));
            case "long": return Long.valueOf(Long.parseUnsignedLong(v, radix));
            default: throw new IllegalArgumentException("type " + type);
        }
    }

    /** "byteArray" in "Hex": one element per hex digit ("E2" -> {14, 2}). */
    public static Object ParseArrayFromString(String value, String type, String format) {
        if (!"byteArray".equals(type) || !"hex".equalsIgnoreCase(format))
            throw new IllegalArgumentException(type + "/" + format);
        String v = value.trim();
        byte[] digits = new byte[v.length()];
        for (int i = 0; i < digits.length; i++) {
            int d = Character.digit(v.charAt(i), 16);
            if (d < 0)
                throw new NumberFormatException("not hex: " + v);
            digits[i] = (byte) d;
        }
        return digits;
    }

    /** The inverse of ParseArrayFromString: upper-case hex, one digit per element; null gives "". */
    public static String ConvertArrayToString(Object array, String type, String format) {
        if (!"byteArray".equals(type) || !"hex".equalsIgnoreCase(format))
            throw new IllegalArgumentException(type + "/" + format);
        StringBuilder sb = new StringBuilder();
        if (array != null)
            for (byte b : (byte[]) array)
                sb.append(Character.forDigit(b & 0x0F, 16));
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
