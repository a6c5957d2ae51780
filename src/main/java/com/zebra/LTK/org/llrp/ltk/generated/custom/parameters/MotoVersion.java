/*
 * Holds two UTF-8 strings, moduleName and moduleVersion, as an LLRP custom parameter with vendor
 * identifier 161 and subtype 256. Each string is written with a 16-bit byte count in front, so the
 * decoder must read that count to find where one string ends and the next begins. MotoVersionList
 * decodes a run of these from one buffer, slicing each by its own header length.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoVersion extends Custom{
	private static final Logger LOGGER = Logger.getLogger(MotoVersion.class);	
	
	public static final int PARAMETER_SUBTYPE = 256;
	
	public  MotoVersion()
	{
		super();
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public  MotoVersion(LLRPBitList list)
	{
		super();
		decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by re-encoding it and parsing the two strings out of the result.
	 */
	public  MotoVersion(Custom custom) {
		super();
		decodeBinary(custom.encodeBinary());
	} 

	//	Fields
	
	protected UTF8String moduleName;
	
	protected UTF8String moduleVersion;
	
	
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
		if(this.moduleName == null)
			LOGGER.warn(" moduleName not set");
		// The name must come before the version, because decodeBinarySpecific assigns the first
		// string to moduleName by position.
		resultBits.append(this.moduleName.encodeBinary());
		if(this.moduleVersion == null)
			LOGGER.warn(" moduleVersion not set");
		resultBits.append(this.moduleVersion.encodeBinary());
		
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
		// Reads the 16-bit count without advancing currentIndex, because the UTF8String
		// constructor below takes the count prefix as part of its slice.
		int numUTF8Bytes = (new UnsignedShort(binary.subList(currentIndex,UnsignedShort.length()))).toShort(); //Reading in field length. Field length is in bytes.
		int UTF8LengthBits = (numUTF8Bytes * UTF8String.length());
		// For example, if UTF8String.length() is 8 bits per byte, a 5-byte name gives 40 + 16 = 56
		// bits; since 56 % 8 is 0, no padding is skipped.
		int UTF8FieldLengthBits = UTF8LengthBits + UnsignedShort.length();
		this.moduleName = new UTF8String(binary.subList(currentIndex,UTF8FieldLengthBits));
		currentIndex += UTF8FieldLengthBits;
		// Padding is skipped only when the field does not end on a byte boundary; for instance, a
		// 60-bit field would skip 4 more bits.
		if (UTF8FieldLengthBits % 8 > 0)
		{
			currentIndex += (8 - (UTF8FieldLengthBits % 8)); //Padding bits are added to align the next field.
		}
		// The second count is read at the aligned offset reached after the first string, so
		// moduleVersion's slice also starts at its own length prefix.
		numUTF8Bytes = (new UnsignedShort(binary.subList(currentIndex,UnsignedShort.length()))).toShort(); //Reading in field length. Field length is in bytes.
		UTF8LengthBits = (numUTF8Bytes * UTF8String.length());
		UTF8FieldLengthBits = UTF8LengthBits + UnsignedShort.length();
		this.moduleVersion = new UTF8String(binary.subList(currentIndex,UTF8FieldLengthBits));
		currentIndex += UTF8FieldLengthBits;
		if (UTF8FieldLengthBits % 8 > 0)
		{
			currentIndex += (8 - (UTF8FieldLengthBits % 8)); //Padding bits are added to align the next field.
		}
		
	}

	/**
	 * Setters store the given strings without checks; a null string is reported by a warning
	 * during encoding.
	 */
	public  void setModuleName(UTF8String moduleName){
		this.moduleName = moduleName;
	}
	
	public  void setModuleVersion(UTF8String moduleVersion){
		this.moduleVersion = moduleVersion;
	}
	
	public  UTF8String getModuleName(){
		return this.moduleName;
	}
	
	public  UTF8String getModuleVersion(){
		return this.moduleVersion;
	}
	


	/**
	 * 
	 * @return	the parameter name
	 */
	public String getName()
	{
		return "MotoVersion";
	}
	
	public static Integer length()
	{
		return 0;
	}	

}
