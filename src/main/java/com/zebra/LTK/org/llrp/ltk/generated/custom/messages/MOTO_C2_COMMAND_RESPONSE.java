/*
 * Builds and parses the vendor-extension reply that carries a UTF-8 response string followed by an
 * LLRPStatus parameter. Encoding appends the vendor identifier, the fixed subtype, the string and
 * the status, in that order. Decoding mirrors that order: it skips the vendor identifier, keeps
 * the subtype, reads the length-prefixed string, aligns to a byte boundary, then parses the status
 * from its parameter header. A parameter whose type is not LLRPStatus ends decoding with
 * MissingParameterException.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.exceptions.MissingParameterException;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MOTO_C2_COMMAND_RESPONSE extends LLRPMessage
{
    public static final UTF8String vendor =
        new UTF8String("moto");
    public static final UnsignedByte subtype =
        new UnsignedByte(17);
    public static final UnsignedInteger vendorIdentifier =
        new UnsignedInteger(161);

    @SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(MOTO_C2_COMMAND_RESPONSE.class);

    // required
    protected UTF8String c2Response;

    // required
    private LLRPStatus lLRPStatus;

    /**
     * Filled only by decoding. encodeBinarySpecific writes the static subtype instead.
     */
    private SignedByte messageSubtype;


    public MOTO_C2_COMMAND_RESPONSE()
    {
    }

    /**
     * Converts the bit list to bytes before decoding. decodeBinarySpecific below parses the body.
     */
    public MOTO_C2_COMMAND_RESPONSE(LLRPBitList list)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(list.toByteArray());
    }

    public MOTO_C2_COMMAND_RESPONSE(byte[] byteArray)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(byteArray);
    }

    /**
     * Both c2Response and lLRPStatus must be set beforehand. Each is encoded directly, so either
     * being null throws NullPointerException.
     */
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList resultBits = new LLRPBitList();

        resultBits.append(vendorIdentifier.encodeBinary());
        resultBits.append(subtype.encodeBinary());
        resultBits.append(c2Response.encodeBinary());
        resultBits.append(lLRPStatus.encodeBinary());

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
        position +=  SignedByte.length();

        // Reads the string's character count without advancing, because the UTF8String is built
        // from bits that include the count field.
        int len = ((new UnsignedShort(binary.subList(position, UnsignedShort.length()))).toShort());
        // For example, with 8-bit characters and a 16-bit count, a 3-character response spans
        // 8*3+16 = 40 bits.
        int tempLength = UTF8String.length()*len + UnsignedShort.length();
            
        c2Response =  new UTF8String(binary.subList(position, tempLength));
        position += tempLength; 
        LOGGER.debug("decoding array of type: UTF8String with "+tempLength+" length");
        // The status must start on a byte boundary. A 40-bit string needs no padding, while 44
        // bits would skip 4 more.
        if( tempLength%8 > 0 ) {
            position += (8 - tempLength%8);  //to fill the truncated bits        
            LOGGER.info("padding needed for c2Response ");
        }
        
        /**
         * Process required  LLRPStatus
         */
        SignedShort type;
        // The first header bit picks the layout. If it is set, the type is the next 7 bits. If it
        // is clear, the type is the 10 bits starting 6 bits in, after the flag and reserved bits.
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

        // The byte length sits in the 16 bits that start 16 bits into the header. It is read in
        // both branches but used only for the clear-flag layout.
        tempByteLength =
              ((new UnsignedShort(binary.subList(position+10+16-10,
                         UnsignedShort.length()))).toShort());

        // Converts the byte count to bits. For example, a length field of 8 gives 64 bits, header
        // included.
        tempLength = 8 * tempByteLength;
        // With the flag set, the parameter has a fixed size given by LLRPStatus.length().
        if(binary.get(position))
        {
            tempLength = LLRPStatus.length();
        }
        

	    // MissingParameterException is thrown from a method with no throws clause, so it is
	    // unchecked and leaves the constructor without a status.
	    if(type.equals(LLRPStatus.TYPENUM))
        {
            lLRPStatus =
                new LLRPStatus(binary.subList(position, tempLength));
            position += tempLength;
        }
	    else
            throw new MissingParameterException(
                    "parameter expected: LLRPStatus but recieved " + type);
        
	
        
        
    }

    /**
     * The setters store the given objects without checking them, and the getters return those same
     * references.
     */
    public void setC2Response(UTF8String c2Response)
    {
    	this.c2Response = c2Response;
    }
   
    public void setLLRPStatus(LLRPStatus lLRPStatus)
    {
        this.lLRPStatus = lLRPStatus;
    }

    public UTF8String getc2Response()
    {
    	return c2Response;
    }
 
    public LLRPStatus getLLRPStatus()
    {
        return this.lLRPStatus;
    }

    
    public String getResponseType()
    {
        return RESPONSETYPE;
    }

    public String getName()
    {
        return "MOTO_C2_COMMAND_RESPONSE";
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
     * Returns null until decoding has run on this instance.
     */
    public SignedByte getMessageSubtype() { return messageSubtype; }
    public static final String RESPONSETYPE =
        "";
}
