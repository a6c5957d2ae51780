/*
 * Models a vendor Custom parameter that reports the result of a block-lock change: a result code
 * and the OpSpec ID it answers. The no-arg constructor sets vendor identifier 161 and subtype 470
 * for building with setters, while the bit-list and Custom constructors fill all fields by
 * decoding. Both directions use the order vendor identifier, subtype, result, OpSpec ID, which
 * differs from the order the fields are declared in.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeBlockLockOpSpecResult extends Custom {
	public static final int PARAMETER_SUBTYPE = 470;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeBlockLockOpSpecResult.class);
	protected UnsignedShort opSpecID; // UnsignedShort
	protected MotoFujitsuOpSpecResultType result; //MotoFujitsuOpSpecResultType

	/**
	 * Result and opSpecID stay null here and must both be set through their setters before
	 * encoding.
	 */
	public MotoFujitsuChangeBlockLockOpSpecResult()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuChangeBlockLockOpSpecResult(LLRPBitList binaryEncodedParameter)
	{
		this.decodeBinary(binaryEncodedParameter);
	}

	/**
	 * Re-encodes the generic Custom and decodes those bits, so the typed fields come from its
	 * payload and are not copied field by field.
	 */
	public MotoFujitsuChangeBlockLockOpSpecResult(Custom customParameter)
	{
		this.decodeBinary(customParameter.encodeBinary());
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// The result code is written before the OpSpec ID. decodeBinarySpecific relies on this
		// order, so change both methods together.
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
		// All four fields have fixed lengths, so each field's offset is the sum of the lengths
		// before it.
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
		return "MotoFujitsuChangeBlockLockOpSpecResult";
	}

}
