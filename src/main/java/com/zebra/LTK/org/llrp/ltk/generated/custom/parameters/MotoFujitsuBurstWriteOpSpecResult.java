/*
 * Models a vendor Custom parameter that reports the outcome of a burst-write operation. It carries
 * a result code, the OpSpec ID it answers and a count of words not written. The no-arg constructor
 * stamps vendor identifier 161 and subtype 476 so the parameter can be built with setters. The
 * other two constructors fill every field by decoding bits, given either directly or re-encoded
 * from a generic Custom. encodeBinarySpecific and decodeBinarySpecific walk the same field order,
 * so a round trip keeps each value.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuBurstWriteOpSpecResult extends Custom {
	/**
	 * Subtype written into parameterSubtype by the no-arg constructor; decoding takes whatever
	 * subtype the bits carry and does not compare it with this value.
	 */
	public static final int PARAMETER_SUBTYPE = 476;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuBurstWriteOpSpecResult.class);
	protected UnsignedShort opSpecID; //UnsignedShort
	protected MotoFujitsuOpSpecResultType result; //MotoFujitsuOpSpecResultType
	protected UnsignedByte wordsNotWritten; //UnsignedByte

	/**
	 * Leaves result, opSpecID and wordsNotWritten null, so all three setters must be called before
	 * the parameter is encoded.
	 */
	public MotoFujitsuBurstWriteOpSpecResult()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuBurstWriteOpSpecResult(LLRPBitList binaryEncodedParameter)
	{
		this.decodeBinary(binaryEncodedParameter);
	}

	/**
	 * Copies a generic Custom by encoding it and decoding those bits into typed fields, so the
	 * source's payload must follow this class's field layout.
	 */
	public MotoFujitsuBurstWriteOpSpecResult(Custom customParameter)
	{
		this.decodeBinary(customParameter.encodeBinary());
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Fields are appended in wire order: vendor identifier, subtype, result, OpSpec ID, then
		// words not written. decodeBinarySpecific reads them back in exactly this order, so any
		// reordering must be made in both methods.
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
		// The result code goes before the OpSpec ID on the wire, even though opSpecID is declared
		// first.
		resultBits.append(result.encodeBinary());
		if (opSpecID == null)
		{
			LOGGER.warn(" opSpecID not set");
		}
		resultBits.append(opSpecID.encodeBinary());
		if (wordsNotWritten == null)
		{
			LOGGER.warn(" wordsNotWritten not set");
		}
		resultBits.append(wordsNotWritten.encodeBinary());

		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binaryEncodedParameter)
	{
		// Offset advances by each type's static length, so each field starts where the previous
		// one ended; none of these fields varies in size.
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

		wordsNotWritten = new UnsignedByte(
			binaryEncodedParameter.subList(offset, UnsignedByte.length()));
		offset += UnsignedByte.length();

	}

	public void setResult(MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}
	public void setOpSpecID(UnsignedShort id) {
		this.opSpecID = id;
	}
	public void setWordsNotWritten(UnsignedByte words) {
		this.wordsNotWritten = words;
	}

	public MotoFujitsuOpSpecResultType getResult() {
		return result;
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public UnsignedByte getWordsNotWritten() {
		return wordsNotWritten;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuBurstWriteOpSpecResult";
	}

}
