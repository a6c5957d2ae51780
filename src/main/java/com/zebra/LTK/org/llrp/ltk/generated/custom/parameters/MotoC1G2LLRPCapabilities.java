/*
 * Represents a custom LLRP capabilities parameter: an UnsignedInteger version, then seven Bit
 * flags and one reserved bit, moved to and from an LLRPBitList. Callers fill it through the
 * setters or by decoding received bits. encodeBinarySpecific then writes the vendor identifier,
 * the subtype, the version, the flags in declaration order and the reserved bit.
 * decodeBinarySpecific reads them back in exactly that order, so adding or reordering a flag means
 * changing both methods together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoC1G2LLRPCapabilities extends Custom {

	public static final int PARAMETER_SUBTYPE = 400;
	private static final Logger LOGGER = Logger.getLogger(MotoC1G2LLRPCapabilities.class);


	protected UnsignedInteger version;
	protected Bit canSupportBlockPermalock;
	protected Bit canSupportRecommissioning;
	protected Bit canWriteUMI;
	protected Bit canSupportNXPCustomCommands;
	protected Bit canSupportFujitsuCustomCommands;
	protected Bit canSupportImpinjCustomCommands;
	protected Bit canSupportG2V2Commands;
	/**
	 * Pads the flags. It is written on encode as a one-bit list and only skipped on decode, so it
	 * is never read into a field. If Bit.length() is 1, the seven flags plus this bit fill exactly
	 * one byte.
	 */
	private BitList reserved0 = new BitList(1);

	/**
	 * Fixes the vendor identifier and subtype so a newly built instance encodes its header without
	 * further setup; the version and the flags stay null until they are set.
	 */
	public MotoC1G2LLRPCapabilities() {
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Re-encodes the generic Custom and parses the result, so the flag fields come from that
	 * parameter's bits.
	 */
	public MotoC1G2LLRPCapabilities(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Takes the vendor identifier and subtype from the bits rather than from defaults.
	 */
	public MotoC1G2LLRPCapabilities(LLRPBitList list) {
		super();
		this.decodeBinary(list);
	}

	/**
	 * Appends each field in wire order; a null field is reported with a warning naming it before
	 * its encodeBinary call.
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
		if (this.version == null) {
			LOGGER.warn(" version not set");
		}
		resultBits.append(this.version.encodeBinary());
		if (this.canSupportBlockPermalock == null) {
			LOGGER.warn(" canSupportBlockPermalock not set");
		}
		resultBits.append(this.canSupportBlockPermalock.encodeBinary());
		if (this.canSupportRecommissioning == null) {
			LOGGER.warn(" canSupportRecommissioning not set");
		}
		resultBits.append(this.canSupportRecommissioning.encodeBinary());
		if (this.canWriteUMI == null) {
			LOGGER.warn(" canWriteUMI not set");
		}
		resultBits.append(this.canWriteUMI.encodeBinary());
		if (this.canSupportNXPCustomCommands == null) {
			LOGGER.warn(" canSupportNXPCustomCommands not set");
		}
		resultBits.append(this.canSupportNXPCustomCommands.encodeBinary());
		if (this.canSupportFujitsuCustomCommands == null) {
			LOGGER.warn(" canSupportFujitsuCustomCommands not set");
		}
		resultBits.append(this.canSupportFujitsuCustomCommands.encodeBinary());
		if (this.canSupportImpinjCustomCommands == null) {
			LOGGER.warn(" canSupportImpinjCustomCommands not set");
		}
		resultBits.append(this.canSupportImpinjCustomCommands.encodeBinary());
		if (this.canSupportG2V2Commands == null) {
			LOGGER.warn(" canSupportG2V2Commands not set");
		}
		resultBits.append(this.canSupportG2V2Commands.encodeBinary());
		// reserved0 has no setter, so it is written as constructed.
		resultBits.append(this.reserved0.encodeBinary());

		return resultBits;
	}

	/**
	 * Consumes bits from offset 0 of the given list and advances position by each type's own
	 * length; if UnsignedInteger is 32 bits and Bit is 1, the version starts at 64 and the first
	 * flag at 96.
	 */
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int position = 0;
		this.vendorIdentifier = new UnsignedInteger(binary.subList(position,
                UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(binary.subList(position,
                UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.version = new UnsignedInteger(binary.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		this.canSupportBlockPermalock = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canSupportRecommissioning = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canWriteUMI = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canSupportNXPCustomCommands = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canSupportFujitsuCustomCommands = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canSupportImpinjCustomCommands = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		this.canSupportG2V2Commands = new Bit(binary.subList(position, Bit.length()));
		position += Bit.length();

		// Skips the reserved bit without storing it.
		position += this.reserved0.length();
	}
	/**
	 * The setters and getters store and return the given objects directly, with no copying or
	 * validation.
	 */
	public void setVersion(UnsignedInteger value) {
		this.version = value;
	}

	public void setCanSupportBlockPermalock(Bit value) {
		this.canSupportBlockPermalock = value;
	}

	public void setCanSupportRecommissioning(Bit value) {
		this.canSupportRecommissioning = value;
	}

	public void setCanWriteUMI(Bit value) {
		this.canWriteUMI = value;
	}

	public void setCanSupportNXPCustomCommands(Bit value) {
		this.canSupportNXPCustomCommands = value;
	}

	public void setCanSupportFujitsuCustomCommands(Bit value) {
		this.canSupportFujitsuCustomCommands = value;
	}

	public void setCanSupportImpinjCustomCommands(Bit value) {
		this.canSupportImpinjCustomCommands = value;
	}

	public void setCanSupportG2V2Commands(Bit value) {
		this.canSupportG2V2Commands = value;
	}

	public UnsignedInteger getVersion() {
		return this.version;
	}

	public Bit getCanSupportBlockPermalock() {
		return this.canSupportBlockPermalock;
	}

	public Bit getCanSupportRecommissioning() {
		return this.canSupportRecommissioning;
	}

	public Bit getCanWriteUMI() {
		return this.canWriteUMI;
	}

	public Bit getCanSupportNXPCustomCommands() {
		return this.canSupportNXPCustomCommands;
	}

	public Bit getCanSupportFujitsuCustomCommands() {
		return this.canSupportFujitsuCustomCommands;
	}

	public Bit getCanSupportImpinjCustomCommands() {
		return this.canSupportImpinjCustomCommands;
	}

	public Bit getCanSupportG2V2Commands() {
		return this.canSupportG2V2Commands;
	}

	public static Integer length() {
		return 0;
	}

	/**
	 * A fixed display name, independent of the vendor identifier or subtype values.
	 */
	public String getName() {
		return "MotoC1G2LLRPCapabilities";
	}
}
