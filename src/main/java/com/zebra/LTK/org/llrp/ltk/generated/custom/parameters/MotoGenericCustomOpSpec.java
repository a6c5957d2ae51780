package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedIntegerArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

import java.util.LinkedList;
import java.util.List;

/**
 * LLRP Parameter <code>MotoGenericCustomOpSpec</code>.
 */
public class MotoGenericCustomOpSpec extends Custom {

    /**
     * Only the no-argument constructor writes this subtype. The copy and binary constructors take
     * it from the decoded bits.
     */
    public static final int PARAMETER_SUBTYPE = 1010;
    private static final Logger LOGGER = Logger.getLogger(MotoGenericCustomOpSpec.class);

    /**
     * These 15 reserved bits follow the 1-bit isSecureMode, so together they fill 16 bits (1 + 15
     * = 16).
     */
    private BitList reserved0 = new BitList(15);
    /**
     * Two 32-bit reserved words follow genericData. Decoding skips them without reading their
     * content.
     */
    private BitList reserved1 = new BitList(32);
    private BitList reserved2 = new BitList(32);
    protected UnsignedShort opSpecID;
    protected UnsignedInteger accessPassword;
    protected Bit isSecureMode;
    protected UnsignedShortArray_HEX gen2Command;
    protected UnsignedShortArray_HEX manufacturerID;
    protected UnsignedIntegerArray genericData;
    /**
     * Both lists start empty, so an instance with nothing added encodes no sub-parameters.
     */
    private List<MotoGenericParamSpec> motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
    private List<MotoGenericResponseSpec> motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();

