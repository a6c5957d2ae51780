package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.UTCTimestamp;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter, vendor 161 and subtype 5001. It holds four fixed fields followed by an
 * optional UTCTimestamp.
 */
public class ChannelVSWRTableEntry extends Custom
{
	public static final int PARAMETER_SUBTYPE = 5001;
	private static final Logger LOGGER = Logger.getLogger(ChannelVSWRTableEntry.class);
	
	public ChannelVSWRTableEntry(){
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public ChannelVSWRTableEntry(LLRPBitList list){
		this.decodeBinary(list);
	}
	
	public ChannelVSWRTableEntry(Custom temp){
		this.decodeBinary(temp.encodeBinary());
	}

 		protected UnsignedInteger channelFrequency; 
 		protected UnsignedShort forwardPower; 
 		protected SignedShort reversePower; 
 		protected UnsignedInteger vSWR; 
 		
 		private UTCTimestamp uTCTimestamp;
 		
 		
	/**
	* returns a binary representation of this object
	* @return LLRPBitList
	*/
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList resultBits = new LLRPBitList();
		
		
		//add each field
		
		//type field
		if (vendorIdentifier  == null)
		{
 			LOGGER.warn(" vendorIdentifier not set");
		}
 		resultBits.append(vendorIdentifier.encodeBinary());
		
		//type field
		if (parameterSubtype  == null)
		{
 			LOGGER.warn(" parameterSubtype not set");
		}
 		resultBits.append(parameterSubtype.encodeBinary());
		
		
		// All four fixed fields must be set; a null one is logged and then throws
		// NullPointerException on append.
		if ( channelFrequency  == null)
		{
 			LOGGER.warn(" channelFrequency not set");
		}
  		resultBits.append(channelFrequency.encodeBinary());
		
		if ( forwardPower  == null)
		{
 			LOGGER.warn(" forwardPower not set");
		}
  		resultBits.append(forwardPower.encodeBinary());
		
		if ( reversePower  == null)
		{
 			LOGGER.warn(" reversePower not set");
		}
  		resultBits.append(reversePower.encodeBinary());
		
		if ( vSWR  == null)
		{
 			LOGGER.warn(" vSWR not set");
		}
  		resultBits.append(vSWR.encodeBinary());
		
		// Unlike the fixed fields, a null timestamp is simply left out of the encoding.
		if ( uTCTimestamp  == null)
		{
 			LOGGER.info(" uTCTimestamp not set");
		}
		else
		{
 		    resultBits.append(uTCTimestamp.encodeBinary());
 		}
		
		
		return resultBits;
	}
	
	/**
	 * Fixed fields are read in encode order: channelFrequency, forwardPower, reversePower, vSWR.
	 */
	protected void decodeBinarySpecific(LLRPBitList binary){
		
		int position = 0;
		int tempLength = 0;

		//parse fields
			
			//vendorIdentifier field
			this.vendorIdentifier = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position+=UnsignedInteger.length();
			     
			//parameterSubtype field
			this.parameterSubtype = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position+=UnsignedInteger.length();
			     
			

			//channelFrequency Field
			channelFrequency = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position += UnsignedInteger.length();
			     

			//forwardPower Field
			forwardPower = new UnsignedShort(binary.subList(position,UnsignedShort.length()));
			position += UnsignedShort.length();
			     

			//reversePower Field
			reversePower = new SignedShort(binary.subList(position,SignedShort.length()));
			position += SignedShort.length();
			     

			//vSWR Field
			vSWR = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position += UnsignedInteger.length();
			
			
			//optional UTCTimestamp parameter - read in type
			SignedShort nextParameterType;
			int tempByteLength = 0;
			
			// The timestamp is read only if bits remain after vSWR. Otherwise uTCTimestamp stays
			// null.
			if (position < binary.length())
			{
				// A set first bit marks TV encoding with a 7-bit type. Otherwise it is TLV with a
				// 10-bit type and a byte length 16 bits in.
				if (binary.get(position))
				{
					//TV encoded
					nextParameterType = new SignedShort(binary.subList(position + 1,8 - 1));
				}else{
					//get parameter length 
					nextParameterType = new SignedShort(binary.subList(position + 6,10));
					tempByteLength = new UnsignedShort(binary.subList(position + 6 + 10,UnsignedShort.length())).toShort();
					// Byte length to bits; 12 bytes becomes 96 bits.
					tempLength = tempByteLength * 8;
				}
				if (nextParameterType.equals(UTCTimestamp.TYPENUM))
				{
					// TV parameters have no length field, so the fixed UTCTimestamp length is
					// used.
					if (binary.get(position))
					{
						tempLength = UTCTimestamp.length();
					}
					uTCTimestamp = new UTCTimestamp(binary.subList(position,tempLength ));
					position+=tempLength;
				}else{
					// Any other parameter is skipped without advancing position, and the remaining
					// bits are not read.
					LOGGER.info("parameter " + uTCTimestamp + " not set");
				}
				
 			}
			
		//end parsing fields and parameter
		
	}
	
	/**
	 * sets the value of channelFrequency parameter
	 * @param channelFrequency ChannelFrequency
	 */
	public void setChannelFrequency(UnsignedInteger channelFrequency){
		this.channelFrequency = channelFrequency;
	}
	
	/**
	 * sets the value of forwardPower parameter
	 * @param forwardPower ForwardPower
	 */
	public void setForwardPower(UnsignedShort forwardPower){
		this.forwardPower = forwardPower;
	}
	
	/**
	 * sets the value of reversePower parameter
	 * @param reversePower ReversePower
	 */
	public void setReversePower(SignedShort reversePower){
		this.reversePower = reversePower;
	}
	
	/**
	 * sets the value of vSWR parameter
	 * @param vSWR VSWR
	 */
	public void setVSWR(UnsignedInteger vSWR){
		this.vSWR = vSWR;
	}
	
	/**
	 * sets the value of uTCTimestamp parameter
	 * @param uTCTimestamp UTCTimestamp
	 */
	public void setUTCTimestamp(UTCTimestamp uTCTimestamp){
		this.uTCTimestamp = uTCTimestamp;
	}
	
	
	/**
	 * returns the value of channelFrequency parameter
	 * @return channelFrequency 
	 */
	public UnsignedInteger getChannelFrequency(){
		return this.channelFrequency;
	}

	/**
	 * returns the value of forwardPower parameter
	 * @return forwardPower 
	 */
	public UnsignedShort getForwardPower(){
		return this.forwardPower;
	}

	/**
	 * returns the value of reversePower parameter
	 * @return reversePower 
	 */
	public SignedShort getReversePower(){
		return this.reversePower;
	}

	/**
	 * returns the value of vSWR parameter
	 * @return vSWR 
	 */
	public UnsignedInteger getVSWR(){
		return this.vSWR;
	}

	/**
	 * returns uTCTimestamp parameter
	 * @return uTCTimestamp
	 */
	public UTCTimestamp getUTCTimestamp(){
		return this.uTCTimestamp;
	}
	

	public static Integer length()
 	{
 		return 0;
   	 }

	public String getName()
 	{
 		return "ChannelVSWRTableEntry";
   	 }

	
}
