/*
 * Holds one custom LLRP parameter that carries a variable-length array of 16-bit words (xPC) and
 * converts it to and from an LLRPBitList. Encoding writes the vendor identifier, the subtype and
 * then the array. Decoding reads the same three fields in the same order, so the two methods must
 * change together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoC1G2ExtendedPC extends Custom {

	public static final int PARAMETER_SUBTYPE = 450;
	private static final Logger LOGGER = Logger.getLogger(MotoC1G2ExtendedPC.class);

	/**
	 * Encoded with its own word-count prefix, which decoding reads to learn how many bits belong
	 * to the array.
	 */
	protected UnsignedShortArray_HEX xPC;

	public MotoC1G2ExtendedPC() {
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * The vendor identifier and subtype come from the decoded bits, not from the defaults set by
	 * the no-argument constructor.
	 */
	public MotoC1G2ExtendedPC(LLRPBitList list) {
		super();
		this.decodeBinary(list);
	}

	public MotoC1G2ExtendedPC(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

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
		if (this.xPC == null) {
			LOGGER.warn(" xPC not set");
		}
		resultBits.append(this.xPC.encodeBinary());

		return resultBits;
	}

	protected void decodeBinarySpecific(LLRPBitList binary) {
		int position = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(binary.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		int tWordCount = new UnsignedShort(binary.subList(position, UnsignedShort.length())).toShort();
		// The length includes the count prefix, and the sublist below starts at that prefix; with
		// 16-bit words, a count of 3 gives 3*16 + 16 = 64 bits.
		int tWordLength = tWordCount * UnsignedShortArray_HEX.length() + UnsignedShort.length();
		this.xPC = new UnsignedShortArray_HEX(binary.subList(position, tWordLength));
		position += tWordLength;
		// Rounds position up to a whole byte when the array's bit length is not a multiple of 8.
		if (tWordLength % 8 > 0) {
			int length = 8 - (tWordLength % 8);
			position += length;
		}

	}

	public void setXPC(UnsignedShortArray_HEX value) {
		this.xPC = value;
	}

	public UnsignedShortArray_HEX getXPC() {
		return this.xPC;
	}

	public static Integer length() {
		return 0;
	}

	public String getName() {
		return "MotoC1G2ExtendedPC";
	}
}
