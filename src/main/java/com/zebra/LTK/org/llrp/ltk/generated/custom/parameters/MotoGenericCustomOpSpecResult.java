package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * LLRP Parameter <code>MotoGenericCustomOpSpecResult</code>.
 */
public class MotoGenericCustomOpSpecResult extends Custom {

    /**
     * Only the no-argument constructor writes this subtype. Decoded instances keep the subtype
     * found in their bits.
     */
    public static final int PARAMETER_SUBTYPE = 1014;

    private static final Logger LOGGER = Logger.getLogger(MotoGenericCustomOpSpecResult.class);

    /**
     * This field is decoded at the fixed width MotoOpSpecResultType.length() and must be non-null
     * before encoding.
     */
    protected MotoOpSpecResultType result;
    protected UnsignedShort opSpecID;
    protected BytesToEnd_HEX data;

    /**
     * constructor. Sets parameter subtype and enterprise ID of this custom
     * parameter.
     */
    public MotoGenericCustomOpSpecResult() {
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
    public MotoGenericCustomOpSpecResult(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * copy constructor.
     * 
     * @param custom
     *            parameter to be copied
     */
    public MotoGenericCustomOpSpecResult(Custom custom) {
        /*
         * instead of cloning, use LLRP binary representation here...
         */
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // This local bit list shadows the result field, which is reached as this.result below.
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

        // The order must mirror decoding: result, opSpecID, then data. Each field must be set
        // first, because these checks only log.
        if (this.result == null) {

            LOGGER.warn(" result not set");
        }

        result.append(this.result.encodeBinary());

        if (this.opSpecID == null) {

            LOGGER.warn(" opSpecID not set");
        }

        result.append(this.opSpecID.encodeBinary());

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

        // decode result
        this.result = new MotoOpSpecResultType(binary.subList(offset, MotoOpSpecResultType.length()));
        offset += MotoOpSpecResultType.length();
        // decode opSpecID
        this.opSpecID = new UnsignedShort(binary.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

        // decode data: BytesToEnd, so it runs to the end of the parameter
        int dynamic_length = binary.length() - offset;
        this.data = new BytesToEnd_HEX(binary.subList(offset, dynamic_length));
        offset += dynamic_length;
        // pad remaining bits to ensure byte alignment
        if (dynamic_length % 8 > 0) {
            // This rounds up to the next byte boundary. For example, a dynamic_length of 20 gives
            // 20 % 8 = 4, so 4 padding bits are added and the field ends at 24.
            int paddedLength = (8 - dynamic_length % 8);
            offset += paddedLength;
        }
    }

    /**
     * setter for result.
     * 
     * @param result
     *            result value
     */
    public void setResult(MotoOpSpecResultType result) {

        this.result = result;
    }

    /**
     * setter for opSpecID.
     * 
     * @param opSpecID
     *            opSpecID value
     */
    public void setOpSpecID(UnsignedShort opSpecID) {

        this.opSpecID = opSpecID;
    }

    /**
     * setter for data.
     * 
     * @param data
     *            data value
     */
    @Override
    public void setData(BytesToEnd_HEX data) {

        // This overrides the Custom accessor, so callers holding a Custom reference read and write
        // this field.
        this.data = data;
    }

    /**
     * getter for result.
     * 
     * @return result value
     */
    public MotoOpSpecResultType getResult() {

        return this.result;
    }

    /**
     * getter for opSpecID.
     * 
     * @return opSpecID value
     */
    public UnsignedShort getOpSpecID() {

        return this.opSpecID;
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
        return 0;
    }

    @Override
    public String getName() {
        return "MotoGenericCustomOpSpecResult";
    }
}
