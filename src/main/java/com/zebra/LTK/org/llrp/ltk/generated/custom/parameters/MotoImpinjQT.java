/*
 * Builds and parses a vendor Custom parameter holding an op spec ID, an access password, two
 * one-bit flags, six reserved bits and an optional QTData sub-parameter. encodeBinarySpecific
 * appends these after the vendor identifier and subtype in that fixed order. It adds QTData only
 * when one is set. decodeBinarySpecific reads the fixed fields back, then, if bits remain,
 * inspects the next parameter header to decide whether it is QTData. The no-argument constructor
 * presets the vendor identifier and subtype, while the other two constructors fill the fields by
 * decoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoImpinjQT extends Custom {

	public static final int PARAMETER_SUBTYPE = 487;
	private static final Logger LOGGER = Logger.getLogger(MotoImpinjQT.class);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	protected Bit qT_Write;
	protected Bit qT_Persist;
	/**
	 * Six reserved bits follow the two one-bit flags, so the fixed part closes on a byte boundary;
	 * decoding skips them without reading.
	 */
	private BitList reserved0 = new BitList(6);
	/**
	 * Optional: encoding appends it only when non-null, and decoding assigns it only when bits
	 * remain and their header carries QTData.TYPENUM.
	 */
	private QTData qTData;
	/**
	 * Default constructor
	 */
	public MotoImpinjQT(){
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	/**
	 * Construct a MotoImpinjQT from a Custom.
	 * @param custom Custom to of which this is a subtype
	 */
	public MotoImpinjQT(Custom custom){
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	public MotoImpinjQT(LLRPBitList binary){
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

		if(opSpecID==null){
			LOGGER.warn(" opSpecID not set");
		}
		resultBits.append(opSpecID.encodeBinary());

		if(accessPassword==null){
			LOGGER.warn(" accessPassword not set");
		}
		resultBits.append(accessPassword.encodeBinary());

		if(qT_Write==null){
			LOGGER.warn(" qT_Write not set");
		}
		resultBits.append(qT_Write.encodeBinary());

		if(qT_Persist==null){
			LOGGER.warn(" qT_Persist not set");
		}
		resultBits.append(qT_Persist.encodeBinary());

		resultBits.append(reserved0.encodeBinary());
		if(this.qTData != null){
			LOGGER.info(" " + "qTData" + " not set");
			resultBits.append(this.qTData.encodeBinary());
		}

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

		this.opSpecID = new UnsignedShort(binary.subList(pos, UnsignedShort.length() ));
		pos += UnsignedShort.length();
		this.accessPassword = new UnsignedInteger(binary.subList(pos, UnsignedInteger.length()));
		pos += UnsignedInteger.length();
		this.qT_Write = new Bit(binary.subList(pos, Bit.length()));
		pos += Bit.length();
		this.qT_Persist = new Bit(binary.subList(pos, Bit.length()));
		pos += Bit.length();
		pos += reserved0.length();

		// Bits left after the fixed fields mean a sub-parameter follows; with none left, qTData is
		// not assigned.
		if(pos < binary.length()){
			SignedShort type;
			int qTDataLength;
			qTDataLength = 0;

			// a set first bit marks a TV parameter, otherwise a TLV parameter with a byte length
			type = binary.get(pos) ? new SignedShort(binary.subList(pos+1, 7)) : new SignedShort(binary.subList(pos+6, 10));
			// In a TLV header the 16-bit length follows 6 reserved bits and the 10-bit type, hence
			// pos+16, and it counts bytes: a length of 12 yields 12*8 = 96 bits.
			if(!binary.get(pos)){
				UnsignedShort length = new UnsignedShort(binary.subList(pos+6+10, UnsignedShort.length()));
				qTDataLength = length.toShort() * 8;
			}
			// Only a QTData header is decoded; any other parameter's bits are left unread and
			// qTData keeps its current value.
			if(type.equals(QTData.TYPENUM)){

				// For a TV header the length becomes QTData.length(); for TLV the byte-derived
				// length stays. The next two lines run in both cases, and the slice starts at pos,
				// so QTData receives its own header bits.
				if(binary.get(pos)) qTDataLength = QTData.length();
					qTData = new QTData(binary.subList(pos, qTDataLength));
					pos += qTDataLength;
			}else{
				LOGGER.info("parameter " + qTData + " not set");
			}
		}
	}

	public void setOpSpecID(UnsignedShort opSpecID){
		this.opSpecID = opSpecID;
	}

	public void setAccessPassword(UnsignedInteger accessPassword){
		this.accessPassword = accessPassword;
	}

	public void setQT_Write(Bit qT_Write){
		this.qT_Write = qT_Write;
	}

	public void setQT_Persist(Bit qT_Persist){
		this.qT_Persist = qT_Persist;
	}

	public void setQTData(QTData qTData){
		this.qTData = qTData;
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public UnsignedInteger getAccessPassword() {
		return accessPassword;
	}

	public Bit getQT_Write() {
		return qT_Write;
	}

	public Bit getQT_Persist() {
		return qT_Persist;
	}

	public QTData getQTData() {
		return qTData;
	}

	public static Integer length(){
		return 0;
	}

	@Override
	public String getName() {
		return "MotoImpinjQT";
	}
}
