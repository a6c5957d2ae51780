package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

/**
 * Custom parameter, vendor 161 and subtype 5000. It holds an antennaID followed by any number of
 * ChannelVSWRTableEntry parameters, possibly none.
 */
public class AntennaVSWRTableEntry extends Custom
{
	public static final int PARAMETER_SUBTYPE = 5000;
	private static final Logger LOGGER = Logger.getLogger(AntennaVSWRTableEntry.class);
	
	public AntennaVSWRTableEntry(){
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}
	
	public AntennaVSWRTableEntry(Custom temp){
		// Re-encodes the given Custom and decodes those bits, so all fields come from its binary
		// form.
		this.decodeBinary(temp.encodeBinary());
	}
	
	public AntennaVSWRTableEntry(LLRPBitList list){
		this.decodeBinary(list);
	}

 		protected UnsignedShort antennaID; 
 		
 		private List<ChannelVSWRTableEntry> channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();
 		
 		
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
 			// The warning does not stop encoding; a null vendorIdentifier, parameterSubtype or
 			// antennaID makes the following append throw NullPointerException.
 			LOGGER.warn(" vendorIdentifier not set");
		}
 		resultBits.append(vendorIdentifier.encodeBinary());
		
		//type field
		if (parameterSubtype  == null)
		{
 			LOGGER.warn(" parameterSubtype not set");
		}
 		resultBits.append(parameterSubtype.encodeBinary());
		
		
		if ( antennaID  == null)
		{
 			LOGGER.warn(" antennaID not set");
		}
  		resultBits.append(antennaID.encodeBinary());
		
		if ( channelVSWRTableEntryList  == null)
		{
 			// Only logged; iterating a null list on the next line throws NullPointerException.
 			LOGGER.info(" channelVSWRTableEntryList not set");
 		}
 	    for( ChannelVSWRTableEntry field : channelVSWRTableEntryList) 
		{
  		    resultBits.append(field.encodeBinary());
 		}
		
		
		return resultBits;
	}
	
	protected void decodeBinarySpecific(LLRPBitList binary){
		
		int position = 0;
		

		//parse fields
			
			//vendorIdentifier field
			this.vendorIdentifier = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position+=UnsignedInteger.length();
			     
			//parameterSubtype field
			this.parameterSubtype = new UnsignedInteger(binary.subList(position,UnsignedInteger.length()));
			position+=UnsignedInteger.length();
			     
			

			//antennaID Field
			antennaID = new UnsignedShort(binary.subList(position,UnsignedShort.length()));
			position += UnsignedShort.length();
			     
 			
 			// Replaced on every decode so entries never accumulate across calls.
 			channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();
		    
			//process an unknown number of parameters
			
			while (position < binary.length())
			{
				int tempByteLength = 0;
				int tempLength = 0;
				
 				//These parameters are TLV encoded; the type is read but not checked
				new SignedShort(binary.subList(position + 6,10));
				
				//get parameter length 
				tempByteLength = new UnsignedShort(binary.subList(position + 16,16)).toShort() & 0xFFFF;
				// Fewer than 4 bytes cannot hold a TLV header. A length of 0 would also leave
				// position unchanged and loop forever.
				if (tempByteLength < 4)
				{
					throw new IllegalArgumentException("invalid parameter length " + tempByteLength + " for ChannelVSWRTableEntry");
				}
				// Byte count to bits; 20 bytes becomes 160 bits.
				tempLength = tempByteLength * 8;
				channelVSWRTableEntryList.add(new ChannelVSWRTableEntry(binary.subList(position,tempLength)));
				position+=tempLength;
				
			}
			
		//end parsing fields and parameter
		
	}
	
	/**
	 * sets the value of antennaID parameter
	 * @param antennaID AntennaID
	 */
	public void setAntennaID(UnsignedShort antennaID){
		this.antennaID = antennaID;
	}
	
	/**
	 * updates the list of expected ChannelVSWRTableEntry list
	 * @param channelVSWRTableEntryList
	 */
	public void setChannelVSWRTableEntryList(List<ChannelVSWRTableEntry> channelVSWRTableEntryList){
		this.channelVSWRTableEntryList = channelVSWRTableEntryList;
	}
	
	/**
	 * returns the value of antennaID parameter
	 * @return antennaID 
	 */
	public UnsignedShort getAntennaID(){
		return this.antennaID;
	}

	/**
	 * gets the current list of expected ChannelVSWRTableEntry list
	 * @return expected ChannelVSWRTableEntry list
	 */
	public List<ChannelVSWRTableEntry> getChannelVSWRTableEntryList(){
		return this.channelVSWRTableEntryList;
	}
	
	/**
	 * adds a ChannelVSWRTableEntry to the list of ChannelVSWRTableEntry
	 * @param channelVSWRTableEntry ChannelVSWRTableEntry
	 */
	public void addToChannelVSWRTableEntryList(ChannelVSWRTableEntry channelVSWRTableEntry){
		// Recreates the list if a caller has set it to null.
		if (this.channelVSWRTableEntryList == null){this.channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();}
		this.channelVSWRTableEntryList.add(channelVSWRTableEntry);
	}


	/**
	 * Returns 0 rather than a size; the actual length of each instance comes from its TLV length
	 * field.
	 */
	public static Integer length()
 	{
 		return 0;
   	 }

	public String getName()
 	{
 		return "AntennaVSWRTableEntry";
   	 }

	
}
