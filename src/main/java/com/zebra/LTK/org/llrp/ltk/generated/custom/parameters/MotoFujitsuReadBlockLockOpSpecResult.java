/*
 * Wraps the reply to a block-lock read as a custom parameter: result, opSpecID and a
 * variable-length array of 16-bit status words. Its fixed fields are written and read the same way
 * as the other result parameter, but the status array makes the encoded size depend on its
 * content. encodeBinarySpecific appends the array's own encoding last. decodeBinarySpecific peeks
 * at the count at the array's start to work out how many bits belong to it. The two methods must
 * keep the field order in step.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuReadBlockLockOpSpecResult extends Custom {

	public static final int PARAMETER_SUBTYPE = 472;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuReadBlockLockOpSpecResult.class);
	protected MotoFujitsuOpSpecResultType result;
	protected UnsignedShort opSpecID;
	/**
	 * The only variable-width field, so it must stay last for the fixed cursor arithmetic before
	 * it to hold.
	 */
	protected UnsignedShortArray_HEX blockLockStatus;

	public MotoFujitsuReadBlockLockOpSpecResult() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuReadBlockLockOpSpecResult(LLRPBitList binary) {
		this.decodeBinary(binary);
	}

	public MotoFujitsuReadBlockLockOpSpecResult(Custom param) {
		this.decodeBinary(param.encodeBinary());
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultBits = new LLRPBitList();
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}

		resultBits.append(this.vendorIdentifier.encodeBinary());
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}

		resultBits.append(this.parameterSubtype.encodeBinary());
		if (this.result == null) {
			LOGGER.warn(" result not set");
		}

		resultBits.append(this.result.encodeBinary());
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}

		resultBits.append(this.opSpecID.encodeBinary());
		// As with the other fields, a null array is only logged and then dereferenced on the next
		// line.
		if (this.blockLockStatus == null) {
			LOGGER.warn(" blockLockStatus not set");
		}

		resultBits.append(this.blockLockStatus.encodeBinary());
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int cur_pos = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.result = new MotoFujitsuOpSpecResultType(binary.subList(cur_pos, MotoFujitsuOpSpecResultType.length()));
		cur_pos += MotoFujitsuOpSpecResultType.length();
		this.opSpecID = new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length()));
		cur_pos += UnsignedShort.length();
		// The slice holds the 16-bit word count and the words.
		int statusLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length())).toShort() & 0xFFFF);
		// cur_pos was not moved past the count, so the slice starts at the count and the array
		// constructor receives count and words together.
		this.blockLockStatus = new UnsignedShortArray_HEX(binary.subList(cur_pos, statusLength));
		// Skips the whole array, count included, leaving cur_pos at the end of this parameter's
		// bits.
		cur_pos += statusLength;
	}

	public void setResult(MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setBlockLockStatus(UnsignedShortArray_HEX blockLockStatus) {
		this.blockLockStatus = blockLockStatus;
	}

	public MotoFujitsuOpSpecResultType getResult() {
		return this.result;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public UnsignedShortArray_HEX getBlockLockStatus() {
		return this.blockLockStatus;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFujitsuReadBlockLockOpSpecResult";
	}

}
