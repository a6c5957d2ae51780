package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * LLRP Parameter <code>MotoGenericParamData</code>.
 */
public class MotoGenericParamData extends Custom implements MotoGenericParamSpec {

    /**
     * This class implements MotoGenericParamSpec, so instances can go into the param spec list of
     * MotoGenericCustomOpSpec. Only the no-argument constructor writes this subtype.
     */
    public static final int PARAMETER_SUBTYPE = 1011;

    private static final Logger LOGGER = Logger.getLogger(MotoGenericParamData.class);

    /**
     * This field is encoded on its own. Decoding never uses it to size data, which runs to the
     * end of the parameter.
     */
    protected UnsignedShort numberOfBits;
    protected BytesToEnd_HEX data;

    /**
     * constructor. Sets parameter subtype and enterprise ID of this custom
     * parameter.
     */
    public MotoGenericParamData() {
        super();
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * constructor from binary representation.
     * 
     * @param binary
     *            binary representation
     */
    public MotoGenericParamData(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * copy constructor.
     * 
     * @param custom
     *            parameter to be copied
     */
    public MotoGenericParamData(Custom custom) {
        /*
         * instead of cloning, use LLRP binary representation here...
         */
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // The write order must match decodeBinarySpecific: vendor ID, subtype, numberOfBits, then
        // data. Each field must be non-null, because the checks below only log.
        LLRPBitList result = new LLRPBitList();

        // add header
        if (this.vendorIdentifier == null) {

            LOGGER.warn(" vendorIdentifier not set");
        }
        result.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {

            LOGGER.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

        if (this.numberOfBits == null) {

            LOGGER.warn(" numberOfBits not set");
        }

        result.append(this.numberOfBits.encodeBinary());

        if (this.data == null) {

            LOGGER.warn(" data not set");
        }

        result.append(this.data.encodeBinary());

        return result;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {

        int offset = 0;

        // decode vendorIdentifier
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();
        // decode parameterSubtype
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode numberOfBits
        this.numberOfBits = new UnsignedShort(binary.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

        // decode data: BytesToEnd, so it runs to the end of the parameter
        int dynamic_length = binary.length() - offset;
        this.data = new BytesToEnd_HEX(binary.subList(offset, dynamic_length));
        offset += dynamic_length;
        // pad remaining bits to ensure byte alignment
        if (dynamic_length % 8 > 0) {
            // This pads to a whole byte. For example, a dynamic_length of 20 leaves 20 % 8 = 4, so
            // 4 bits are added and the next field starts at bit 24.
            int paddedLength = (8 - dynamic_length % 8);
            offset += paddedLength;
        }
    }

    /**
     * setter for numberOfBits.
     * 
     * @param numberOfBits
     *            numberOfBits value
     */
    public void setNumberOfBits(UnsignedShort numberOfBits) {

        this.numberOfBits = numberOfBits;
    }

    /**
     * setter for data.
     * 
     * @param data
     *            data value
     */
    @Override
    public void setData(BytesToEnd_HEX data) {

        // This overrides the Custom accessor, so code working through a Custom reference reaches
        // this field.
        this.data = data;
    }

    /**
     * getter for numberOfBits.
     * 
     * @return numberOfBits value
     */
    public UnsignedShort getNumberOfBits() {

        return this.numberOfBits;
    }

    /**
     * getter for data.
     * 
     * @return data value
     */
    @Override
    public BytesToEnd_HEX getData() {

        return this.data;
    }

    /**
     * returns constant length of this parameter for a variable-length
     * parameter.
     * 
     * @return Integer representation of length
     */
    public static Integer length() {
        // Zero means no fixed length, because data runs to the end of the parameter.
        return 0;
    }

    @Override
    public String getName() {
        return "MotoGenericParamData";
    }
}