    /**
     * constructor. Sets parameter subtype and enterprise ID of this custom
     * parameter.
     */
    public MotoGenericCustomOpSpec() {
        super();
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * copy constructor.
     * 
     * @param custom
     *            parameter to be copied
     */
    public MotoGenericCustomOpSpec(Custom custom) {
        /*
         * instead of cloning, use LLRP binary representation here...
         */
        decodeBinary(custom.encodeBinary());
    }

    /**
     * constructor from binary representation.
     * 
     * @param binary
     *            binary representation
     */
    public MotoGenericCustomOpSpec(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // The write order must mirror decodeBinarySpecific: header, opSpecID, accessPassword,
        // isSecureMode, reserved0, gen2Command, manufacturerID, genericData, reserved1, reserved2,
        // then the two lists.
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

        // Every scalar field below must be non-null before encoding. These checks only log.
        if (this.opSpecID == null) {

            LOGGER.warn(" opSpecID not set");
        }

        result.append(this.opSpecID.encodeBinary());
        if (this.accessPassword == null) {

            LOGGER.warn(" accessPassword not set");
        }

        result.append(this.accessPassword.encodeBinary());
        if (this.isSecureMode == null) {

            LOGGER.warn(" isSecureMode not set");
        }

        result.append(this.isSecureMode.encodeBinary());
        // Reserved bits are written from the BitList as constructed, never from decoded input.
        result.append(this.reserved0.encodeBinary());

        if (this.gen2Command == null) {

            LOGGER.warn(" gen2Command not set");
        }

        result.append(this.gen2Command.encodeBinary());
        if (this.manufacturerID == null) {

            LOGGER.warn(" manufacturerID not set");
        }

        result.append(this.manufacturerID.encodeBinary());
        if (this.genericData == null) {

            LOGGER.warn(" genericData not set");
        }

        result.append(this.genericData.encodeBinary());
        result.append(this.reserved1.encodeBinary());
        result.append(this.reserved2.encodeBinary());
        // add fields from list motoGenericParamSpecList to result
        if (this.motoGenericParamSpecList == null) {

            // A null list is only logged at info level. The loop below still needs a non-null
            // list.
            LOGGER.info(" motoGenericParamSpecList not set");

        }
        // Sub-parameters are written in list order, with all param specs before any response spec.
        for (MotoGenericParamSpec field : this.motoGenericParamSpecList) {
            result.append(field.encodeBinary());
        }
        // add fields from list motoGenericResponseSpecList to result
        if (this.motoGenericResponseSpecList == null) {

            LOGGER.info(" motoGenericResponseSpecList not set");

        }
        for (MotoGenericResponseSpec field : this.motoGenericResponseSpecList) {
            result.append(field.encodeBinary());
        }

        return result;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        // Fixed-width fields are read first. Each array field is sized by the 16-bit count that
        // starts it.
        int offset = 0;

        // decode vendorIdentifier
        this.vendorIdentifier = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode parameterSubtype
        this.parameterSubtype = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode opSpecID
        this.opSpecID = new UnsignedShort(binary.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

        // decode accessPassword
        this.accessPassword = new UnsignedInteger(binary.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // decode isSecureMode
        this.isSecureMode = new Bit(binary.subList(offset, Bit.length()));
        offset += Bit.length();

        // reserved0
        offset += this.reserved0.length();

        // decode gen2Command
        int arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF);
        this.gen2Command = new UnsignedShortArray_HEX(binary.subList(offset, arrayLength));
        offset += arrayLength;

        // decode manufacturerID
        arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF);
        this.manufacturerID = new UnsignedShortArray_HEX(binary.subList(offset, arrayLength));
        offset += arrayLength;

        // decode genericData
        arrayLength = UnsignedShort.length() + UnsignedIntegerArray.length() * (new UnsignedShort(binary.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF);
        this.genericData = new UnsignedIntegerArray(binary.subList(offset, arrayLength));
        offset += arrayLength;

        // reserved1
        offset += this.reserved1.length();

        // reserved2
        offset += this.reserved2.length();

        // decode List motoGenericParamSpecList from binary
        this.motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
        int length;
        // Param specs (MotoGenericParamValue, MotoGenericParamData) come first; the subtype at bit
        // 64 of each sub-parameter tells them apart from the response specs that follow.
        while (offset + 96 <= binary.length()) {
            length = (new UnsignedShort(binary.subList(offset + 16, 16))).toShort() & 0xFFFF;
            length *= 8;
            UnsignedInteger subtype = new UnsignedInteger(binary, offset + 64, UnsignedInteger.length());
            if (length <= 0 || length > binary.length() - offset) {
                break;
            } else if (subtype.equals(new UnsignedInteger(MotoGenericParamValue.PARAMETER_SUBTYPE))) {
                this.motoGenericParamSpecList.add(new MotoGenericParamValue(binary.subList(offset, length)));
            } else if (subtype.equals(new UnsignedInteger(MotoGenericParamData.PARAMETER_SUBTYPE))) {
                this.motoGenericParamSpecList.add(new MotoGenericParamData(binary.subList(offset, length)));
            } else {
                break;
            }
            offset += length;
        }
        if (this.motoGenericParamSpecList.isEmpty()) {
            LOGGER.warn("no parameter for motoGenericParamSpecList but List is not optional");
        }
        // decode list motoGenericResponseSpecList
        this.motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();
        // All remaining bits are taken as a run of response specs, each a complete parameter with
        // its own header.
        while (offset < binary.length()) {
            // type
            new SignedShort(binary.subList(offset + 6, 10));

            // The length field sits 16 bits into the sub-parameter header and counts bytes. For
            // example, 12 bytes becomes 96 bits.
            length = (new UnsignedShort(binary.subList(offset + 16, 16))).toShort() & 0xFFFF;
            length *= 8; // length in parameter header is in bytes, but length here is in bits!
            // A zero, negative or overrunning length ends decoding, and the response specs already
            // added are kept.
            if (length <= 0 || length > binary.length() - offset) {
                LOGGER.warn("invalid parameter length in motoGenericResponseSpecList");
                break;
            }
            // Each spec is decoded from its own slice, then offset moves to the next header.
            this.motoGenericResponseSpecList.add(new MotoGenericResponseSpec(binary.subList(offset, length)));

            offset += length;

        }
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
     * setter for accessPassword.
     * 
     * @param accessPassword
     *            accessPassword value
     */
    public void setAccessPassword(UnsignedInteger accessPassword) {

        this.accessPassword = accessPassword;
    }

    /**
     * setter for isSecureMode.
     * 
     * @param isSecureMode
     *            isSecureMode value
     */
    public void setIsSecureMode(Bit isSecureMode) {

        this.isSecureMode = isSecureMode;
    }

    /**
     * setter for gen2Command.
     * 
     * @param gen2Command
     *            gen2Command value
     */
    public void setGen2Command(UnsignedShortArray_HEX gen2Command) {

        this.gen2Command = gen2Command;
    }

    /**
     * setter for manufacturerID.
     * 
     * @param manufacturerID
     *            manufacturerID value
     */
    public void setManufacturerID(UnsignedShortArray_HEX manufacturerID) {

        this.manufacturerID = manufacturerID;
    }

    /**
     * setter for genericData.
     * 
     * @param genericData
     *            genericData value
     */
    public void setGenericData(UnsignedIntegerArray genericData) {

        this.genericData = genericData;
    }

    /**
     * setter for motoGenericParamSpecList.
     * 
     * @param motoGenericParamSpecList
     *            motoGenericParamSpecList value
     */
    public void setMotoGenericParamSpecList(List<MotoGenericParamSpec> motoGenericParamSpecList) {

        // The list is stored as given, not copied, so later changes by the caller show up in the
        // encoding.
        this.motoGenericParamSpecList = motoGenericParamSpecList;
    }

    /**
     * setter for motoGenericResponseSpecList.
     * 
     * @param motoGenericResponseSpecList
     *            motoGenericResponseSpecList value
     */
    public void setMotoGenericResponseSpecList(List<MotoGenericResponseSpec> motoGenericResponseSpecList) {

        this.motoGenericResponseSpecList = motoGenericResponseSpecList;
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
     * getter for accessPassword.
     * 
     * @return accessPassword value
     */
    public UnsignedInteger getAccessPassword() {

        return this.accessPassword;
    }

    /**
     * getter for isSecureMode.
     * 
     * @return isSecureMode value
     */
    public Bit getIsSecureMode() {

        return this.isSecureMode;
    }

    /**
     * getter for gen2Command.
     * 
     * @return gen2Command value
     */
    public UnsignedShortArray_HEX getGen2Command() {

        return this.gen2Command;
    }

    /**
     * getter for manufacturerID.
     * 
     * @return manufacturerID value
     */
    public UnsignedShortArray_HEX getManufacturerID() {

        return this.manufacturerID;
    }

    /**
     * getter for genericData.
     * 
     * @return genericData value
     */
    public UnsignedIntegerArray getGenericData() {

        return this.genericData;
    }

    /**
     * getter for list of motoGenericParamSpecList.
     * 
     * @return motoGenericParamSpecList list
     */
    public List<MotoGenericParamSpec> getMotoGenericParamSpecList() {

        // This returns the live list, so adding to it changes what is encoded.
        return this.motoGenericParamSpecList;
    }

    /**
     * getter for list of motoGenericResponseSpecList.
     * 
     * @return motoGenericResponseSpecList list
     */
    public List<MotoGenericResponseSpec> getMotoGenericResponseSpecList() {

        return this.motoGenericResponseSpecList;
    }

    /**
     * adds an element to motoGenericParamSpecList. If list does not exists, it
     * will be created.
     * 
     * @param motoGenericParamSpec
     *            value to be added
     */
    public void addToMotoGenericParamSpecList(MotoGenericParamSpec motoGenericParamSpec) {

        // The list is created on demand because the setter may have stored null.
        if (this.motoGenericParamSpecList == null) {
            this.motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
        }

        this.motoGenericParamSpecList.add(motoGenericParamSpec);
    }

    /**
     * adds an element to motoGenericResponseSpecList. If list does not exists,
     * it will be created.
     * 
     * @param motoGenericResponseSpec
     *            value to be added
     */
    public void addToMotoGenericResponseSpecList(MotoGenericResponseSpec motoGenericResponseSpec) {

        if (this.motoGenericResponseSpecList == null) {
            this.motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();
        }

        this.motoGenericResponseSpecList.add(motoGenericResponseSpec);
    }

    /**
     * returns constant length of this parameter for a variable-length
     * parameter.
     * 
     * @return Integer representation of length
     */
    public static Integer length() {
        // Zero marks no fixed length. The real size comes from the encoded sub-parameter headers.
        return 0;
    }

    @Override
    public String getName() {
        return "MotoGenericCustomOpSpec";
    }
}
