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

/**
 * Reply to MOTO_UPDATE_RADIO_FIRMWARE: vendor 161, subtype 11, carrying a single LLRPStatus.
 */
public class MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE extends LLRPMessage
{
	private static final Logger LOGGER = Logger.getLogger(MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE.class);
	
	/**
	 * Empty because this message names no further reply.
	 */
	public static final String RESPONSETYPE = "";

	public static final UTF8String vendor = new UTF8String("moto");
	public static final UnsignedByte subtype = new UnsignedByte(11);
	private SignedByte messageSubtype;
	public static final UnsignedInteger vendorIdentifier = new UnsignedInteger(161);
	
		public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(){}
		
		public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(LLRPBitList list) throws InvalidLLRPMessageException{
			decodeBinary(list.toByteArray());
		}		
		
		public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(byte[] byteArray) throws InvalidLLRPMessageException{
			decodeBinary(byteArray);
		}


 		private LLRPStatus lLRPStatus;
	
		
		
		/**
		* returns a binary representation of this object
		* @return LLRPBitList
		*/
		public LLRPBitList encodeBinarySpecific(){
			
			LLRPBitList resultBits = new LLRPBitList();

			//add each field

			//fixed Field
			resultBits.append(vendorIdentifier.encodeBinary());

			//fixed Field
			resultBits.append(subtype.encodeBinary());

   			// lLRPStatus must be set before encoding, or this line throws NullPointerException.
   			resultBits.append(lLRPStatus.encodeBinary());
			
			return resultBits;
		}

	
	public void decodeBinarySpecific(LLRPBitList binary){
		
		int position = 0;

			//vendorIdentifier parameter is skipped
			
			position += UnsignedInteger.length();
			
			//messageSubtype parameter
			messageSubtype = new SignedByte(binary.subList(position,SignedByte.length()));
			position += SignedByte.length();
			
			
			//read parameter type: TV encoded if the first bit is set, TLV otherwise
 			int tempByteLength = 0;
			int tempLength = 0;
			SignedShort nextParameterType;
			
			// A set first bit marks a TV parameter, whose type is the next 7 bits. Otherwise it is
			// TLV, with a 10-bit type after 6 leading bits.
			if (binary.get(position))
			{
				nextParameterType = new SignedShort(binary.subList(position + 1,8 - 1));
			}else{
				nextParameterType = new SignedShort(binary.subList(position + 6,10));
			}
			
			//get parameter length 
			tempByteLength = new UnsignedShort(binary.subList(position + 10 + 6,UnsignedShort.length())).toShort();
			tempLength = tempByteLength * 8;
			
			// A TV parameter carries no length field, so the fixed LLRPStatus length is used
			// instead.
			if (binary.get(position))
			{
				tempLength = LLRPStatus.length();
			}
			
			// Anything other than LLRPStatus at this position aborts decoding.
			if (nextParameterType.equals(LLRPStatus.TYPENUM))
			{
				lLRPStatus = new LLRPStatus(binary.subList(position,tempLength ));
				position+=tempLength;
			}else{
				throw new MissingParameterException("parameter expected: LLRPStatus but recieved " + nextParameterType);
			}

		 } //end decodeBinarySpecific
	
    /**
     * Sets the value of lLRPStatus.
     * @param lLRPStatus the lLRPStatus to set
     */
    public void setLLRPStatus(LLRPStatus lLRPStatus)
    {
    	this.lLRPStatus = lLRPStatus;
    }
	
    /**
     * Gets the value of lLRPStatus.
     * @return the lLRPStatus
     */
    public LLRPStatus getLLRPStatus()
    {
    	return lLRPStatus;
    }
    /**
     * returns the name of the expected response message
     * @return name of response message
     */
    public String getResponseType() {
         return RESPONSETYPE;
         }
     
    /** 
     * returns message stringname of message
     * @return name of message
     */
    public String getName(){
    	return "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";
    }
    
    /** 
     * returns message type number
     * @return typeNum
     */
    public SignedShort getTypeNum(){
		  return new SignedShort(1023);
    }
	/** 
	 * returns message subtype number
	 * @return messageSubtype
	 */

    public SignedByte getMessageSubtype()
    {
    	return messageSubtype;
    	}

	
	//end class definition	
}
