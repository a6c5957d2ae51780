/*
 * Holds a signed direction estimate and a MotoMLTTagState moving flag as an LLRP custom parameter
 * with vendor identifier 161 and subtype 911. Encoding writes identifier, subtype,
 * transitionDirectionEstimation and movingFlag in that order. Decoding reads them back in the same
 * order, taking each slice's width from that type's static length().
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoMLTTagState;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTransitionResultParameters extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoTransitionResultParameters.class);	
	
	/**
	 * Distinguishes this parameter among vendor 161's Custom subtypes; only the no-argument
	 * constructor assigns it.
	 */
	public static final int PARAMETER_SUBTYPE = 911;
	
	public  MotoTransitionResultParameters()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoTransitionResultParameters(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by re-encoding it and decoding the result with this class's
	 * layout.
	 */
	public  MotoTransitionResultParameters(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected SignedInteger transitionDirectionEstimation;
	
	/**
	 * Enumeration value whose encoded width is whatever MotoMLTTagState.length() reports; decoding
	 * uses that width to size its slice.
	 */
	protected MotoMLTTagState movingFlag;
	
	
	@Override
	public  LLRPBitList encodeBinarySpecific()
	{

		// The order of appends here must match the order of reads in decodeBinarySpecific, because
		// fields carry no tags of their own.
		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		resultBits.append(parameterSubtype.encodeBinary());
		if(this.transitionDirectionEstimation == null)
			LOGGER.warn(" transitionDirectionEstimation not set");
		resultBits.append(this.transitionDirectionEstimation.encodeBinary());
		if(this.movingFlag == null)
			LOGGER.warn(" movingFlag not set");
		resultBits.append(this.movingFlag.encodeBinary());
		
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
		// The signed estimate follows the two 32-bit header integers, so it starts at bit 64 of
		// the body; movingFlag starts right after it.
		this.transitionDirectionEstimation = new SignedInteger(binary.subList(currentIndex,SignedInteger.length()));
		currentIndex += SignedInteger.length();
		this.movingFlag = new MotoMLTTagState(binary.subList(currentIndex,MotoMLTTagState.length()));
		currentIndex += MotoMLTTagState.length();
		
	}

	/**
	 * Setters keep the given reference as is; an unset field stays null, and encoding logs a
	 * warning for it.
	 */
	public  void setTransitionDirectionEstimation(SignedInteger transitionDirectionEstimation){
		this.transitionDirectionEstimation = transitionDirectionEstimation;
	}
	
	public  void setMovingFlag(MotoMLTTagState movingFlag){
		this.movingFlag = movingFlag;
	}
	
	public  SignedInteger getTransitionDirectionEstimation(){
		return this.transitionDirectionEstimation;
	}
	
	public  MotoMLTTagState getMovingFlag(){
		return this.movingFlag;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoTransitionResultParameters";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
