/*
 * Restricts an unsigned byte to four named codes, 0 through 3, and translates between each code
 * and its name. The int, bit-list and name constructors and both setters check their input with
 * isValidValue or isValidName and throw IllegalArgumentException on anything else. getValue and
 * getName hold the name-to-code mapping, and toString goes through getName. length reports the
 * width inherited from UnsignedByte.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoTransmitDelayType 
	extends UnsignedByte implements LLRPEnumeration  {

    /**
     * The codes run from 0 to 3 with no gaps. isValidValue, getValue, getName and isValidName each
     * list them separately, so a new code has to be added to all four.
     */
    public static final int Off = 0;
    public static final int On_No_Tag = 1;
    public static final int On_No_Unique_Tag = 2;
    public static final int Max = 3;
    Logger logger = Logger.getLogger(MotoTransmitDelayType.class);

    /**
     * The UnsignedByte constructor stores the value first and the check runs afterwards. An
     * out-of-range int such as 4 therefore ends in an exception and never reaches the caller as an
     * object.
     */
    public MotoTransmitDelayType(int value) {
        super(value);
        if(!isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }
    
    /**
     * Decodes the bits into the inherited value and then validates the decoded number. A byte
     * holding 4 decodes without error but still throws here.
     */
    public MotoTransmitDelayType(LLRPBitList value) {
        decodeBinary(value);
        if(!isValidValue(toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }
    
    /**
     * Accepts only exact-case names, because isValidName uses equals. The check runs before
     * getValue, so getValue's -1 for an unknown name is never stored. value and signed are
     * assigned directly on the inherited fields rather than through an UnsignedByte constructor.
     */
    public MotoTransmitDelayType(String name) {
        if (!isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        value = getValue(name);
        signed = false;
    }

    /**
     * Uses the same exact-case check as the name constructor, so set("off") throws even though
     * getValue("off") returns 0.
     */
    public final void set(String name) {
        if (!isValidName(name))
            throw new IllegalArgumentException("name not allowed");
        value = getValue(name);
    }

    /**
     * Checks before assigning, so a rejected code leaves the current value unchanged.
     */
    public final void set(int value) {
        if(isValidValue(value)) {
            this.value = value;
        } else
            throw new IllegalArgumentException("value not allowed");
    }

    /**
     * If the value is outside 0 to 3 and was reached by some other path, getName returns an empty
     * name instead of throwing.
     */
    public String toString() {
        return getName(toInteger().intValue());
    }

    public boolean isValidValue(int value) {
        switch(value) {
            case Off:
            return true;
            case On_No_Tag:
            return true;
            case On_No_Unique_Tag:
            return true;
            case Max:
            return true;
            default:
            return false;
        }
    }

    /**
     * Matching ignores case, unlike isValidName. An unknown name returns -1 instead of throwing,
     * so direct callers must check for it.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("Off"))
            return Off;
        if (name.equalsIgnoreCase("On_No_Tag"))
            return On_No_Tag;
        if (name.equalsIgnoreCase("On_No_Unique_Tag"))
            return On_No_Unique_Tag;
        if (name.equalsIgnoreCase("Max"))
            return Max;
        return -1;
    }

    public final String getName(int value) {
        if (Off == value)
            return "Off";
        if (On_No_Tag == value)
            return "On_No_Tag";
        if (On_No_Unique_Tag == value)
            return "On_No_Unique_Tag";
        if (Max == value)
            return "Max";
        return "";
    }

    /**
     * Case-sensitive: "Off" passes and "OFF" does not. A null name throws NullPointerException
     * from equals.
     */
    public boolean isValidName(String name) {
        if (name.equals("Off"))
            return true;
        if (name.equals("On_No_Tag"))
            return true;
        if (name.equals("On_No_Unique_Tag"))
            return true;
        if (name.equals("Max"))
            return true;
        return false;
    }

    /**
     * Static, so the bit width is available without an instance. It is the same width as
     * UnsignedByte's.
     */
    public static int length() {
        return UnsignedByte.length();
    }

    /**
     * Logs a warning on every call, then narrows the number with intValue. That keeps only the low
     * 32 bits before the name lookup.
     */
    private final String getName(BigInteger value) 
    {    	
   
       logger.warn("MotoTransmitDelayType must convert BigInteger "+ value + " to Integer value " + 
    		   value.intValue());
    	
      return getName(value.intValue());
    }

    /**
     * Narrows the same way as the BigInteger getName. For example, 2^32 + 1 keeps only its low
     * bits and is tested as 1, so it passes.
     */
    private final boolean isValidValue(BigInteger value)  {
       
         logger.warn("MotoTransmitDelayType must convert BigInteger "+ value + " to Integer value " + 
          		   value.intValue());
      	
   		
      return isValidValue(value.intValue()); 	
    		
    }
}
