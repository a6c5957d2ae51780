/*
 * Builds and parses a vendor-extension LLRP message that has no payload beyond the vendor
 * identifier and subtype. Encoding appends just those two fields. Decoding skips the vendor
 * identifier and keeps the received subtype in messageSubtype. getResponseType names the matching
 * reply type. getTypeNum returns the number shared with the other vendor messages in this package,
 * so the subtype is what tells them apart.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MOTO_GET_RADIO_UPDATE_STATUS extends LLRPMessage
{
    public static final UTF8String vendor =
        new UTF8String("moto");
    public static final UnsignedByte subtype =
        new UnsignedByte(14);
    public static final UnsignedInteger vendorIdentifier =
        new UnsignedInteger(161);

    @SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(MOTO_GET_RADIO_UPDATE_STATUS.class);


    /**
     * Set only by decoding, and null on an instance built with the no-argument constructor.
     */
    private SignedByte messageSubtype;


    public MOTO_GET_RADIO_UPDATE_STATUS()
    {
    }

    /**
     * Converts the bit list to bytes and decodes them. decodeBinarySpecific below handles the
     * body.
     */
    public MOTO_GET_RADIO_UPDATE_STATUS(LLRPBitList list)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(list.toByteArray());
    }

    public MOTO_GET_RADIO_UPDATE_STATUS(byte[] byteArray)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(byteArray);
    }

    /**
     * Needs no fields to be set first, since the body is only the two static constants.
     */
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList resultBits = new LLRPBitList();

        resultBits.append(vendorIdentifier.encodeBinary());
        resultBits.append(subtype.encodeBinary());

        return resultBits;
    }

    /**
     * The whole body is the vendor identifier and one subtype byte. Nothing after the subtype is
     * read.
     */
    public void decodeBinarySpecific(LLRPBitList binary)
    {
        int position = 0;

        // get the vendor identifier length - but ignore
        position +=  UnsignedInteger.length();

        // get the subtype
        messageSubtype = new SignedByte(binary.subList(position, SignedByte.length()));
        position +=  SignedByte.length();

  
        
    }

    
    /**
     * Names the reply message type.
     */
    public String getResponseType()
    {
        return RESPONSETYPE;
    }

    public String getName()
    {
        return "MOTO_GET_RADIO_UPDATE_STATUS";
    }

    /**
     * TYPENUM is always the same value
     * @return SignedShort typenum
     */
    public SignedShort getTypeNum() 
    { 
        // Returns the same number as the reply message, which has a different subtype.
        return new SignedShort(1023);
    }
    public SignedByte getMessageSubtype() { return messageSubtype; }
    public static final String RESPONSETYPE =
        "MOTO_GET_RADIO_UPDATE_STATUS_RESPONSE";
}
