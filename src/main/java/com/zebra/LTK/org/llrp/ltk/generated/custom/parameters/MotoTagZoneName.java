/*
 * Carries a UTF-8 zone name behind the vendor identifier and subtype 707 as a Custom parameter.
 * Unlike the fixed-width siblings, the name is length-prefixed. Decoding reads an UnsignedShort
 * count, takes the count plus that many characters as the string slice, then rounds the offset up
 * to a byte boundary. Encoding appends the header and zoneName.encodeBinary() and adds no padding
 * itself.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoTagZoneName extends Custom {

    public static final int PARAMETER_SUBTYPE = 707;

    private static final Logger LOGGER = Logger.getLogger(MotoTagZoneName.class);

    protected UTF8String_UTF_8 zoneName;


    public MotoTagZoneName() {
        super();
        this.vendorIdentifier = new UnsignedInteger(0x000000A1);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);

    }

    /**
     * Constructor for decoding parameter from a LLRPBitList.
     * @param binary    Binary stream
     */
    public MotoTagZoneName(LLRPBitList binary) {
        decodeBinary(binary);
    }
    /**
     * Constructor for converting Custom to this UDP parameter.
     * @param customParam #Custom to convert
     */
    public MotoTagZoneName(Custom customParam) {
        decodeBinary(customParam.encodeBinary());
    }

    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();

        if (vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(this.vendorIdentifier.encodeBinary());
        if (parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(this.parameterSubtype.encodeBinary());

        // An unset zoneName is logged and then dereferenced, which throws NullPointerException.
        if (this.zoneName == null) {
            LOGGER.warn(" zoneName not set");
        }
        resultBits.append(this.zoneName.encodeBinary());

        return resultBits;
    }


    protected void decodeBinarySpecific(LLRPBitList binary) {
        int offset = 0;
        int endIndex = 0;
        endIndex = offset + UnsignedInteger.length();
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        endIndex = offset + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        // Reads the character count without advancing offset, because the UTF8String_UTF_8 slice
        // below starts at the same offset and includes this count prefix.
        short tempUTF8StringSize = new UnsignedShort(binary.subList(offset, UnsignedShort.length())).toShort();
        // The string ends after the prefix plus count characters. A count of 5 gives offset +
        // UnsignedShort.length() + 5 * UTF8String_UTF_8.length(); a count of 0 leaves just the
        // prefix.
        int tempEndIndex =  offset + UnsignedShort.length() + UTF8String_UTF_8.length()* tempUTF8StringSize;
        this.zoneName = new UTF8String_UTF_8(binary.subList(offset, tempEndIndex - offset));
        offset = tempEndIndex;
        // An offset that is not a multiple of 8 is rounded up. For example, offset 70 gives 70 % 8
        // = 6, so endIndex = 70 + 2 = 72; an offset of 72 is left unchanged.
        if ((offset % 8) > 0) {
            endIndex = offset + (8 - (offset %8));

            /* skipping spare bit(s) for byte aligning a 8 bit array */
            offset = endIndex;
        }
    }

    public void setZoneName(UTF8String_UTF_8 zoneName) {
        this.zoneName = zoneName;
    }

    public UTF8String_UTF_8 getZoneName() {
        return zoneName;
    }

    public static Integer length() {

        return 0;
    }

    public String getName() {
        return "MotoTagZoneName";
    }
}
