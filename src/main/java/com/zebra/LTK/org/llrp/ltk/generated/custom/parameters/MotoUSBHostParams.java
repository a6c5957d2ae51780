/*
 * Wraps one signed 16-bit value, uSBHostTurnOnTime, and a 32-bit reserved block as an LLRP custom
 * parameter with vendor identifier 161 and subtype 509. Encoding appends the reserved bits after
 * the value. Decoding reads the value and steps over the reserved bits without keeping them.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoUSBHostParams extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoUSBHostParams.class);	
	
	public static final int PARAMETER_SUBTYPE = 509;
	
	public  MotoUSBHostParams()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoUSBHostParams(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	public  MotoUSBHostParams(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected SignedShort uSBHostTurnOnTime;
	
	/**
	 * A 32-bit reserved block written after uSBHostTurnOnTime on every encode; decoding uses only
	 * its length to advance, so received reserved bits are dropped and this instance's block is
	 * what gets sent.
	 */
	private BitList reserved0 = new BitList((32));
	
	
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
		if(this.uSBHostTurnOnTime == null)
			LOGGER.warn(" uSBHostTurnOnTime not set");
		resultBits.append(this.uSBHostTurnOnTime.encodeBinary());
		// Reserved bits go last so that the layout matches decodeBinarySpecific, which skips them
		// at this position.
		resultBits.append(this.reserved0.encodeBinary());
		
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
		this.uSBHostTurnOnTime = new SignedShort(binary.subList(currentIndex,SignedShort.length()));
		currentIndex += SignedShort.length();
		// Advances past the reserved block without reading it; with LLRP widths the body spans 32
		// + 32 + 16 + 32 = 112 bits.
		currentIndex += reserved0.length();
		
	}

	/**
	 * Stores the given value as is; if it is left null, encoding logs a warning.
	 */
	public  void setUSBHostTurnOnTime(SignedShort uSBHostTurnOnTime){
		this.uSBHostTurnOnTime = uSBHostTurnOnTime;
	}
	
	public  SignedShort getUSBHostTurnOnTime(){
		return this.uSBHostTurnOnTime;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoUSBHostParams";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
