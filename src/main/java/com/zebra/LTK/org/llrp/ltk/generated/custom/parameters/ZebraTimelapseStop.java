/*
 * Encodes and decodes a vendor Custom parameter with subtype 806 carrying two unsigned integers,
 * totalDuration and periodicDuration. The parameter has no optional or variable parts. Its body is
 * always four UnsignedInteger values in a row: vendor, subtype, totalDuration, periodicDuration.
 * Encoding and decoding both follow that order, so changing it on one side alone would swap the
 * two durations.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class ZebraTimelapseStop extends Custom
{	
	public static final int PARAMETER_SUBTYPE = 806;
	
	private static final Logger LOGGER = Logger.getLogger(ZebraTimelapseStop.class);
	/**
	 * Sent second, after totalDuration, despite being declared first.
	 */
	protected UnsignedInteger periodicDuration;
	protected UnsignedInteger totalDuration;
	
	/**
	 * Sets vendor and subtype only; encodeBinarySpecific appends both durations without skipping
	 * nulls, so set them before encoding.
	 */
	public ZebraTimelapseStop(){
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public ZebraTimelapseStop(LLRPBitList list){
		decodeBinary(list);
	}
	
	public ZebraTimelapseStop(Custom custom){
		decodeBinary(custom.encodeBinary());
	}
	
	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList resultBits = new LLRPBitList();
		
		if (null == this.vendorIdentifier)
		{
			LOGGER.warn(" vendorIdentifier not set");
		}
		resultBits.append(this.vendorIdentifier.encodeBinary());
		if (null == this.parameterSubtype)
		{
			LOGGER.warn(" parameterSubtype not set");
		}
		resultBits.append(this.parameterSubtype.encodeBinary());
		if (null == this.totalDuration)
		{
			LOGGER.warn(" totalDuration not set");
		}
		resultBits.append(this.totalDuration.encodeBinary());
		if (null == this.periodicDuration)
		{
			LOGGER.warn(" periodicDuration not set");
		}
		resultBits.append(this.periodicDuration.encodeBinary());
		
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		int position = 0;

		vendorIdentifier = new UnsignedInteger(
			binary.subList(position, UnsignedInteger.length()));

		position += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(
			binary.subList(position, UnsignedInteger.length()));

		position += UnsignedInteger.length();
		// Fixed offsets: each field starts one UnsignedInteger length after the previous one, with
		// no check on how many bits remain.
		totalDuration = new UnsignedInteger(
			binary.subList(position, UnsignedInteger.length()));

		position += UnsignedInteger.length();
		periodicDuration = new UnsignedInteger(
			binary.subList(position, UnsignedInteger.length()));

		position += UnsignedInteger.length();
	}
	
	public void setTotalDuration(UnsignedInteger totalDuration){
		this.totalDuration = totalDuration;
	}
	
	public void setPeriodicDuration(UnsignedInteger periodicDuration){
		this.periodicDuration = periodicDuration;
	}
	
	public UnsignedInteger getTotalDuration(){
		return totalDuration;
	}
	
	public UnsignedInteger getPeriodicDuration(){
		return periodicDuration;
	}
	
	public static Integer length(){
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "ZebraTimelapseStop";
	}
}
