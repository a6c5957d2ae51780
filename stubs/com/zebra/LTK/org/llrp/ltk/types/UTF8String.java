// Stand-in for the LTK fork's UTF8String type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

import java.nio.charset.StandardCharsets;

/**
 * String written as a 16-bit count of its UTF-8 bytes, then the bytes. length() is the width of one
 * byte.
 */
public class UTF8String extends LLRPArrayType {

    public UTF8String(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        elements = new long[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            elements[i] = bytes[i] & 0xFF;
        }
    }

    public UTF8String(LLRPBitList list) {
        decode(list);
    }

    public static int length() {
        return 8;
    }

    protected int elementWidth() {
        return 8;
    }

    @Override
    public String toString() {
        byte[] bytes = new byte[elements.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) elements[i];
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
