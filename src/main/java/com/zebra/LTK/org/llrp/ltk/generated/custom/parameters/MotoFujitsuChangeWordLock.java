/*
 * Models one vendor-defined custom parameter as typed fields and turns it into and out of an
 * LLRPBitList. To send one, use the no-arg constructor and the setters, then call
 * encodeBinarySpecific. It appends vendor identifier, subtype, opSpecID, wordPointer, mB,
 * payloadMask, payloadAction, reserved0, blockGroupPassword and reserved1 in that order.
 * decodeBinarySpecific walks the same sequence with a running bit cursor. The order shared by the
 * two methods is the wire layout, so a field added, dropped or moved in one must be changed the
 * same way in the other.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.TwoBitField;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeWordLock extends Custom {

	/**
	 * The no-arg constructor writes this subtype, but decodeBinarySpecific takes whatever subtype
	 * the bits hold and never compares it with this value.
	 */
	public static final int PARAMETER_SUBTYPE = 467;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeWordLock.class);
	protected UnsignedShort opSpecID;
	protected UnsignedShort wordPointer;
	protected TwoBitField mB;
	protected TwoBitField payloadMask;
	protected TwoBitField payloadAction;
	protected UnsignedInteger blockGroupPassword;
	/**
	 * Reserved padding is kept only for its length. Encoding appends its bits as they stand and
	 * decoding steps over them, so incoming padding values are dropped and never exposed.
	 */
	private BitList reserved0 = new BitList(2);
	private BitList reserved1 = new BitList(32);

	/**
	 * Presets only vendor identifier and subtype. Every payload field stays null until its setter
	 * runs, and all six must be set before encodeBinarySpecific.
	 */
	public MotoFujitsuChangeWordLock() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Converts a generic Custom by encoding it and decoding those bits as this layout. This
	 * constructor makes no check that param carries this subtype.
	 */
	public MotoFujitsuChangeWordLock(Custom param) {
		this.decodeBinary(param.encodeBinary());
	}

	public MotoFujitsuChangeWordLock(LLRPBitList binary) {
		this.decodeBinary(binary);
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultBits = new LLRPBitList();
		// A null field only logs a warning. The append that follows still calls encodeBinary on
		// it, so encoding ends in a NullPointerException rather than skipping the field.
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}

		resultBits.append(this.vendorIdentifier.encodeBinary());
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}

		resultBits.append(this.parameterSubtype.encodeBinary());
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}

		resultBits.append(this.opSpecID.encodeBinary());
		if (this.wordPointer == null) {
			LOGGER.warn(" wordPointer not set");
		}

		resultBits.append(this.wordPointer.encodeBinary());
		if (this.mB == null) {
			LOGGER.warn(" mB not set");
		}

		resultBits.append(this.mB.encodeBinary());
		if (this.payloadMask == null) {
			LOGGER.warn(" payloadMask not set");
		}

		resultBits.append(this.payloadMask.encodeBinary());
		if (this.payloadAction == null) {
			LOGGER.warn(" payloadAction not set");
		}

		resultBits.append(this.payloadAction.encodeBinary());
		// Neither reserved list is null-checked, since both are created with the object and never
		// reassigned.
		resultBits.append(this.reserved0.encodeBinary());
		if (this.blockGroupPassword == null) {
			LOGGER.warn(" blockGroupPassword not set");
		}

		resultBits.append(this.blockGroupPassword.encodeBinary());
		resultBits.append(this.reserved1.encodeBinary());
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		// cur_pos counts bits consumed so far, and each read advances it by exactly the width it
		// took.
		int cur_pos = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.opSpecID = new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length()));
		cur_pos += UnsignedShort.length();
		this.wordPointer = new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length()));
		cur_pos += UnsignedShort.length();
		this.mB = new TwoBitField(binary.subList(cur_pos, TwoBitField.length()));
		cur_pos += TwoBitField.length();
		this.payloadMask = new TwoBitField(binary.subList(cur_pos, TwoBitField.length()));
		cur_pos += TwoBitField.length();
		this.payloadAction = new TwoBitField(binary.subList(cur_pos, TwoBitField.length()));
		cur_pos += TwoBitField.length();
		// The reserved bits are skipped, not stored, so blockGroupPassword is read from just after
		// them. Re-encoding later writes reserved0's own bits in their place.
		cur_pos += this.reserved0.length();
		this.blockGroupPassword = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		cur_pos += this.reserved1.length();
	}

	/**
	 * The setters store the passed reference itself, not a copy.
	 */
	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setWordPointer(UnsignedShort wordPointer) {
		this.wordPointer = wordPointer;
	}

	public void setMB(TwoBitField mB) {
		this.mB = mB;
	}

	public void setPayloadMask(TwoBitField payloadMask) {
		this.payloadMask = payloadMask;
	}

	public void setPayloadAction(TwoBitField payloadAction) {
		this.payloadAction = payloadAction;
	}

	public void setBlockGroupPassword(UnsignedInteger blockGroupPassword) {
		this.blockGroupPassword = blockGroupPassword;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public UnsignedShort getWordPointer() {
		return this.wordPointer;
	}

	public TwoBitField getMB() {
		return this.mB;
	}

	public TwoBitField getPayloadMask() {
		return this.payloadMask;
	}

	public TwoBitField getPayloadAction() {
		return this.payloadAction;
	}

	public UnsignedInteger getBlockGroupPassword() {
		return this.blockGroupPassword;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFujitsuChangeWordLock";
	}

}
