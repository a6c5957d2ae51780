/*
 * Builds and parses a vendor Custom parameter whose body is one GenericParameterType value
 * followed by 32 reserved bits. encodeBinarySpecific appends the vendor identifier, subtype,
 * parameter and reserved bits in that order. decodeBinarySpecific reads them back in the same
 * order. The no-argument constructor presets the vendor identifier and subtype for encoding, while
 * the other constructors fill the fields only by decoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericParameterType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGenericParamValue extends Custom implements MotoGenericParamSpec {
	
	public static final int PARAMETER_SUBTYPE = 1012;
	private static final Logger LOGGER =
	  Logger.getLogger(MotoGenericParamValue.class);

	protected GenericParameterType parameter;
	/**
	 * Only its length matters when decoding, where pos jumps past these 32 bits without reading
	 * them; encoding appends its bits after the parameter.
	 */
	private BitList reserved0 = new BitList(32);
	/**
	 * Default constructor
	 */
	public MotoGenericParamValue(){
		super();
		vendorIdentifier = new UnsignedInteger(161);
    	parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	/**
	 * Construct a MotoGenericParamValue from a Custom.
	 * @param custom Custom to of which this is a subtype
	 */
	public MotoGenericParamValue(Custom custom){
		super();
		// The Custom is re-encoded and its bits parsed, so every field, vendor identifier and
		// subtype included, comes from those bits and none of the no-argument constructor's
		// defaults apply.
		this.decodeBinary(custom.encodeBinary());
	}

	public MotoGenericParamValue(LLRPBitList binary){
		super();
		this.decodeBinary(binary);
	}
	/**
	 * {@inheritDoc}
	 */

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier==null){
			LOGGER.warn(" vendorIdentifier not set");
		}
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype==null){
			LOGGER.warn(" parameterSubtype not set");
		}
		resultBits.append(parameterSubtype.encodeBinary());

		if(this.parameter == null){
			LOGGER.warn(" " + "parameter" + " not set");
		}
		resultBits.append(this.parameter.encodeBinary());

		resultBits.append(reserved0.encodeBinary());

		return resultBits;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		// Offsets are fixed: each field is sliced at pos with its type's declared length, then pos
		// advances by that length, mirroring the encoder's order.
		int pos = 0;

		this.vendorIdentifier = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();

		this.parameter = new GenericParameterType(binary.subList(pos, GenericParameterType.length()));
		pos += GenericParameterType.length();

		// reserved bits are skipped
		pos += reserved0.length();
	}

	public void setParameter( GenericParameterType parameter ){
		this.parameter = parameter;
	}

	public GenericParameterType getParameter(){
		return parameter;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName() {
		return "MotoGenericParamValue";
	}
}
