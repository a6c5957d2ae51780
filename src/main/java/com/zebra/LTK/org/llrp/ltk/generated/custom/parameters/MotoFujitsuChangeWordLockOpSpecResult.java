/*
 * Carries the outcome of one operation as a typed custom parameter: a result enumeration value and
 * the opSpecID it answers, after the vendor identifier and subtype. encodeBinarySpecific appends
 * those four in that order, and decodeBinarySpecific reads them back in the same order with a bit
 * cursor, so the two methods must change together. The no-arg constructor presets only vendor
 * identifier and subtype, and result and opSpecID come from the setters or from decoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeWordLockOpSpecResult extends Custom {

	public static final int PARAMETER_SUBTYPE = 468;
	private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeWordLockOpSpecResult.class);
	protected MotoFujitsuOpSpecResultType result;
	protected UnsignedShort opSpecID;

	public MotoFujitsuChangeWordLockOpSpecResult() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoFujitsuChangeWordLockOpSpecResult(LLRPBitList binary) {
		this.decodeBinary(binary);
	}

	/**
	 * Re-reads a generic Custom's encoded bits under this layout; no subtype check is made here.
	 */
	public MotoFujitsuChangeWordLockOpSpecResult(Custom param) {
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
		// Only a warning is logged; the next line still dereferences result, so an unset value
		// throws NullPointerException.
		if (this.result == null) {
			LOGGER.warn(" result not set");
		}

		resultBits.append(this.result.encodeBinary());
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}

		resultBits.append(this.opSpecID.encodeBinary());
		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int cur_pos = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		// The width of this slice comes from the enumeration type's static length(), so changing
		// that width moves where opSpecID is read.
		this.result = new MotoFujitsuOpSpecResultType(binary.subList(cur_pos, MotoFujitsuOpSpecResultType.length()));
		cur_pos += MotoFujitsuOpSpecResultType.length();
		this.opSpecID = new UnsignedShort(binary.subList(cur_pos, UnsignedShort.length()));
		cur_pos += UnsignedShort.length();
	}

	public void setResult(MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public MotoFujitsuOpSpecResultType getResult() {
		return this.result;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFujitsuChangeWordLockOpSpecResult";
	}

}
