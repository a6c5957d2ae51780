/*
 * Encodes and decodes a vendor Custom parameter with subtype 802 that can carry a
 * ZebraTimelapseStart child and a ZebraDistance child. The no-argument constructor fills in the
 * vendor identifier and subtype, and callers attach children through the setters.
 * encodeBinarySpecific then writes vendor, subtype and each present child, in that order. Decoding
 * walks the same order, peeking at each child's header to decide whether it is the expected child
 * before consuming its bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class ZebraROSpecStartTrigger extends Custom
{	
	public static final int PARAMETER_SUBTYPE = 802;
	
	private static final Logger LOGGER = Logger.getLogger(ZebraROSpecStartTrigger.class);
	/**
	 * Both children are optional and may be null; a null child is left out of the encoding.
	 */
	private ZebraDistance zebraDistance;
	private ZebraTimelapseStart zebraTimelapseStart;
	
	public ZebraROSpecStartTrigger(){
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	/**
	 * Builds the object straight from received bits, so vendor and subtype come from the data
	 * rather than being filled in.
	 */
	public ZebraROSpecStartTrigger(LLRPBitList list){
		decodeBinary(list);
	}
	
	/**
	 * Re-encodes a generic Custom and decodes those bits as this type, giving a parsed Custom of
	 * matching subtype its typed form.
	 */
	public ZebraROSpecStartTrigger(Custom custom){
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
		// Children follow the subtype in timelapse-then-distance order, which matches the order
		// decodeBinarySpecific tests for them.
		if (null == this.zebraTimelapseStart)
		{
			LOGGER.info(" zebraTimelapseStart not set");
		}
		else
		{
			resultBits.append(this.zebraTimelapseStart.encodeBinary());
		}
		if (null == this.zebraDistance)
		{
			LOGGER.info(" zebraDistance not set");
		}
		else
		{
			resultBits.append(this.zebraDistance.encodeBinary());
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
		// A child is looked for only while bits remain, so an empty remainder leaves both children
		// null.
		if (position < binary.length())
		{
			int tempLength = 0;
			SignedShort type;
			// A set first bit marks the short TV form with a 7-bit type after it. Otherwise the
			// TLV form has a 10-bit type at +6 and a byte length after it, so a byte length of 24
			// gives tempLength 192 bits, header included.
			if (binary.get(position)) {
				type = new SignedShort(binary.subList(position + 1, 7));
			} else {
				type = new SignedShort(binary.subList(position + 6, 10));
				int tempByteLength = new UnsignedShort(binary.subList(position + 6 + 10,
						UnsignedShort.length())).toShort();
				tempLength = tempByteLength * 8;
			}
			// every Custom has TYPENUM 1023: the subtype after the 32-bit header and vendor tells them apart
			if (type.equals(ZebraTimelapseStart.TYPENUM) && new UnsignedInteger(binary, position + 64, UnsignedInteger.length()).equals(new UnsignedInteger(ZebraTimelapseStart.PARAMETER_SUBTYPE)))
			{
				if (binary.get(position)) {
					tempLength = ZebraTimelapseStart.length();
				}
				zebraTimelapseStart = new ZebraTimelapseStart(binary.subList(position, tempLength));
				// Position moves past the child only when it matched. When it did not match, the
				// same bits are tested as a ZebraDistance below.
				position += tempLength;
			}
			else
			{
				LOGGER.info("parameter " + zebraTimelapseStart + " not set");
			}
		}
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
			if (type.equals(ZebraDistance.TYPENUM) && new UnsignedInteger(binary, position + 64, UnsignedInteger.length()).equals(new UnsignedInteger(ZebraDistance.PARAMETER_SUBTYPE)))
			{
				if (binary.get(position)) {
					tempLength = ZebraDistance.length();
				}
				zebraDistance = new ZebraDistance(binary.subList(position, tempLength));
				position += tempLength;
			}
			else
			{
				LOGGER.info("parameter " + zebraDistance + " not set");
			}
		}
	}
	
	public void setZebraTimelapseStart(ZebraTimelapseStart zebraTimelapseStart){
		this.zebraTimelapseStart = zebraTimelapseStart;
	}
	
	public void setZebraDistance(ZebraDistance zebraDistance){
		this.zebraDistance = zebraDistance;
	}
	
	public ZebraTimelapseStart getZebraTimelapseStart(){
		return zebraTimelapseStart;
	}
	
	public ZebraDistance getZebraDistance(){
		return zebraDistance;
	}
	
	public static Integer length(){
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "ZebraROSpecStartTrigger";
	}
}
