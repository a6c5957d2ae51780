/*
 * Carries four unsigned integer values (movementTime, locationTime, transitionTime and bucketSize)
 * as an LLRP custom parameter with vendor identifier 161 and subtype 908. An instance is built in
 * one of three ways: with the no-argument constructor and the setters, from raw bits, or from a
 * generic Custom. encodeBinarySpecific and decodeBinarySpecific write and read one fixed sequence:
 * identifier, subtype, then the four values in declaration order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTimeWindowSizeParams extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoTimeWindowSizeParams.class);	
	
	/**
	 * Together with vendor identifier 161, this subtype tells this parameter apart from other
	 * Custom parameters.
	 */
	public static final int PARAMETER_SUBTYPE = 908;
	
	public  MotoTimeWindowSizeParams()
	{
		super();
		// Only the no-argument constructor stamps the identifying pair; the other two constructors
		// take it from the decoded bits instead.
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoTimeWindowSizeParams(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by re-encoding it and decoding those bits, so its payload is read
	 * with this class's field layout.
	 */
	public  MotoTimeWindowSizeParams(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected UnsignedInteger movementTime;
	
	protected UnsignedInteger locationTime;
	
	protected UnsignedInteger transitionTime;
	
	protected UnsignedInteger bucketSize;
	
	
	@Override
	public  LLRPBitList encodeBinarySpecific()
	{

		// Output order must stay in step with decodeBinarySpecific, which reads the same six
		// integers back by position alone.
		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		resultBits.append(parameterSubtype.encodeBinary());
		if(this.movementTime == null)
			LOGGER.warn(" movementTime not set");
		resultBits.append(this.movementTime.encodeBinary());
		if(this.locationTime == null)
			LOGGER.warn(" locationTime not set");
		resultBits.append(this.locationTime.encodeBinary());
		if(this.transitionTime == null)
			LOGGER.warn(" transitionTime not set");
		resultBits.append(this.transitionTime.encodeBinary());
		if(this.bucketSize == null)
			LOGGER.warn(" bucketSize not set");
		resultBits.append(this.bucketSize.encodeBinary());
		
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		// currentIndex is a bit offset into the body; with LLRP's 32-bit unsigned integers, the
		// four values begin at bits 64, 96, 128 and 160.
		int currentIndex = 0;
		vendorIdentifier = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		this.movementTime = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		this.locationTime = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		this.transitionTime = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		this.bucketSize = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		
	}

	/**
	 * Setters store the given object without any check; a field never set stays null, and
	 * encodeBinarySpecific logs a warning for it.
	 */
	public  void setMovementTime(UnsignedInteger movementTime){
		this.movementTime = movementTime;
	}
	
	public  void setLocationTime(UnsignedInteger locationTime){
		this.locationTime = locationTime;
	}
	
	public  void setTransitionTime(UnsignedInteger transitionTime){
		this.transitionTime = transitionTime;
	}
	
	public  void setBucketSize(UnsignedInteger bucketSize){
		this.bucketSize = bucketSize;
	}
	
	public  UnsignedInteger getMovementTime(){
		return this.movementTime;
	}
	
	public  UnsignedInteger getLocationTime(){
		return this.locationTime;
	}
	
	public  UnsignedInteger getTransitionTime(){
		return this.transitionTime;
	}
	
	public  UnsignedInteger getBucketSize(){
		return this.bucketSize;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoTimeWindowSizeParams";
	}
	
	/**
	 * Fixed at 0 for every instance, whatever its contents; the encoded size is the length of what
	 * encodeBinarySpecific returns.
	 */
	public static Integer length()
	{
		return 0;
	}	

}
