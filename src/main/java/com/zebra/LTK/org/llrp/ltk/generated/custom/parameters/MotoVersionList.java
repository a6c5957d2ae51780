/*
 * Groups any number of MotoVersion parameters into one LLRP custom parameter with vendor
 * identifier 161 and subtype 504. Encoding writes identifier and subtype, then each MotoVersion's
 * complete encoding in list order. Decoding walks the remaining bits as a series of nested
 * parameters. It reads each one's byte length from its header, cuts out that slice and passes it
 * to the MotoVersion bits constructor.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

public class MotoVersionList extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoVersionList.class);	
	
	public static final int PARAMETER_SUBTYPE = 504;
	
	public  MotoVersionList()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoVersionList(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 
			
	public  MotoVersionList(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}

	//	Fields
	
	private List<MotoVersion> motoVersionList = new LinkedList<MotoVersion>();
	
	
	@Override
	public  LLRPBitList encodeBinarySpecific()
	{

		LLRPBitList resultBits = new LLRPBitList();
		if(vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		resultBits.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		resultBits.append(parameterSubtype.encodeBinary());
		if(this.motoVersionList == null)
			LOGGER.info(" motoVersionList not set");
		// Each element is encoded whole, header included, which lets decodeBinarySpecific find
		// element boundaries; an empty list yields only the identifier and subtype.
		for (MotoVersion field : motoVersionList)
		{
			resultBits.append(field.encodeBinary());
		}

		return resultBits;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		int currentIndex = 0;
		vendorIdentifier = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(currentIndex,UnsignedInteger.length()));
		currentIndex += UnsignedInteger.length();
		// Starts a fresh list, so decoding replaces any earlier contents instead of appending to
		// them.
		this.motoVersionList = new LinkedList<MotoVersion>();
		// Each pass begins at the first bit of one nested parameter's header and stops once the
		// body is consumed.
		while(currentIndex < binary.length())
		{
			SignedShort paramType = new SignedShort(binary.subList(currentIndex+6,10));
			int byteLength = (new UnsignedShort(binary.subList(currentIndex+16,16))).toShort(); //Parameter length in bytes follows the 16-bit type field
			// The length counts the whole nested parameter, header included, in bytes; a
			// byteLength of 20 gives 160 bits, and currentIndex moves on by that much.
			int paramLength = byteLength * 8;
			// A zero length would leave currentIndex unchanged and repeat the loop endlessly, so
			// decoding stops here and keeps the elements read so far.
			if (paramLength <= 0)
			{
				LOGGER.warn(" invalid MotoVersion parameter length " + byteLength);
				break;
			}
			
			MotoVersion motoVersion = new MotoVersion(binary.subList(currentIndex,paramLength));
			this.motoVersionList.add(motoVersion);
			currentIndex += paramLength;
		}
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list show up in the next encode.
	 */
	public  void setMotoVersionList(List<MotoVersion> motoVersionList){
		this.motoVersionList = motoVersionList;
	}
	
	public  List<MotoVersion> getMotoVersionList(){
		return this.motoVersionList;
	}
	
	/**
	 * Recreates the list if setMotoVersionList was given null, so adding still works after that.
	 */
	public void addToMotoVersionList(MotoVersion motoVersion)
	{
		if (this.motoVersionList == null)
			this.motoVersionList = new LinkedList<MotoVersion>();
		this.motoVersionList.add(motoVersion);
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoVersionList";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
