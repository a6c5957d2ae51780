/*
 * Carries an UnsignedShortArray_HEX of control words in a vendor custom parameter, with vendor
 * identifier 161 and subtype 488 preset by the no-argument constructor. The encoder appends the
 * vendor identifier, subtype and array. The decoder reads the two header fields, then sizes the
 * array slice from its leading count.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class QTData extends Custom {

    public final static int PARAMETER_SUBTYPE = 488;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(QTData.class);
    protected UnsignedShortArray_HEX qT_Control;

    public QTData(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public QTData(LLRPBitList list){
        decodeBinary(list);
    }

    public QTData(Custom custom){
        // Re-encodes the generic Custom and parses those bits as QTData.
        decodeBinary(custom.encodeBinary());
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBits = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBits.append(vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBits.append(parameterSubtype.encodeBinary());
        if (this.qT_Control == null) {
            LOGGER.warn(" qT_Control not set");
        }
        resultBits.append(qT_Control.encodeBinary());
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        // The slice holds the 16-bit word count and the words.
        int qTLength = UnsignedShort.length() + UnsignedShortArray_HEX.length() * (new UnsignedShort(binary.subList(posMarker, UnsignedShort.length())).toShort() & 0xFFFF);
        // With a count of 4 and 16-bit words, the slice is 16 + 16*4 = 80 bits. Masking the count
        // keeps values above 32767 from turning negative.
        this.qT_Control = new UnsignedShortArray_HEX(binary.subList(posMarker, qTLength));
        // No padding step follows, so posMarker ends exactly at the last word.
        posMarker += qTLength;
    }

    public void setQT_Control(UnsignedShortArray_HEX qT_Control) {
        this.qT_Control = qT_Control;
    }

    public UnsignedShortArray_HEX getQT_Control() {
        return this.qT_Control;
    }

    /**
     * Returns 0 regardless of how many control words are held.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "QTData";
    }
}
