/*
 * Builds and parses a vendor-extension LLRP message whose body is one UTF-8 command string.
 * Encoding writes the vendor identifier, the fixed subtype and the command string, in that order.
 * Decoding skips the vendor identifier, keeps the received subtype in messageSubtype and reads the
 * length-prefixed string into c2Command. getResponseType names the reply type. getTypeNum returns
 * the same number as the other vendor messages in this package, which differ only by subtype.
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
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MOTO_C2_COMMAND extends LLRPMessage
{
    /**
     * Constants shared by all instances. On encode the static subtype is written, not
     * messageSubtype.
     */
    public static final UTF8String vendor =
        new UTF8String("moto");
    public static final UnsignedByte subtype =
        new UnsignedByte(16);
    public static final UnsignedInteger vendorIdentifier =
        new UnsignedInteger(161);

    @SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(MOTO_C2_COMMAND.class);

    // required
    protected UTF8String c2Command;

    /**
     * Holds the subtype read during decoding. It stays null on an instance built with the
     * no-argument constructor.
     */
    private SignedByte messageSubtype;


    public MOTO_C2_COMMAND()
    {
    }

    /**
     * Turns the bit list into bytes and decodes them. decodeBinarySpecific below reads the body
     * that follows the vendor identifier.
     */
    public MOTO_C2_COMMAND(LLRPBitList list)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(list.toByteArray());
    }

    public MOTO_C2_COMMAND(byte[] byteArray)
        throws InvalidLLRPMessageException
    {
        // just decode
        decodeBinary(byteArray);
    }

    /**
     * c2Command must be set beforehand. encodeBinary is called on it directly, so a null command
     * throws NullPointerException.
     */
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList resultBits = new LLRPBitList();

        resultBits.append(vendorIdentifier.encodeBinary());
        resultBits.append(subtype.encodeBinary());
        resultBits.append(c2Command.encodeBinary());

        return resultBits;
    }

    public void decodeBinarySpecific(LLRPBitList binary)
    {
        // position counts bits from the start of the body.
        int position = 0;

        // get the vendor identifier length - but ignore
        position +=  UnsignedInteger.length();

        // get the subtype
        messageSubtype = new SignedByte(binary.subList(position, SignedByte.length()));
        position +=  SignedByte.length();

        // Reads the character count at the start of the string without moving position. The
        // UTF8String below is built from bits that include this count field.
        int len = ((new UnsignedShort(binary.subList(position, UnsignedShort.length()))).toShort());
        // Total string bits are the per-character width times the count, plus the count field. For
        // example, with 8-bit characters and a 16-bit count, a 5-character command spans 8*5+16 =
        // 56 bits.
        int tempLength = UTF8String.length()*len + UnsignedShort.length();
            
        c2Command =  new UTF8String(binary.subList(position, tempLength));
        position += tempLength; 
        LOGGER.debug("decoding array of type: UTF8String with "+tempLength+" length");
        // Rounds position up to the next byte boundary. A 56-bit string needs no padding, while 60
        // bits would add 4.
        if( tempLength%8 > 0 ) {
            position += (8 - tempLength%8);  //to fill the truncated bits        
            LOGGER.info("padding needed for c2Command ");
        }
        
    }

    public void setC2Command(UTF8String c2Command)
    {
    	this.c2Command = c2Command;
    }
   
    
    public UTF8String getc2Command()
    {
    	return c2Command;
    }
 

    
    /**
     * Names the message type expected as the reply.
     */
    public String getResponseType()
    {
        return RESPONSETYPE;
    }

    public String getName()
    {
        return "MOTO_C2_COMMAND";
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
     * Returns null until a message has been decoded into this instance.
     */
    public SignedByte getMessageSubtype() { return messageSubtype; }
    public static final String RESPONSETYPE =
        "MOTO_C2_COMMAND_RESPONSE";
}
