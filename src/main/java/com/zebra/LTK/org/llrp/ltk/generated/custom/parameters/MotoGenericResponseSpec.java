/*
 * Builds and parses a vendor Custom parameter that carries a single GenericResponseSpecType value
 * padded by 32 reserved bits. The encoder writes vendor identifier, subtype, response parameter
 * and the reserved bits one after another. The decoder walks the same layout with a running bit
 * offset. A fresh instance made with the no-argument constructor has only the vendor identifier
 * and subtype set, so setResponseParameter must be called before encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericResponseSpecType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGenericResponseSpec extends Custom {

	public static final int PARAMETER_SUBTYPE = 1013;
	private static final Logger LOGGER =
	  Logger.getLogger(MotoGenericResponseSpec.class);

	protected GenericResponseSpecType responseParameter;
	/**
	 * Used for its width only on decode, where the 32 bits are stepped over unread; on encode its
	 * bits close the parameter body.
	 */
	private BitList reserved0 = new BitList(32);

	/**
	 * Default constructor
	 */
	public MotoGenericResponseSpec(){
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	/**
	 * Construct a MotoGenericResponseSpec from a Custom.
	 * @param custom Custom to of which this is a subtype
	 */
	public MotoGenericResponseSpec(Custom custom){
		super();
		// Decoding the Custom's own encoding means the vendor identifier and subtype are taken
		// from the bits, not preset.
		this.decodeBinary(custom.encodeBinary());
	}

	public MotoGenericResponseSpec(LLRPBitList binary){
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

		if(this.responseParameter == null){
			LOGGER.warn(" " + "responseParameter" + " not set");
		}
		resultBits.append(this.responseParameter.encodeBinary());

		resultBits.append(reserved0.encodeBinary());

		return resultBits;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		// Slices follow the encoder's order, and pos grows by each field's declared length, so a
		// change to either method must be mirrored in the other.
		int pos = 0;

		this.vendorIdentifier = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();

		this.responseParameter = new GenericResponseSpecType(binary.subList(pos, GenericResponseSpecType.length()));
		pos += GenericResponseSpecType.length();

		// reserved bits are skipped
		pos += reserved0.length();
	}

	public void setResponseParameter( GenericResponseSpecType responseParameter ){
		this.responseParameter = responseParameter;
	}

	public GenericResponseSpecType getResponseParameter(){
		return responseParameter;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName() {
		return "MotoGenericResponseSpec";
	}
}
