/*
 * Models a custom parameter that carries an op-spec ID, an access password and two word arrays
 * named wordPtr and bitCount, and converts it to and from an LLRPBitList. Encoding appends the
 * header and the four fields in that order, and decoding walks the same order with a running bit
 * offset. Both arrays are variable length, so decoding sizes each one from its leading count
 * before moving on. The second array's offset therefore depends on the first array's decoded
 * length.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoC1G2ReadBuffer extends Custom {

	public static final int PARAMETER_SUBTYPE = 492;
	private static final Logger LOGGER = Logger.getLogger(MotoC1G2ReadBuffer.class);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	protected UnsignedShortArray_HEX wordPtr;
	/**
	 * Kept as an array type rather than a single number, so on the wire it carries its own count
	 * prefix, like wordPtr.
	 */
	protected UnsignedShortArray_HEX bitCount;

	public MotoC1G2ReadBuffer() {
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoC1G2ReadBuffer(LLRPBitList list) {
		super();
		this.decodeBinary(list);
	}

	/**
	 * Builds from a generic Custom by encoding it and decoding the bits into this type's fields.
	 */
	public MotoC1G2ReadBuffer(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Appends fields in the order decodeBinarySpecific expects; each null field first logs a
	 * warning with its name.
	 */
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
		if (this.accessPassword == null) {
			LOGGER.warn(" accessPassword not set");
		}
		resultBits.append(this.accessPassword.encodeBinary());
		if (this.wordPtr == null) {
			LOGGER.warn(" wordPtr not set");
		}
		resultBits.append(this.wordPtr.encodeBinary());
		if (this.bitCount == null) {
			LOGGER.warn(" bitCount not set");
		}
		resultBits.append(this.bitCount.encodeBinary());

		return resultBits;
	}

	protected void decodeBinarySpecific(LLRPBitList binary) {
		int position = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(position,
                UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(binary.subList(position,
                UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.opSpecID = new UnsignedShort(binary.subList(position, UnsignedShort.length()));
		position += UnsignedShort.length();

		this.accessPassword = new UnsignedInteger(binary.subList(position,
                UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// wordPtr and bitCount each start with their 16-bit word count, as xPC in MotoC1G2ExtendedPC.
		int arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(position, UnsignedShort.length())).toShort() & 0xFFFF);
		this.wordPtr = new UnsignedShortArray_HEX(binary.subList(position,
                arrayLength));
		position += arrayLength;

		// Read from the offset just past wordPtr; no byte padding is added between the two arrays.
		arrayLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(position, UnsignedShort.length())).toShort() & 0xFFFF);
		this.bitCount = new UnsignedShortArray_HEX(binary.subList(position,
                arrayLength));
		position += arrayLength;
	}

	public void setOpSpecID(UnsignedShort value) {
		this.opSpecID = value;
	}

	public void setAccessPassword(UnsignedInteger value) {
		this.accessPassword = value;
	}

	public void setWordPtr(UnsignedShortArray_HEX value) {
		this.wordPtr = value;
	}

	public void setBitCount(UnsignedShortArray_HEX value) {
		this.bitCount = value;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public UnsignedInteger getAccessPassword() {
		return this.accessPassword;
	}

	public UnsignedShortArray_HEX getWordPtr() {
		return this.wordPtr;
	}

	public UnsignedShortArray_HEX getBitCount() {
		return this.bitCount;
	}

	public static Integer length() {
		return 0;
	}

	public String getName() {
		return "MotoC1G2ReadBuffer";
	}
}
