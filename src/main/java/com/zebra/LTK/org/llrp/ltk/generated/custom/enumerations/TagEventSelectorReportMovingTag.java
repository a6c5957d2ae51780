/*
 * Restricts an unsigned byte to two named codes, 0 and 1, and translates between each code and its
 * name. Every constructor and setter validates its input and throws IllegalArgumentException on a
 * value or name outside the pair. getValue and getName hold the mapping, toString reads through
 * getName, and length gives the inherited byte width.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class TagEventSelectorReportMovingTag 
	extends UnsignedByte implements LLRPEnumeration  {

    /**
     * The only two codes. isValidValue, getValue, getName and isValidName each list them, so they
     * must be kept in step.
     */
    public static final int Disable = 0;
    public static final int Enable = 1;
    Logger logger = Logger.getLogger(TagEventSelectorReportMovingTag.class);

    /**
     * The superclass stores the value before the check. An int such as 2 then throws, so no object
     * is returned.
     */
    public TagEventSelectorReportMovingTag(int value) {
        super(value);
        if(!isValidValue(value))
            throw new IllegalArgumentException("Value not allowed");
    }
    
    /**
     * Decodes the bits first, then validates the decoded number. A byte holding 2 decodes but
     * still throws.
     */
    public TagEventSelectorReportMovingTag(LLRPBitList value) {
        decodeBinary(value);
        if(!isValidValue(toInteger().intValue()))
            throw new IllegalArgumentException("Value not allowed");
    }
    
    /**
     * isValidName matches case exactly, so "enable" is rejected here. value and signed are set
     * directly on the inherited fields.
     */
    public TagEventSelectorReportMovingTag(String name) {
        if (!isValidName(name))
            throw new IllegalArgumentException("Name not allowed");
        value = getValue(name);
        signed = false;
    }

    /**
     * Checked before getValue, so getValue's -1 for an unknown name is never stored.
     */
    public final void set(String name) {
        if (!isValidName(name))
            throw new IllegalArgumentException("name not allowed");
        value = getValue(name);
    }

    /**
     * Checks before assigning, so a rejected code leaves the current value as it was.
     */
    public final void set(int value) {
        if(isValidValue(value)) {
            this.value = value;
        } else
            throw new IllegalArgumentException("value not allowed");
    }

    /**
     * A value other than 0 or 1 reached by some other path yields an empty name.
     */
    public String toString() {
        return getName(toInteger().intValue());
    }

    public boolean isValidValue(int value) {
        switch(value) {
            case Disable:
            return true;
            case Enable:
            return true;
            default:
            return false;
        }
    }

    /**
     * Case-insensitive, unlike isValidName. An unknown name returns -1 instead of throwing.
     */
    public final int getValue(String name) {
        if (name.equalsIgnoreCase("Disable"))
            return Disable;
        if (name.equalsIgnoreCase("Enable"))
            return Enable;
        return -1;
    }

    public final String getName(int value) {
        if (Disable == value)
            return "Disable";
        if (Enable == value)
            return "Enable";
        return "";
    }

    /**
     * Exact-case comparison. A null name throws NullPointerException.
     */
    public boolean isValidName(String name) {
        if (name.equals("Disable"))
            return true;
        if (name.equals("Enable"))
            return true;
        return false;
    }

    /**
     * Static and equal to UnsignedByte's width.
     */
    public static int length() {
        return UnsignedByte.length();
    }

    /**
     * Logs a warning, then narrows with intValue, which keeps only the low 32 bits.
     */
    private final String getName(BigInteger value) 
    {    	
   
       logger.warn("TagEventSelectorReportMovingTag must convert BigInteger "+ value + " to Integer value " + 
    		   value.intValue());
    	
      return getName(value.intValue());
    }

    /**
     * After the same narrowing, 2^32 would test as 0 and pass.
     */
    private final boolean isValidValue(BigInteger value)  {
       
         logger.warn("TagEventSelectorReportMovingTag must convert BigInteger "+ value + " to Integer value " + 
          		   value.intValue());
      	
   		
      return isValidValue(value.intValue()); 	
    		
    }
}
