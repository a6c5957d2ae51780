/*
 * Carries an op-spec ID, a kill password and an operation enumeration value as a custom LLRP
 * parameter, converted to and from an LLRPBitList. Every field after the header has a fixed width,
 * so encoding and decoding are straight sequences. Both must list the fields in the same order:
 * vendor identifier, subtype, opSpecID, killPassword, operation.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoC1G2RecommissionOperation;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoC1G2Recommission extends Custom {

	public static final int PARAMETER_SUBTYPE = 451;
	private static final Logger LOGGER = Logger.getLogger(MotoC1G2Recommission.class);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger killPassword;
	protected MotoC1G2RecommissionOperation operation;

	/**
	 * Presets the vendor identifier and subtype; the three body fields stay null until their
	 * setters run.
	 */
	public MotoC1G2Recommission() {
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoC1G2Recommission(LLRPBitList list) {
		super();
		this.decodeBinary(list);
	}

	/**
	 * Copies a generic Custom by round-tripping it through its encoded bits into this class's
	 * fields.
	 */
	public MotoC1G2Recommission(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Warnings name any unset field before its encodeBinary call is reached.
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
		if (this.killPassword == null) {
			LOGGER.warn(" killPassword not set");
		}
		resultBits.append(this.killPassword.encodeBinary());
		if (this.operation == null) {
			LOGGER.warn(" operation not set");
		}
		resultBits.append(this.operation.encodeBinary());

		return resultBits;
	}

	/**
	 * The offsets follow from the type lengths: if UnsignedInteger is 32 bits and UnsignedShort is
	 * 16, opSpecID starts at 64, killPassword at 80 and operation at 112.
	 */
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

		this.killPassword = new UnsignedInteger(binary.subList(position,
				UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// The operation enumeration's bit width comes from its own length(), so no padding is
		// computed here.
		this.operation = new MotoC1G2RecommissionOperation(binary.subList(position,
				MotoC1G2RecommissionOperation.length()));
		position += MotoC1G2RecommissionOperation.length();
	}
	public void setOpSpecID(UnsignedShort value) {
		this.opSpecID = value;
	}

	public void setKillPassword(UnsignedInteger value) {
		this.killPassword = value;
	}

	public void setOperation(MotoC1G2RecommissionOperation value) {
		this.operation = value;
	}

	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}

	public UnsignedInteger getKillPassword() {
		return this.killPassword;
	}

	public MotoC1G2RecommissionOperation getOperation() {
		return this.operation;
	}

	public static Integer length() {
		return 0;
	}

	public String getName() {
		return "MotoC1G2Recommission";
	}
}
