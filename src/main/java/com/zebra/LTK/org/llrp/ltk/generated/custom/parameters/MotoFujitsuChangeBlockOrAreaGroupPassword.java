/*
 * Models a vendor Custom parameter that requests a change of a block or area group password. It
 * carries an OpSpec ID, a group pointer, the current password, the new password and a trailing
 * 32-bit reserved field. The no-arg constructor stamps vendor identifier 161 and subtype 473,
 * while the Custom and bit-list constructors fill the fields by decoding. encodeBinarySpecific and
 * decodeBinarySpecific share one fixed field order with no variable-length parts, so every offset
 * is a sum of fixed lengths.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeBlockOrAreaGroupPassword extends Custom {
	public static final int PARAMETER_SUBTYPE = 473;
	private static final Logger LOGGER =
			Logger.getLogger(MotoFujitsuChangeBlockOrAreaGroupPassword.class);

	/**
	 * Appended after the new password on every encode; decoding only steps over these bits and
	 * keeps this field's own zero-length-independent instance.
	 */
	private BitList reserved0 = new BitList(32); // ReservedField

	protected UnsignedShort opSpecID; // UnsignedShort
	protected UnsignedByte blockOrAreaGroupPointer; // UnsignedByte
	/**
	 * The current password comes before the new one on the wire. Both have the same type and
	 * length, so swapping their lines in either method would silently swap the passwords rather
	 * than fail.
	 */
	protected UnsignedInteger currentPassword; // UnsignedInteger
	protected UnsignedInteger newPassword; // UnsignedInteger

	/**
	 * All four request fields stay null until their setters run, and each one is needed for
	 * encoding.
	 */
	public MotoFujitsuChangeBlockOrAreaGroupPassword()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuChangeBlockOrAreaGroupPassword(Custom customParameter)
	{
		this.decodeBinary(customParameter.encodeBinary());
	}

	public MotoFujitsuChangeBlockOrAreaGroupPassword(LLRPBitList binaryEncodedParameter)
	{
		this.decodeBinary(binaryEncodedParameter);
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Field order: vendor identifier, subtype, OpSpec ID, group pointer, current password, new
		// password, reserved bits; the decoder reads them in the same sequence.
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

		if (blockOrAreaGroupPointer == null)
		{
			LOGGER.warn(" blockOrAreaGroupPointer not set");
		}
		resultBits.append(blockOrAreaGroupPointer.encodeBinary());

		if (currentPassword == null)
		{
			LOGGER.warn(" currentPassword not set");
		}
		resultBits.append(currentPassword.encodeBinary());

		if (newPassword == null)
		{
			LOGGER.warn(" newPassword not set");
		}
		resultBits.append(newPassword.encodeBinary());

		resultBits.append(reserved0.encodeBinary());

		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binaryEncodedParameter)
	{
		// Offset grows by each field's fixed length. After the new password it is also advanced
		// past the reserved field, although nothing follows in this method.
		int offset = 0;

		vendorIdentifier = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		opSpecID = new UnsignedShort(binaryEncodedParameter.subList(offset, UnsignedShort.length()));
		offset += UnsignedShort.length();

		blockOrAreaGroupPointer = new UnsignedByte(binaryEncodedParameter.subList(offset, UnsignedByte.length()));
		offset += UnsignedByte.length();

		currentPassword = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		newPassword = new UnsignedInteger(binaryEncodedParameter.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		offset += reserved0.length();

	}

	public void setOpSpecID(UnsignedShort id) {
		this.opSpecID = id;
	}

	public void setBlockOrAreaGroupPointer(UnsignedByte ptr) {
		this.blockOrAreaGroupPointer = ptr;
	}

	/**
	 * The password accessors use lower-case names (setcurrentPassword, setnewPassword,
	 * getcurrentPassword, getnewPassword), and callers must spell them exactly that way.
	 */
	public void setcurrentPassword(UnsignedInteger Password) {
		this.currentPassword = Password;
	}

	public void setnewPassword(UnsignedInteger Password) {
		this.newPassword = Password;
	}


	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public UnsignedByte getBlockOrAreaGroupPointer() {
		return blockOrAreaGroupPointer;
	}
	public UnsignedInteger getcurrentPassword() {
		return currentPassword;
	}
	public UnsignedInteger getnewPassword() {
		return newPassword;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuChangeBlockOrAreaGroupPassword";
	}

}
