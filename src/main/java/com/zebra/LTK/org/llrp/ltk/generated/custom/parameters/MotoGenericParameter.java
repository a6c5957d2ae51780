package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter of subtype 600: a parameter number followed by a count-prefixed hex array.
 */
public class MotoGenericParameter extends Custom {

	public static final int PARAMETER_SUBTYPE = 600;
	private static final Logger LOGGER =
	  Logger.getLogger(MotoGenericParameter.class);

	protected UnsignedShort paramNumber;
	protected BitArray_HEX motoParam;

	/**
	 * Default constructor
	 */
	public MotoGenericParameter(){
		super();
		vendorIdentifier = new UnsignedInteger(161);
		// Only this constructor sets the vendor identifier and subtype. The decoding constructors
		// take both from the bits.
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoGenericParameter(LLRPBitList binary){
		super();
		this.decodeBinary(binary);
	}
	/**
	 * Construct a MotoGenericParameter from a Custom.
	 * @param custom Custom to of which this is a subtype
	 */
	public MotoGenericParameter(Custom custom){
		super();
		this.decodeBinary(custom.encodeBinary());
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

		if(paramNumber==null){
			LOGGER.warn(" paramNumber not set");
		}
		// paramNumber must come before motoParam to match the decoder's offsets. Both must be set
		// before encoding.
		resultBits.append(paramNumber.encodeBinary());

		if(motoParam==null){
			LOGGER.warn(" motoParam not set");
		}
		resultBits.append(motoParam.encodeBinary());

		return resultBits;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void decodeBinarySpecific(LLRPBitList binary) {
		int pos = 0;

		this.vendorIdentifier = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();
		this.parameterSubtype = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();
		this.paramNumber = new UnsignedShort(binary.subList(pos, UnsignedShort.length()));
		pos += UnsignedShort.length();

		// the hex array is prefixed by its element count
		short elementCount = new UnsignedShort( binary.subList(pos, UnsignedShort.length()) ).toShort();
		// The count prefix belongs to the array's own bits, so the sublist starts at the prefix
		// and its 16 bits are added to the length. With 1-bit elements, 24 elements give 24*1+16 =
		// 40 bits. toShort turns counts above 32767 negative.
		int len = (BitArray_HEX.length() * elementCount) + UnsignedShort.length();

		this.motoParam = new BitArray_HEX( binary.subList(pos, len) );
		pos += len;

		// Rounds pos up to the next byte boundary; for example, a len of 44 adds 4 bits.
		if( len % 8 > 0 ){
			pos += (8 - (len % 8) );
		}
	}

	public void setParamNumber(UnsignedShort paramNumber){
		this.paramNumber = paramNumber;
	}

	public void setMotoParam(BitArray_HEX motoParam){
		this.motoParam = motoParam;
	}

	public UnsignedShort getParamNumber(){
		return paramNumber;
	}

	public BitArray_HEX getMotoParam() {
		return this.motoParam;
	}


	public static Integer length(){
		return 0;
	}

	@Override
	public String getName() {
		return "MotoGenericParameter";
	}
}
