// Stand-in for the LTK fork's UTF8String_UTF_8 type (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Same wire form as UTF8String: a 16-bit byte count, then the UTF-8 bytes.
 */
public class UTF8String_UTF_8 extends UTF8String {

    public UTF8String_UTF_8(String value) {
        super(value);
    }

    public UTF8String_UTF_8(LLRPBitList list) {
        super(list);
    }
}
