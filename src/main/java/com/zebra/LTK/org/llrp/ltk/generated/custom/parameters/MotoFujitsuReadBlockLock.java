/*
 * Builds and parses a short custom parameter naming an opSpecID and a one-byte blockGroupPointer,
 * followed by a reserved block. Callers set both fields after the no-arg constructor, which fills
 * in vendor identifier and subtype, and then call encodeBinarySpecific to append everything in
 * wire order. The LLRPBitList and Custom constructors go through decodeBinary instead, and
 * decodeBinarySpecific reads the same order with a bit cursor.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuReadBlockLock extends Custom {

	public static final int PARAMETER_SUBTYPE = 471;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuReadBlockLock.class);
	protected UnsignedShort opSpecID;
	protected UnsignedByte blockGroupPointer;
	/**
	 * Trailing padding: encoding appends these bits unchanged, and decoding only skips their
	 * length, so received padding is not kept.
	 */
	private BitList reserved0 = new BitList(32);

	/**
	 * opSpecID and blockGroupPointer stay null here and must be set before encoding.
	 */
	public MotoFujitsuReadBlockLock() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuReadBlockLock(Custom param) {
		this.decodeBinary(param.encodeBinary());
	}

	public MotoFujitsuReadBlockLock(LLRPBitList binary) {
		this.decodeBinary(binary);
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
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}

		resultBits.append(this.opSpecID.encodeBinary());
		// Warning only; a null blockGroupPointer still reaches encodeBinary on the next line and
		// throws.
		if (this.blockGroupPointer == null) {
			LOGGER.warn(" blockGroupPointer not set");
		}

		resultBits.append(this.blockGroupPointer.encodeBinary());
		resultBits.append(this.reserved0.encodeBinary());
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int cur_pos = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.opSpecID = new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length()));
		cur_pos += UnsignedShort.length();
		// blockGroupPointer is read with UnsignedByte's width, not UnsignedShort's, so it starts
		// right after opSpecID and ends where the reserved block begins.
		this.blockGroupPointer = new UnsignedByte(binary.subList(cur_pos, UnsignedByte.length()));
		cur_pos += UnsignedByte.length();
		// The last step only moves the cursor past the padding; no field is assigned from those
		// bits.
		cur_pos += this.reserved0.length();
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setBlockGroupPointer(UnsignedByte blockGroupPointer) {
		this.blockGroupPointer = blockGroupPointer;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public UnsignedByte getBlockGroupPointer() {
		return this.blockGroupPointer;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFujitsuReadBlockLock";
	}

}
