// Stand-in for the LTK fork's LLRPMessage base (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;

/**
 * LLRP message: 3 reserved bits, 3 version bits (1 unless set), 10-bit type, 32-bit length in bytes
 * of the whole message, 32-bit message ID, then the subclass's body.
 */
public abstract class LLRPMessage {

    private int version = 1;
    private UnsignedInteger messageID = new UnsignedInteger(0);

    public abstract LLRPBitList encodeBinarySpecific();

    public abstract void decodeBinarySpecific(LLRPBitList binary);

    public abstract SignedShort getTypeNum();

    public abstract String getName();

    public abstract String getResponseType();

    public final byte[] encodeBinary() {
        LLRPBitList body = encodeBinarySpecific();
        LLRPBitList result = new LLRPBitList();
        result.append(version, 6);
        result.append(getTypeNum().toLong(), 10);
        result.append(10 + (body.length() + 7) / 8, 32);
        result.append(messageID.encodeBinary());
        result.append(body);
        return result.toByteArray();
    }

    /**
     * @throws InvalidLLRPMessageException if the header is short, names another type or a length
     *         other than the array's, or the body is shorter than its fields
     */
    public final void decodeBinary(byte[] bytes) throws InvalidLLRPMessageException {
        LLRPBitList bits = new LLRPBitList(bytes);
        if (bits.length() < 80) {
            throw new InvalidLLRPMessageException(getName() + ": " + bytes.length + " bytes, header needs 10");
        }
        if (bits.toLong(6, 10) != getTypeNum().toLong()) {
            throw new InvalidLLRPMessageException(getName() + ": wrong type " + bits.toLong(6, 10));
        }
        if (bits.toLong(16, 32) != bytes.length) {
            throw new InvalidLLRPMessageException(getName() + ": length field " + bits.toLong(16, 32)
                    + " but " + bytes.length + " bytes");
        }
        version = (int) bits.toLong(3, 3);
        messageID = new UnsignedInteger(bits.subList(48, 32));
        try {
            decodeBinarySpecific(bits.subList(80, bits.length() - 80));
        } catch (IllegalArgumentException e) {
            throw new InvalidLLRPMessageException(getName() + ": " + e.getMessage());
        }
    }

    public int getVersion() {
        return version;
    }

    public UnsignedInteger getMessageID() {
        return messageID;
    }

    public void setMessageID(UnsignedInteger messageID) {
        this.messageID = messageID;
    }
}
