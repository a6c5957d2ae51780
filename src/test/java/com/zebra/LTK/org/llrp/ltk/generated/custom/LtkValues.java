/*
 * Test objects are built by reflection. fill creates an instance and calls each one-argument
 * setter in name order with a value from value, which recurses into lists, nested parameters and
 * enumerations. A shared counter makes each value differ from the last, so a field decoded into
 * the wrong slot fails the comparison. assertSameFields compares every public instance getter,
 * comparing parameters by their encoding and lists element by element. bits and hex convert
 * between hex text and bytes.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom;

import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MotoGenericParamData;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MotoGenericParamValue;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MotoRadioUpdateStatusInfo;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.UTCTimestamp;
import com.zebra.LTK.org.llrp.ltk.types.*;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Fills parameters and messages through their setters with distinct values of every field type,
 * and compares what their getters return.
 */
final class LtkValues {

    /**
     * The counter goes up on every value call and is never reset, so the exact numbers depend on
     * call order across fields and tests.
     */
    private static int seed;

    private LtkValues() {
    }

    static LLRPBitList bits(String hex) {
        // Two hex digits make each byte, and an odd trailing digit is ignored: "ABC" gives the
        // single byte 0xAB.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new LLRPBitList(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            // A negative byte is formatted as its unsigned two digits, so (byte) 0xAB gives AB.
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }

    /** A new instance of c with every setter called. */
    static <T> T fill(Class<T> c) throws Exception {
        T o = c.getConstructor().newInstance();
        Method[] methods = c.getDeclaredMethods();
        // getDeclaredMethods has no fixed order, so sorting by name keeps the setter order, and
        // the seed each field gets, the same on every run.
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            // Only setters declared on c itself are called; inherited setters are left to the
            // caller.
            if (m.getName().startsWith("set") && m.getParameterCount() == 1) {
                m.invoke(o, value(m.getGenericParameterTypes()[0]));
            }
        }
        return o;
    }

    static Object value(Type t) throws Exception {
        int n = ++seed;
        if (t instanceof ParameterizedType) {
            Class<?> e = (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            // An interface has no constructor for fill to call, so the param-spec list gets one
            // instance of each of the two implementing classes used here.
            if (e == MotoGenericParamSpec.class) {
                list.add(fill(MotoGenericParamValue.class));
                list.add(fill(MotoGenericParamData.class));
            } else {
                // Other lists always get two elements, so decoding must handle more than one
                // entry; only the first type argument is read.
                list.add(value(e));
                list.add(value(e));
            }
            return list;
        }
        Class<?> c = (Class<?>) t;
        // Numbers are pushed into the top half of their range, so a decode that reads them as
        // signed or too narrow changes them. For example, seed 5 gives UnsignedInteger 0x80000005
        // and UnsignedShort 0x8005.
        if (c == UnsignedInteger.class) return new UnsignedInteger(0x80000000L + n);
        if (c == UnsignedShort.class) return new UnsignedShort(0x8000 + n);
        if (c == SignedShort.class) return new SignedShort(-n);
        if (c == SignedInteger.class) return new SignedInteger(-70000 - n);
        if (c == Bit.class) return new Bit(n % 2);
        if (c == TwoBitField.class) return new TwoBitField(n % 4);
        if (c == UnsignedByte.class) return new UnsignedByte(200 + n % 50);
        if (c == UnsignedLong_DATETIME.class) return new UnsignedLong_DATETIME(1700000000000000L + n);
        if (c == UnsignedShortArray.class) return new UnsignedShortArray(n, 0xFFFF);
        if (c == UnsignedShortArray_HEX.class) return new UnsignedShortArray_HEX(n, 0xABCD, 7);
        if (c == UnsignedIntegerArray.class) return new UnsignedIntegerArray(n, 0xFFFFFFFF);
        if (c == BitArray_HEX.class) return new BitArray_HEX(1, 0, 1, 1, n % 2);
        // The non-ASCII letter makes the UTF-8 byte count differ from the character count, so a
        // length counted in characters would fail.
        if (c == UTF8String.class) return new UTF8String("zöne " + n);
        if (c == UTF8String_UTF_8.class) return new UTF8String_UTF_8("zöne " + n);
        // first bytes that a count-prefixed reading would take for a word count
        if (c == BytesToEnd_HEX.class) return new BytesToEnd_HEX((byte) 0x11, (byte) 0x22, (byte) 0x33, (byte) n);
        if (c == LLRPStatus.class) return new LLRPStatus(new UnsignedShort(n), new UTF8String("status " + n));
        if (c == UTCTimestamp.class) return new UTCTimestamp(new UnsignedLong_DATETIME(1600000000000000L + n));
        if (c == MotoRadioUpdateStatusInfo.class) {
            return new MotoRadioUpdateStatusInfo(bits("03FF0010000000A100000999AABBCC" + String.format("%02X", n & 0xFF)));
        }
        // Values 1, 0 and 2 are tried in turn and the first accepted is used. A refused value
        // throws inside the constructor, which reflection wraps in InvocationTargetException. If
        // all three are refused, the code falls through to fill.
        if (LLRPEnumeration.class.isAssignableFrom(c)) {
            for (int v : new int[] {1, 0, 2}) {
                try {
                    return c.getConstructor(int.class).newInstance(v);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // not a value of this enumeration
                }
            }
        }
        // Any other type is treated as a nested parameter and filled recursively, each level
        // taking new seeds.
        return fill(c);
    }

    /** Every getter of decoded returns what the one of original does. */
    static void assertSameFields(Object original, Object decoded) throws Exception {
        assertEquals(original.getClass(), decoded.getClass());
        for (Method m : original.getClass().getDeclaredMethods()) {
            // getName, getMessageSubtype and static getters are skipped; CustomMessageTest checks
            // the subtype on its own.
            if (m.getName().startsWith("get") && m.getParameterCount() == 0 && !m.getName().equals("getName")
                    && !m.getName().equals("getMessageSubtype") && java.lang.reflect.Modifier.isPublic(m.getModifiers())
                    && !java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                assertSame(original.getClass().getSimpleName() + "." + m.getName(), m.invoke(original), m.invoke(decoded));
            }
        }
    }

    private static void assertSame(String what, Object a, Object b) throws Exception {
        if (a instanceof List) {
            assertEquals(what, ((List<?>) a).size(), ((List<?>) b).size());
            for (int i = 0; i < ((List<?>) a).size(); i++) {
                assertSame(what + "[" + i + "]", ((List<?>) a).get(i), ((List<?>) b).get(i));
            }
        } else if (a instanceof TLVParameter) {
            assertEquals(what, a.getClass(), b.getClass());
            assertEquals(what, ((TLVParameter) a).encodeBinary(), ((TLVParameter) b).encodeBinary());
        } else {
            assertEquals(what, a, b);
        }
    }
}
