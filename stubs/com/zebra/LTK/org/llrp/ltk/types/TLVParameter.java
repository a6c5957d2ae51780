// Stand-in for the LTK fork's TLVParameter base (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * TLV parameter: 6 reserved bits, 10-bit type, 16-bit length in bytes of the whole parameter
 * (header included), then the subclass's body, padded to a whole byte.
 */
public abstract class TLVParameter {

    public abstract SignedShort getTypeNum();

    public abstract String getName();

    protected abstract LLRPBitList encodeBinarySpecific();

    protected abstract void decodeBinarySpecific(LLRPBitList binary);

    public final LLRPBitList encodeBinary() {
        LLRPBitList body = encodeBinarySpecific();
        LLRPBitList result = new LLRPBitList();
        result.append(getTypeNum().toLong(), 16);
        result.append(4 + (body.length() + 7) / 8, 16);
        result.append(body);
        result.append(0L, (8 - body.length() % 8) % 8);
        return result;
    }

    /**
     * @param binary the parameter from its header on
     * @throws IllegalArgumentException if the header names another type or a length other than the
     *         slice's
     */
    public final void decodeBinary(LLRPBitList binary) {
        if (binary.length() < 32) {
            throw new IllegalArgumentException(getName() + ": " + binary.length() + " bits, header needs 32");
        }
        if (binary.get(0) || binary.toLong(6, 10) != getTypeNum().toLong()) {
            throw new IllegalArgumentException(getName() + ": wrong type " + binary.toLong(0, 16));
        }
        if (binary.toLong(16, 16) * 8 != binary.length()) {
            throw new IllegalArgumentException(getName() + ": length field " + binary.toLong(16, 16)
                    + " but " + binary.length() + " bits");
        }
        decodeBinarySpecific(binary.subList(32, binary.length() - 32));
    }
}
