/*
 * Encodes and decodes a vendor Custom parameter with subtype 805 whose only content is an optional
 * ZebraTimelapseStop. Build it with the no-argument constructor and setZebraTimelapseStop before
 * encoding. Alternatively, build it from bits through the other two constructors, which run
 * decodeBinarySpecific over vendor, subtype and whatever remains.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class ZebraROSpecStopTrigger extends Custom
{	
	public static final int PARAMETER_SUBTYPE = 805;
	
	private static final Logger LOGGER = Logger.getLogger(ZebraROSpecStopTrigger.class);
	/**
	 * Null when absent, in which case the encoding ends right after the subtype.
	 */
	private ZebraTimelapseStop zebraTimelapseStop;

	
	public ZebraROSpecStopTrigger(){
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public ZebraROSpecStopTrigger(LLRPBitList list){
		decodeBinary(list);
	}
	
	/**
	 * Turns an already parsed generic Custom into this type by round-tripping it through its own
	 * encoding.
	 */
	public ZebraROSpecStopTrigger(Custom custom){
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
		if (null == this.zebraTimelapseStop)
		{
			LOGGER.info(" zebraTimelapseStop not set");
		}
		else
		{
			resultBits.append(this.zebraTimelapseStop.encodeBinary());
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
		// Any bits left after vendor and subtype are treated as a single child; with none left the
		// child stays null.
		if (position < binary.length())
		{
			int tempLength = 0;
			SignedShort type;
			// The first header bit picks the TV form, which has a 7-bit type, or the TLV form,
			// whose length field counts bytes and is multiplied by 8 to give bits.
			if (binary.get(position)) {
				type = new SignedShort(binary.subList(position + 1, 7));
			} else {
				type = new SignedShort(binary.subList(position + 6, 10));
				int tempByteLength = new UnsignedShort(binary.subList(position + 6 + 10,
						UnsignedShort.length())).toShort();
				tempLength = tempByteLength * 8;
			}
			// A matching type number is enough here. The child's whole bit range, header included,
			// is handed to ZebraTimelapseStop to decode.
			if (type.equals(ZebraTimelapseStop.TYPENUM))
			{
				if (binary.get(position)) {
					tempLength = ZebraTimelapseStop.length();
				}
				zebraTimelapseStop = new ZebraTimelapseStop(binary.subList(position, tempLength));
				
				position += tempLength;
			}
			else
			{
				LOGGER.info("parameter " + zebraTimelapseStop + " not set");
			}
		}
	}
	
	public void setZebraTimelapseStop(ZebraTimelapseStop zebraTimelapseStop){
		this.zebraTimelapseStop = zebraTimelapseStop;
	}
	
	public ZebraTimelapseStop getZebraTimelapseStop(){
		return zebraTimelapseStop;
	}
	
	public static Integer length(){
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "ZebraROSpecStopTrigger";
	}
}
