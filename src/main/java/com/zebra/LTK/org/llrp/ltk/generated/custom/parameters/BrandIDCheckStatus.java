/*
 * Carries a vendor-specific custom parameter holding one brand ID check result. The no-argument
 * constructor sets vendor identifier 161 and subtype 712; the other constructors fill the fields
 * by decoding bits. encodeBinarySpecific writes vendor identifier, subtype and result in that
 * order, and decodeBinarySpecific reads them back in the same order starting at bit 0, so the two
 * methods must change together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.BrandIDCheckResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class BrandIDCheckStatus extends Custom
{
	public static final int PARAMETER_SUBTYPE = 712;
	private static final Logger LOGGER = Logger.getLogger(BrandIDCheckStatus.class);
	
	public BrandIDCheckStatus(){
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public BrandIDCheckStatus(LLRPBitList list){
		this.decodeBinary(list);
	}
	
	/**
	 * Re-encodes the generic Custom and decodes those bits, so this object's fields are rebuilt
	 * from the wire form rather than taken over from the object itself.
	 */
	public BrandIDCheckStatus(Custom temp){
		this.decodeBinary(temp.encodeBinary());
	}

 		protected BrandIDCheckResultType result; 
 		
 		
	/**
	* returns a binary representation of this object
	* @return LLRPBitList
	*/
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList resultBits = new LLRPBitList();
		
		
		//add each field
		
		//type field
		if (vendorIdentifier  == null)
		{
 			LOGGER.warn(" vendorIdentifier not set");
		}
 		resultBits.append(vendorIdentifier.encodeBinary());
		
		//type field
		if (parameterSubtype  == null)
		{
 			LOGGER.warn(" parameterSubtype not set");
		}
 		resultBits.append(parameterSubtype.encodeBinary());
		
		
		if ( result  == null)
		{
 			LOGGER.warn(" result not set");
		}
  		resultBits.append(result.encodeBinary());
		
		
		return resultBits;
	}
	
	/**
	 * Expects binary to begin at the vendor identifier. Position advances by each field's fixed
	 * length, so the result is read after two UnsignedInteger lengths.
	 */
	protected void decodeBinarySpecific(LLRPBitList binary){
		
		int position = 0;
		

		//parse fields
			
			//vendorIdentifier field
			this.vendorIdentifier = new UnsignedInteger(binary, position,UnsignedInteger.length());
			position+=UnsignedInteger.length();
			     
			//parameterSubtype field
			this.parameterSubtype = new UnsignedInteger(binary, position,UnsignedInteger.length());
			position+=UnsignedInteger.length();
			     
			

			//result Field
			result = new BrandIDCheckResultType(binary, position,BrandIDCheckResultType.length());
			// Nothing is read after the result, so any trailing bits in binary are ignored.
			position += BrandIDCheckResultType.length();
			
		//end parsing fields and parameter
		
	}
	
	/**
	 * sets the value of result parameter
	 * @param result Result
	 */
	public void setResult(BrandIDCheckResultType result){
		this.result = result;
	}
	
	/**
	 * returns the value of result parameter
	 * @return result 
	 */
	public BrandIDCheckResultType getResult(){
		return this.result;
	}

	

	public static Integer length()
 	{
 		return 0;
   	 }

	public String getName()
 	{
 		return "BrandIDCheckStatus";
   	 }

	
}
