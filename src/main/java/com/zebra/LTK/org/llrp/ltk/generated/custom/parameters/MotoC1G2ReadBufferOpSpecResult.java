/*
 * Holds a result enumeration value, an op-spec ID and a variable-length bit array, and converts
 * them to and from an LLRPBitList. Encoding writes the vendor identifier, the subtype, result,
 * opSpecID and dataBits. Decoding reads them back in that order and sizes dataBits from its
 * leading count.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoC1G2ReadBufferOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoC1G2ReadBufferOpSpecResult extends Custom {

	public static final int PARAMETER_SUBTYPE = 493;
	private static final Logger LOGGER = Logger.getLogger(MotoC1G2ReadBufferOpSpecResult.class);

	protected MotoC1G2ReadBufferOpSpecResultType result;
	protected UnsignedShort opSpecID;
	protected BitArray_HEX dataBits;

	public MotoC1G2ReadBufferOpSpecResult() {
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Every field, including the vendor identifier and subtype, is taken from the bits.
	 */
	public MotoC1G2ReadBufferOpSpecResult(LLRPBitList list) {
		super();
		this.decodeBinary(list);
	}

	/**
	 * Converts a generic Custom by re-encoding it and parsing those bits with this class's layout.
	 */
	public MotoC1G2ReadBufferOpSpecResult(Custom custom) {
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
		if (this.result == null) {
			LOGGER.warn(" result not set");
		}
		resultBits.append(this.result.encodeBinary());
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}
		resultBits.append(this.opSpecID.encodeBinary());
		if (this.dataBits == null) {
			LOGGER.warn(" dataBits not set");
		}
		resultBits.append(this.dataBits.encodeBinary());

		return resultBits;
	}
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int position = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(binary.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// The result's width is whatever MotoC1G2ReadBufferOpSpecResultType.length() reports, so
		// opSpecID's offset follows from it.
		this.result = new MotoC1G2ReadBufferOpSpecResultType(binary.subList(position, MotoC1G2ReadBufferOpSpecResultType.length()));
		position += MotoC1G2ReadBufferOpSpecResultType.length();

		this.opSpecID = new UnsignedShort(binary.subList(position, UnsignedShort.length()));
		position += UnsignedShort.length();

		int tWordCount = new UnsignedShort(binary.subList(position, UnsignedShort.length())).toShort();
		// tWordLength includes the count prefix, and the sublist starts at that prefix, so
		// BitArray_HEX receives the count and the data together. With one-bit elements and a
		// 16-bit prefix, a count of 12 gives 12 + 16 = 28 bits.
		int tWordLength = tWordCount * BitArray_HEX.length() + UnsignedShort.length();
		this.dataBits = new BitArray_HEX(binary.subList(position, tWordLength));
		position += tWordLength;
		// A bit length that is not a multiple of 8 is rounded up to the next byte boundary, so 28
		// bits advance position by 4 more, to 32.
		if (tWordLength % 8 > 0) {
			int length = 8 - (tWordLength % 8);
			position += length;
		}

	}

	public void setResult(MotoC1G2ReadBufferOpSpecResultType value) {
		this.result = value;
	}

	public void setOpSpecID(UnsignedShort value) {
		this.opSpecID = value;
	}

	public void setDataBits(BitArray_HEX value) {
		this.dataBits = value;
	}

	public MotoC1G2ReadBufferOpSpecResultType getResult() {
		return this.result;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public BitArray_HEX getDataBits() {
		return this.dataBits;
	}

	public static Integer length() {
		return 0;
	}

	public String getName() {
		return "MotoC1G2ReadBufferOpSpecResult";
	}
}
