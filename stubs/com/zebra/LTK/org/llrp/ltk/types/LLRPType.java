// Stand-in for the LTK fork's LLRPType base (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * A field of an LLRP parameter or message. Two fields are equal when they are of the same class and
 * encode to the same bits.
 */
public abstract class LLRPType {

    public abstract LLRPBitList encodeBinary();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((LLRPType) o).encodeBinary().equals(encodeBinary());
    }

    @Override
    public int hashCode() {
        return encodeBinary().hashCode();
    }
}
