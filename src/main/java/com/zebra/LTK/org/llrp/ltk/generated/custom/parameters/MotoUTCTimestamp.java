/*
 * Carries a single UnsignedLong_DATETIME value named microseconds as an LLRP custom parameter with
 * vendor identifier 161 and subtype 250. Because the class implements MotoFilterTimeFormatChoice,
 * it can be placed wherever that interface is expected. Encoding writes identifier, subtype and
 * timestamp, and decoding reads them back in that order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoFilterTimeFormatChoice;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong_DATETIME;

public class MotoUTCTimestamp extends Custom  implements MotoFilterTimeFormatChoice{
	private static final Logger LOGGER = Logger.getLogger(MotoUTCTimestamp.class);	
	
	/**
	 * Subtype paired with vendor identifier 161; only the no-argument constructor assigns it.
	 */
	public static final int PARAMETER_SUBTYPE = 250;
	
	public  MotoUTCTimestamp()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoUTCTimestamp(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by re-encoding it and decoding those bits as a timestamp
	 * parameter.
	 */
	public  MotoUTCTimestamp(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected UnsignedLong_DATETIME microseconds;
	
	
	@Override
	public  LLRPBitList encodeBinarySpecific()
	{

		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		resultBits.append(parameterSubtype.encodeBinary());
		if(this.microseconds == null)
			LOGGER.warn(" microseconds not set");
		resultBits.append(this.microseconds.encodeBinary());
		
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		int currentIndex = 0;
		vendorIdentifier = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		// The timestamp begins after the two 32-bit header integers, at bit 64, and spans
		// UnsignedLong_DATETIME.length() bits.
		this.microseconds = new UnsignedLong_DATETIME(binary.subList(currentIndex,UnsignedLong_DATETIME.length()));
		currentIndex += UnsignedLong_DATETIME.length();
		
	}

	/**
	 * Keeps the given object without checks; a null value is reported by a warning when encoding.
	 */
	public  void setMicroseconds(UnsignedLong_DATETIME microseconds){
		this.microseconds = microseconds;
	}
	
	public  UnsignedLong_DATETIME getMicroseconds(){
		return this.microseconds;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoUTCTimestamp";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
