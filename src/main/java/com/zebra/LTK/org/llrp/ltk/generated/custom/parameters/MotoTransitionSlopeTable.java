/*
 * Pairs two signed integers, slope and direction, as an LLRP custom parameter with vendor
 * identifier 161 and subtype 907. The encoder and decoder share one fixed layout: identifier,
 * subtype, slope, direction. So a value built with the setters and then encoded decodes back into
 * the same fields.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTransitionSlopeTable extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoTransitionSlopeTable.class);	
	
	public static final int PARAMETER_SUBTYPE = 907;
	
	public  MotoTransitionSlopeTable()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoTransitionSlopeTable(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by re-encoding it and reading those bits with this class's layout.
	 */
	public  MotoTransitionSlopeTable(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected SignedInteger slope;
	
	protected SignedInteger direction;
	
	
	@Override
	public  LLRPBitList encodeBinarySpecific()
	{

		// Append order must mirror decodeBinarySpecific; swapping slope and direction here would
		// swap them on the receiving side.
		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		resultBits.append(parameterSubtype.encodeBinary());
		if(this.slope == null)
			LOGGER.warn(" slope not set");
		resultBits.append(this.slope.encodeBinary());
		if(this.direction == null)
			LOGGER.warn(" direction not set");
		resultBits.append(this.direction.encodeBinary());
		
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
		// With LLRP's 32-bit signed integers, slope takes body bits 64 to 95 and direction takes
		// bits 96 to 127.
		this.slope = new SignedInteger(binary.subList(currentIndex,SignedInteger.length()));
		currentIndex += SignedInteger.length();
		this.direction = new SignedInteger(binary.subList(currentIndex,SignedInteger.length()));
		currentIndex += SignedInteger.length();
		
	}

	/**
	 * Setters store the given object without checks; a field left null is reported by a warning
	 * during encoding.
	 */
	public  void setSlope(SignedInteger slope){
		this.slope = slope;
	}
	
	public  void setDirection(SignedInteger direction){
		this.direction = direction;
	}
	
	public  SignedInteger getSlope(){
		return this.slope;
	}
	
	public  SignedInteger getDirection(){
		return this.direction;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoTransitionSlopeTable";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
