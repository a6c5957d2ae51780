/*
 * Encodes and decodes a vendor Custom parameter with subtype 803 holding a timeOfDay string and an
 * unsigned integer period. Encoding appends both fields unconditionally after vendor and subtype,
 * timeOfDay first and period second. Decoding reads them back in that same order, padding to a
 * byte boundary after the string.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class ZebraTimelapseStart extends Custom
{	
	public static final int PARAMETER_SUBTYPE = 803;
	
	private static final Logger LOGGER = Logger.getLogger(ZebraTimelapseStart.class);
	/**
	 * On the wire, period is written after timeOfDay even though it is declared first.
	 */
	protected UnsignedInteger period;
	protected UTF8String_UTF_8 timeOfDay;
	
	public ZebraTimelapseStart(){
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public ZebraTimelapseStart(LLRPBitList list){
		decodeBinary(list);
	}
	
	public ZebraTimelapseStart(Custom custom){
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
		if (null == this.timeOfDay)
		{
			LOGGER.warn(" timeOfDay not set");
		}
		resultBits.append(this.timeOfDay.encodeBinary());
		if (null == this.period)
		{
			LOGGER.warn(" period not set");
		}
		resultBits.append(this.period.encodeBinary());
		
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
		// The string begins with a character count. tempLength covers that count field plus count
		// times the per-character width, so the string object receives its own prefix as well.
		int tempCount = new UnsignedShort(
			binary.subList(position, UnsignedShort.length())).toShort();
		int tempLength = UTF8String_UTF_8.length() * tempCount + UnsignedShort.length();
		timeOfDay = new UTF8String_UTF_8(binary.subList(position, tempLength));
		position += tempLength;
		// Skips to a byte boundary before period. A tempLength of 45 leaves 45 % 8 = 5, so 3 more
		// bits are skipped and position lands 48 bits past the string's start.
		if (tempLength % 8 > 0) {
			position += 8 - (tempLength % 8);
		}
		period = new UnsignedInteger(
			binary.subList(position, UnsignedInteger.length()));

		position += UnsignedInteger.length();
	}
	
	public void setTimeOfDay(UTF8String_UTF_8 timeOfDay){
		this.timeOfDay = timeOfDay;
	}
	
	public void setPeriod(UnsignedInteger period){
		this.period = period;
	}
	
	public UTF8String_UTF_8 getTimeOfDay(){
		return timeOfDay;
	}
	
	public UnsignedInteger getPeriod(){
		return period;
	}
	
	public static Integer length(){
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "ZebraTimelapseStart";
	}
}
