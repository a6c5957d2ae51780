/*
 * Encodes and decodes the outer vendor Custom parameter with subtype 801, a SpecParameter that can
 * hold a ZebraROSpecStartTrigger and a ZebraROSpecStopTrigger. Each child decodes its own children
 * in turn, so one decode of this class unpacks the whole nested tree of triggers, timelapse
 * settings and distance. Encoding appends the start trigger before the stop trigger. Decoding
 * tests for the start trigger first and the stop trigger second, so a start trigger that follows a
 * stop trigger in the bits is not read.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.interfaces.SpecParameter;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class ZebraROTriggerSpec extends Custom implements SpecParameter
{	
	public static final int PARAMETER_SUBTYPE = 801;
	
	private static final Logger LOGGER = Logger.getLogger(ZebraROTriggerSpec.class);
	private ZebraROSpecStartTrigger zebraROSpecStartTrigger;
	private ZebraROSpecStopTrigger zebraROSpecStopTrigger;
	
	/**
	 * Fills in vendor and subtype 801 only; both triggers stay null until set and are skipped when
	 * encoding.
	 */
	public ZebraROTriggerSpec(){
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public ZebraROTriggerSpec(LLRPBitList list){
		decodeBinary(list);
	}
	
	/**
	 * Round-trips a generic Custom through its bits so it can be read as this type.
	 */
	public ZebraROTriggerSpec(Custom custom){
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
		// The start trigger goes before the stop trigger, matching the two slots
		// decodeBinarySpecific checks.
		resultBits.append(this.parameterSubtype.encodeBinary());
		if (null == this.zebraROSpecStartTrigger)
		{
			LOGGER.info(" zebraROSpecStartTrigger not set");
		}
		else
		{
			resultBits.append(this.zebraROSpecStartTrigger.encodeBinary());
		}
		if (null == this.zebraROSpecStopTrigger)
		{
			LOGGER.info(" zebraROSpecStopTrigger not set");
		}
		else
		{
			resultBits.append(this.zebraROSpecStopTrigger.encodeBinary());
		}
		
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
		// First slot: the child's header is read without moving position, so a mismatch leaves the
		// same bits for the stop-trigger test below.
		if (position < binary.length())
		{
			int tempLength = 0;
			SignedShort type;
			if (binary.get(position)) {
				type = new SignedShort(binary.subList(position + 1, 7));
			} else {
				type = new SignedShort(binary.subList(position + 6, 10));
				int tempByteLength = new UnsignedShort(binary.subList(position + 6 + 10,
						UnsignedShort.length())).toShort();
				// Byte length is converted to bits. A child whose header reports 40 bytes spans
				// 320 bits, header included, and that whole range is passed to the child's
				// constructor.
				tempLength = tempByteLength * 8;
			}
			// every Custom has TYPENUM 1023: the subtype after the 32-bit header and vendor tells them apart
			if (type.equals(ZebraROSpecStartTrigger.TYPENUM) && new UnsignedInteger(binary, position + 64, UnsignedInteger.length()).equals(new UnsignedInteger(ZebraROSpecStartTrigger.PARAMETER_SUBTYPE)))
			{
				if (binary.get(position)) {
					tempLength = ZebraROSpecStartTrigger.length();
				}
				// The start trigger decodes its own timelapse and distance children from this
				// sublist.
				zebraROSpecStartTrigger = new ZebraROSpecStartTrigger(
					binary.subList(position, tempLength));
				position += tempLength;
			}
			else
			{
				LOGGER.info("parameter " + zebraROSpecStartTrigger + " not set");
			}
		}
		// Second slot: runs whether or not a start trigger was found, starting past it when one
		// was.
		if (position < binary.length())
		{
			int tempLength = 0;
			SignedShort type;
			if (binary.get(position)) {
				type = new SignedShort(binary.subList(position + 1, 7));
			} else {
				type = new SignedShort(binary.subList(position + 6, 10));
				int tempByteLength = new UnsignedShort(binary.subList(position + 6 + 10,
						UnsignedShort.length())).toShort();
				tempLength = tempByteLength * 8;
			}
			if (type.equals(ZebraROSpecStopTrigger.TYPENUM) && new UnsignedInteger(binary, position + 64, UnsignedInteger.length()).equals(new UnsignedInteger(ZebraROSpecStopTrigger.PARAMETER_SUBTYPE)))
			{
				if (binary.get(position)) {
					tempLength = ZebraROSpecStopTrigger.length();
				}
				zebraROSpecStopTrigger = new ZebraROSpecStopTrigger(
					binary.subList(position, tempLength));
				position += tempLength;
			}
			else
			{
				LOGGER.info("parameter " + zebraROSpecStopTrigger + " not set");
			}
		}
	}
	
	public void setZebraROSpecStartTrigger(ZebraROSpecStartTrigger zebraROSpecStartTrigger){
		this.zebraROSpecStartTrigger = zebraROSpecStartTrigger;
	}
	
	public void setZebraROSpecStopTrigger(ZebraROSpecStopTrigger zebraROSpecStopTrigger){
		this.zebraROSpecStopTrigger = zebraROSpecStopTrigger;
	}
	
	public ZebraROSpecStartTrigger getZebraROSpecStartTrigger(){
		return zebraROSpecStartTrigger;
	}
	
	public ZebraROSpecStopTrigger getZebraROSpecStopTrigger(){
		return zebraROSpecStopTrigger;
	}
	
	public static Integer length(){
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "ZebraROTriggerSpec";
	}
}
