/*
 * Models a vendor Custom parameter that reports the result of a block or area group password
 * change: a result code and the OpSpec ID it answers. The no-arg constructor sets vendor
 * identifier 161 and subtype 474 for building with setters. The bit-list and Custom constructors
 * instead fill every field by decoding. Encoding and decoding both use the order vendor
 * identifier, subtype, result, OpSpec ID.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult extends Custom {
	public static final int PARAMETER_SUBTYPE = 474;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult.class);
	protected UnsignedShort opSpecID; // UnsignedShort
	protected MotoFujitsuOpSpecResultType result; //MotoFujitsuOpSpecResultType

	/**
	 * Result and opSpecID are left null here and must be set through their setters before
	 * encodeBinarySpecific runs.
	 */
	public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult(LLRPBitList binaryEncodedParameter)
	{
		this.decodeBinary(binaryEncodedParameter);
	}

	/**
	 * Builds the typed view by encoding the generic Custom and decoding the resulting bits, so its
	 * payload must match this class's layout.
	 */
	public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult(Custom customParameter)
	{
		this.decodeBinary(customParameter.encodeBinary());
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// The result code precedes the OpSpec ID even though the fields are declared the other way
		// round. Keep this order in step with decodeBinarySpecific.
		LLRPBitList resultBits = new LLRPBitList();

		if (vendorIdentifier == null)
		{
			LOGGER.warn(" vendorIdentifier not set");
		}
		resultBits.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
		{
			LOGGER.warn(" parameterSubtype not set");
		}
		resultBits.append(parameterSubtype.encodeBinary());

		if (result == null)
		{
			LOGGER.warn(" result not set");
		}
		resultBits.append(result.encodeBinary());

		if (opSpecID == null)
		{
			LOGGER.warn(" opSpecID not set");
		}
		resultBits.append(opSpecID.encodeBinary());

		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binaryEncodedParameter)
	{
		// Every field is fixed-size, so the offset is simply the running sum of the type lengths
		// read so far.
		int offset = 0;

		vendorIdentifier = new UnsignedInteger(
			binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(
			binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		result = new MotoFujitsuOpSpecResultType(
				binaryEncodedParameter.subList(offset, MotoFujitsuOpSpecResultType.length()));
		offset += MotoFujitsuOpSpecResultType.length();

		opSpecID = new UnsignedShort(
			binaryEncodedParameter.subList(offset, UnsignedShort.length()));
		offset += UnsignedShort.length();

	}

	public void setResult(MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}
	public void setOpSpecID(UnsignedShort id) {
		this.opSpecID = id;
	}

	public MotoFujitsuOpSpecResultType getResult() {
		return result;
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult";
	}

}
