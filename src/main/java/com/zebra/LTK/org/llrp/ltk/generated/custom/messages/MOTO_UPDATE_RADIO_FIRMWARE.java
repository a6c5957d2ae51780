package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom LLRP message asking for a radio firmware update, identified by vendor 161 and subtype 10
 * under message type 1023. Its reply is the message named by RESPONSETYPE.
 */
public class MOTO_UPDATE_RADIO_FIRMWARE extends LLRPMessage
{
	private static final Logger LOGGER = Logger.getLogger(MOTO_UPDATE_RADIO_FIRMWARE.class);
	
	public static final String RESPONSETYPE = "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";

	public static final UTF8String vendor = new UTF8String("moto");
	public static final UnsignedByte subtype = new UnsignedByte(10);
	/**
	 * Subtype as read from the wire while decoding. The static subtype is the one always written
	 * when encoding.
	 */
	private SignedByte messageSubtype;
	public static final UnsignedInteger vendorIdentifier = new UnsignedInteger(161);
	
		public MOTO_UPDATE_RADIO_FIRMWARE(){}
		
		public MOTO_UPDATE_RADIO_FIRMWARE(LLRPBitList list) throws InvalidLLRPMessageException{
			decodeBinary(list.toByteArray());
		}		
		
		public MOTO_UPDATE_RADIO_FIRMWARE(byte[] byteArray) throws InvalidLLRPMessageException{
			decodeBinary(byteArray);
		}


 		protected UTF8String_UTF_8 firmwareFilePath;
		
		
		/**
		* returns a binary representation of this object
		* @return LLRPBitList
		*/
		public LLRPBitList encodeBinarySpecific(){
			
			// Field order must match decodeBinarySpecific: vendorIdentifier, then subtype, then
			// firmwareFilePath.
			LLRPBitList resultBits = new LLRPBitList();

			//add each field

			//fixed Field
			resultBits.append(vendorIdentifier.encodeBinary());

			//fixed Field
			resultBits.append(subtype.encodeBinary());

   			// firmwareFilePath must be set before encoding, or this line throws
   			// NullPointerException.
   			resultBits.append(firmwareFilePath.encodeBinary());
			
			return resultBits;
		}

	
	public void decodeBinarySpecific(LLRPBitList binary){
		
		int position = 0;

			//vendorIdentifier parameter is skipped
			
			position += UnsignedInteger.length();
			
			//messageSubtype parameter
			messageSubtype = new SignedByte(binary.subList(position,SignedByte.length()));
			position += SignedByte.length();
			
			//read num parameter for array count
			int fieldCount = new UnsignedShort(binary.subList(position,UnsignedShort.length())).toShort();
			// The count is read without advancing position, so the string span starts at the count
			// itself. It covers fieldCount character widths plus the width of the count. For
			// example, a count of 5 gives five UTF8String_UTF_8 lengths plus one UnsignedShort
			// length.
			int tempLength = fieldCount * UTF8String_UTF_8.length() + UnsignedShort.length();
			
			//firmwareFilePath parameter
			firmwareFilePath = new UTF8String_UTF_8(binary.subList(position,tempLength));  
			position+=tempLength;
			
			
			LOGGER.debug("decoding array of type: UTF8String_UTF_8 with "+ tempLength + " length");

			// Rounds the position up to the next 8-bit boundary. For example, a tempLength of 20
			// gives npad = 8 - 4 = 4.
			if (tempLength % 8 >0)
 			{
 				int npad = 8 - (tempLength % 8);
				position += npad;
 				LOGGER.info("padding needed for firmwareFilePath ");
 			}
			
		 } //end decodeBinarySpecific
	
    /**
     * Sets the value of firmwareFilePath.
     * @param firmwareFilePath the firmwareFilePath to set
     */
    public void setFirmwareFilePath(UTF8String_UTF_8 firmwareFilePath)
    {
    	this.firmwareFilePath = firmwareFilePath;
    }
	
    /**
     * Gets the value of firmwareFilePath.
     * @return the firmwareFilePath
     */
    public UTF8String_UTF_8 getFirmwareFilePath()
    {
    	return firmwareFilePath;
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
    	return "MOTO_UPDATE_RADIO_FIRMWARE";
    }
    
    /** 
     * returns message type number
     * @return typeNum
     */
    public SignedShort getTypeNum(){
		  // Shares type number 1023 with its response; only the subtype (10 or 11) tells them
		  // apart.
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
