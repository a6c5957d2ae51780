/*
 * Models a vendor Custom parameter that requests a block-lock change. It carries an OpSpec ID, a
 * block group pointer, two variable-length word arrays (mask and action), a block group password
 * and a trailing 32-bit reserved field. The no-arg constructor stamps vendor identifier 161 and
 * subtype 469 for building with setters, while the other two constructors decode bits. Encoding
 * and decoding share one field order. The two arrays are the only variable-length parts, and
 * decoding sizes each one from the count word at its start.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuChangeBlockLock extends Custom {
	public static final int PARAMETER_SUBTYPE = 469;
	private static final Logger LOGGER =
			Logger.getLogger(MotoFujitsuChangeBlockLock.class);

	/**
	 * Always encoded as the last field; decoding only moves the offset past it without reading its
	 * bits, so its contents never come from input.
	 */
	private BitList reserved0 = new BitList(32); // ReservedField

	protected UnsignedShort opSpecID; // UnsignedShort
	protected UnsignedByte blockGroupPointer; //UnsignedByte
	/**
	 * Mask and action are each written with their own word count, so nothing in this class forces
	 * the two arrays to have the same length.
	 */
	protected UnsignedShortArray_HEX payloadMask;//UnsignedShortArray_HEX
	protected UnsignedShortArray_HEX payloadAction; //UnsignedShortArray_HEX
	protected UnsignedInteger blockGroupPassword; //UnsignedInteger

	/**
	 * Every request field stays null until its setter runs, so all five must be set before the
	 * parameter is encoded.
	 */
	public MotoFujitsuChangeBlockLock()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuChangeBlockLock(Custom customParameter)
	{
		this.decodeBinary(customParameter.encodeBinary());
	}

	public MotoFujitsuChangeBlockLock(LLRPBitList binaryEncodedParameter)
	{
		this.decodeBinary(binaryEncodedParameter);
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Order on the wire: vendor identifier, subtype, OpSpec ID, group pointer, mask, action,
		// password, reserved bits; the decoder depends on this exact sequence.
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

		if (opSpecID == null)
		{
			LOGGER.warn(" opSpecID not set");
		}
		resultBits.append(opSpecID.encodeBinary());

		if (blockGroupPointer == null)
		{
			LOGGER.warn(" blockGroupPointer not set");
		}
		resultBits.append(blockGroupPointer.encodeBinary());

		if (payloadMask == null)
		{
			LOGGER.warn(" payloadMask not set");
		}
		resultBits.append(payloadMask.encodeBinary());

		if (payloadAction == null)
		{
			LOGGER.warn(" payloadAction not set");
		}
		resultBits.append(payloadAction.encodeBinary());

		if (blockGroupPassword == null)
		{
			LOGGER.warn(" blockGroupPassword not set");
		}
		resultBits.append(blockGroupPassword.encodeBinary());

		resultBits.append(reserved0.encodeBinary());

		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binaryEncodedParameter)
	{
		// Fixed-size fields are read by advancing the offset by each type's length; the arrays
		// after them need a length taken from the data itself.
		int offset = 0;

		vendorIdentifier = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		opSpecID = new UnsignedShort(binaryEncodedParameter.subList(offset, UnsignedShort.length()));
		offset += UnsignedShort.length();

		blockGroupPointer = new UnsignedByte(binaryEncodedParameter.subList(offset, UnsignedByte.length()));
		offset += UnsignedByte.length();

		// Mask is read before action, matching the order in which they are encoded.
		// Each array's slice holds its 16-bit word count and the words.
		int arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binaryEncodedParameter.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF);
		payloadMask = new UnsignedShortArray_HEX(binaryEncodedParameter.subList(offset, arrayLength));
		offset += arrayLength;

		// Same sizing for the action array, starting at the count word right after the mask's last
		// element.
		arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binaryEncodedParameter.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF);
		payloadAction = new UnsignedShortArray_HEX(binaryEncodedParameter.subList(offset, arrayLength));
		offset += arrayLength;

		blockGroupPassword = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// Steps over the reserved field so the offset ends past the full layout; these bits are
		// not stored.
		offset += reserved0.length();

	}

	public void setOpSpecID(UnsignedShort id) {
		this.opSpecID = id;
	}

	public void setBlockGroupPointer(UnsignedByte ptr) {
		this.blockGroupPointer = ptr;
	}

	public void setPayloadMask(UnsignedShortArray_HEX mask) {
		this.payloadMask = mask;
	}

	public void setPayloadAction(UnsignedShortArray_HEX action) {
		this.payloadAction = action;
	}

	public void setBlockGroupPassword(UnsignedInteger password) {
		this.blockGroupPassword = password;
	}


	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public UnsignedByte getBlockGroupPointer() {
		return blockGroupPointer;
	}
	public UnsignedShortArray_HEX getPayloadMask() {
		return payloadMask;
	}
	public UnsignedShortArray_HEX getPayloadAction() {
		return payloadAction;
	}
	public UnsignedInteger getBlockGroupPassword() {
		return blockGroupPassword;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuChangeBlockLock";
	}

}
