/*
 * Builds and parses a vendor-extension reply that carries two required parameters, an LLRPStatus
 * followed by a MotoRadioUpdateStatusInfo. Encoding appends the vendor identifier, the fixed
 * subtype and the two parameters, in that order. Decoding skips the vendor identifier, keeps the
 * subtype, then reads each parameter from its header in the same order. Each parameter's type is
 * checked, and a mismatch throws MissingParameterException, so the status must come before the
 * info block.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.exceptions.MissingParameterException;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.MotoRadioUpdateStatusInfo;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE extends LLRPMessage
{
    public static final UTF8String vendor =
        new UTF8String("moto");
    public static final UnsignedByte subtype =
        new UnsignedByte(15);
    public static final UnsignedInteger vendorIdentifier =
        new UnsignedInteger(161);

    @SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE.class);

    // required
    private LLRPStatus lLRPStatus;

     // required
    private MotoRadioUpdateStatusInfo motoRadioUpdateStatusInfo;

    /**
     * Set only by decoding. Encoding writes the static subtype instead.
     */
    private SignedByte messageSubtype;


    public MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE()
    {
    }

    /**
     * Converts the bit list to bytes, then decodes. decodeBinarySpecific parses the two
     * parameters.
     */
    public MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE(LLRPBitList list)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(list.toByteArray());
    }

    public MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE(byte[] byteArray)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(byteArray);
    }

    /**
     * Both parameters must be set first. Each is encoded directly, so a null one throws
     * NullPointerException, and the order written matches the order decoding expects.
     */
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList resultBits = new LLRPBitList();

        resultBits.append(vendorIdentifier.encodeBinary());
        resultBits.append(subtype.encodeBinary());
        resultBits.append(lLRPStatus.encodeBinary());
        resultBits.append(motoRadioUpdateStatusInfo.encodeBinary());
        

        return resultBits;
    }

    public void decodeBinarySpecific(LLRPBitList binary)
    {
        int position = 0;
        int tempByteLength = 0;

        // get the vendor identifier length - but ignore
        position +=  UnsignedInteger.length();

        // get the subtype
        messageSubtype = new SignedByte(binary.subList(position, SignedByte.length()));
        // position now points at the first parameter header, with no string or padding before it.
        position +=  SignedByte.length();

        
        /**
         * Process required  LLRPStatus
         */
        SignedShort type;
        // A set first bit means the short-header layout with a 7-bit type after the flag.
        // Otherwise the type is 10 bits starting 6 bits into the header.
        if(binary.get(position))
        {
            type =
                new SignedShort(binary.subList(position+1,7));
        }
        else
        {
            type =
                new SignedShort(binary.subList(position+16-10,10));
        }

        // The 16-bit byte length sits 16 bits into the header. It is read in both layouts but
        // ignored when the flag bit is set.
        tempByteLength =
              ((new UnsignedShort(binary.subList(position+10+16-10,
                         UnsignedShort.length()))).toShort());

        // Converts the byte count to bits. For example, a length of 8 bytes gives 64 bits, header
        // included.
        int tempLength = 8 * tempByteLength;
        if(binary.get(position))
        {
            // With the flag set, the size is fixed by LLRPStatus.length().
            tempLength = LLRPStatus.length();
        }
        

	    // A type other than LLRPStatus throws MissingParameterException. The exception is
	    // unchecked here, so it leaves the constructor.
	    if(type.equals(LLRPStatus.TYPENUM))
        {
            lLRPStatus =
                new LLRPStatus(binary.subList(position, tempLength));
            // Moves past the status so the next header read starts at the info parameter.
            position += tempLength;
        }
	    else
            throw new MissingParameterException(
                    "parameter expected: LLRPStatus but recieved " + type);
        
	
        
        /**
         * Process required MotoRadioUpdateStatusInfo
         */
        if(binary.get(position))
        {
            // Same header layout test as for the status, now at the second parameter's position.
            type =
                new SignedShort(binary.subList(position+1,7));
        }
        else
        {
            type =
                new SignedShort(binary.subList(position+16-10,10));
        }

        // The byte length again comes from the 16 bits starting 16 bits in. For example, a value
        // of 12 gives 96 bits below.
        tempByteLength =
              ((new UnsignedShort(binary.subList(position+10+16-10,
                         UnsignedShort.length()))).toShort());

        tempLength = 8 * tempByteLength;
        if(binary.get(position))
        {
            // With the flag set, the size is fixed by MotoRadioUpdateStatusInfo.length().
            tempLength = MotoRadioUpdateStatusInfo.length();
        }
        

	    // A type other than MotoRadioUpdateStatusInfo throws, so a reply with only the status
	    // still fails to decode.
	    if(type.equals(MotoRadioUpdateStatusInfo.TYPENUM))
        {
            motoRadioUpdateStatusInfo =
                new MotoRadioUpdateStatusInfo(binary.subList(position, tempLength));
            position += tempLength;
        }
	    else
            throw new MissingParameterException(
                    "parameter expected: MotoRadioUpdateStatusInfo but recieved " + type);
        
        
        
    }

    /**
     * The setters store the given references without checking, and encoding later requires both to
     * be non-null.
     */
    public void setLLRPStatus(LLRPStatus lLRPStatus)
    {
        this.lLRPStatus = lLRPStatus;
    }

    public void setMotoRadioUpdateStatusInfo(MotoRadioUpdateStatusInfo motoRadioUpdateStatusInfo)
    {
        this.motoRadioUpdateStatusInfo = motoRadioUpdateStatusInfo;
    }

 
    public LLRPStatus getLLRPStatus()
    {
        return this.lLRPStatus;
    }
 
    public MotoRadioUpdateStatusInfo getMotoRadioUpdateStatusInfo()
    {
        return this.motoRadioUpdateStatusInfo;
    }

    
    public String getResponseType()
    {
        return RESPONSETYPE;
    }

    public String getName()
    {
        return "MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE";
    }

    /**
     * TYPENUM is always the same value
     * @return SignedShort typenum
     */
    public SignedShort getTypeNum() 
    { 
        return new SignedShort(1023);
    }
    /**
     * Returns null until this instance has been decoded.
     */
    public SignedByte getMessageSubtype() { return messageSubtype; }
    public static final String RESPONSETYPE =
        "";
}
