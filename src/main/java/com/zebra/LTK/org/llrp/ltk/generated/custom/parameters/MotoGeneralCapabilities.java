/*
 * Describes a reader's general capabilities as a custom parameter: a version number followed by
 * six one-flag Bit fields and a reserved block. encodeBinarySpecific appends vendor identifier,
 * subtype, version, the six flags in declaration order and then reserved0. decodeBinarySpecific
 * reads the same sequence with a bit cursor, so reordering the flags in one method without the
 * other would swap their meanings on the wire. Objects built by the no-arg constructor need
 * version and all six flags set before encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGeneralCapabilities extends Custom {

	public static final int PARAMETER_SUBTYPE = 1;
	private static final Logger LOGGER = Logger.getLogger(MotoGeneralCapabilities.class);
	protected UnsignedInteger version;
	/**
	 * The six flags are encoded in the order declared here, which must match both encode and
	 * decode.
	 */
	protected Bit canGetGeneralParams;
	protected Bit canReportPartNumber;
	protected Bit canReportRadioVersion;
	protected Bit canSupportRadioPowerState;
	protected Bit canSupportRadioTransmitDelay;
	protected Bit canSupportZebraTrigger;
	/**
	 * Follows the six flags; decoding steps over these bits and does not keep them.
	 */
	private BitList reserved0 = new BitList(2);

	/**
	 * Only vendor identifier and subtype are preset; version and every flag start null.
	 */
	public MotoGeneralCapabilities() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Decodes a generic Custom's encoded bits as this layout. Its vendor identifier and subtype
	 * are taken from those bits, not from the no-arg constructor's values.
	 */
	public MotoGeneralCapabilities(Custom param) {
		this.decodeBinary(param.encodeBinary());
	}

	public MotoGeneralCapabilities(LLRPBitList binary) {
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
		if (this.version == null) {
			LOGGER.warn(" version not set");
		}

		resultBits.append(this.version.encodeBinary());
		// Each flag is checked separately. A missing one logs its own name and then throws
		// NullPointerException at the append below, so later flags are neither logged nor encoded.
		if (this.canGetGeneralParams == null) {
			LOGGER.warn(" canGetGeneralParams not set");
		}

		resultBits.append(this.canGetGeneralParams.encodeBinary());
		if (this.canReportPartNumber == null) {
			LOGGER.warn(" canReportPartNumber not set");
		}

		resultBits.append(this.canReportPartNumber.encodeBinary());
		if (this.canReportRadioVersion == null) {
			LOGGER.warn(" canReportRadioVersion not set");
		}

		resultBits.append(this.canReportRadioVersion.encodeBinary());
		if (this.canSupportRadioPowerState == null) {
			LOGGER.warn(" canSupportRadioPowerState not set");
		}

		resultBits.append(this.canSupportRadioPowerState.encodeBinary());
		if (this.canSupportRadioTransmitDelay == null) {
			LOGGER.warn(" canSupportRadioTransmitDelay not set");
		}

		resultBits.append(this.canSupportRadioTransmitDelay.encodeBinary());
		if (this.canSupportZebraTrigger == null) {
			LOGGER.warn(" canSupportZebraTrigger not set");
		}

		resultBits.append(this.canSupportZebraTrigger.encodeBinary());
		// reserved0 is appended as created, with no setter able to change it.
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
		this.version = new UnsignedInteger(binary.subList(cur_pos, UnsignedInteger.length()));
		cur_pos += UnsignedInteger.length();
		// Each flag consumes Bit.length() bits. A width change there shifts every later flag and
		// the reserved block.
		this.canGetGeneralParams = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		this.canReportPartNumber = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		this.canReportRadioVersion = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		this.canSupportRadioPowerState = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		this.canSupportRadioTransmitDelay = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		this.canSupportZebraTrigger = new Bit(binary.subList(cur_pos, Bit.length()));
		cur_pos += Bit.length();
		// Only the cursor moves here. Padding bits from the sender are discarded, and re-encoding
		// writes reserved0's own bits instead.
		cur_pos += this.reserved0.length();
	}

	/**
	 * Setters keep the caller's object reference, not a copy.
	 */
	public void setVersion(UnsignedInteger version) {
		this.version = version;
	}

	public void setCanGetGeneralParams(Bit canGetGeneralParams) {
		this.canGetGeneralParams = canGetGeneralParams;
	}

	public void setCanReportPartNumber(Bit canReportPartNumber) {
		this.canReportPartNumber = canReportPartNumber;
	}

	public void setCanReportRadioVersion(Bit canReportRadioVersion) {
		this.canReportRadioVersion = canReportRadioVersion;
	}

	public void setCanSupportRadioPowerState(Bit canSupportRadioPowerState) {
		this.canSupportRadioPowerState = canSupportRadioPowerState;
	}

	public void setCanSupportRadioTransmitDelay(Bit canSupportRadioTransmitDelay) {
		this.canSupportRadioTransmitDelay = canSupportRadioTransmitDelay;
	}

	public void setCanSupportZebraTrigger(Bit canSupportZebraTrigger) {
		this.canSupportZebraTrigger = canSupportZebraTrigger;
	}

	/**
	 * Getters return the stored object, which stays null when neither a setter nor decoding has
	 * filled it.
	 */
	public UnsignedInteger getVersion() {
		return this.version;
	}

	public Bit getCanGetGeneralParams() {
		return this.canGetGeneralParams;
	}

	public Bit getCanReportPartNumber() {
		return this.canReportPartNumber;
	}

	public Bit getCanReportRadioVersion() {
		return this.canReportRadioVersion;
	}

	public Bit getCanSupportRadioPowerState() {
		return this.canSupportRadioPowerState;
	}

	public Bit getCanSupportRadioTransmitDelay() {
		return this.canSupportRadioTransmitDelay;
	}

	public Bit getCanSupportZebraTrigger() {
		return this.canSupportZebraTrigger;
	}

	public static Integer length() {
		return 0;
	}

	/**
	 * Returns a fixed label, independent of field values or vendor identifier.
	 */
	@Override
	public String getName() {
		return "MotoGeneralCapabilities";
	}

}
