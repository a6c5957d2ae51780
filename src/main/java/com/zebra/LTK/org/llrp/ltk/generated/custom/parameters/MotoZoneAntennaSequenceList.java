/*
 * Carries a sequence of MotoZoneAntennaSequence parameters inside one vendor custom parameter,
 * with vendor identifier 161 and subtype 702 preset by the no-argument constructor. Encoding
 * writes the vendor identifier and subtype, then each child's full encoding in list order.
 * Decoding reads the same two fields and then splits the remaining bits into children, using each
 * child's own header. The encoder, the decoder and the accessors share the list field: decoding
 * replaces it with a fresh list, and addToMotoZoneAntennaSequenceList creates one if it was set to
 * null.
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

public class MotoZoneAntennaSequenceList extends Custom {

    public final static int PARAMETER_SUBTYPE = 702;
    @SuppressWarnings("unused")
    private final static Logger LOGGER = Logger.getLogger(MotoZoneAntennaSequenceList.class);
    /**
     * Starts empty, so a new instance encodes with no children; setMotoZoneAntennaSequenceList
     * stores the caller's list reference, and later adds go into that list.
     */
    private List<MotoZoneAntennaSequence> motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence>();

    public MotoZoneAntennaSequenceList(){
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MotoZoneAntennaSequenceList(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    public MotoZoneAntennaSequenceList(LLRPBitList list){
        decodeBinary(list);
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

        if (this.motoZoneAntennaSequenceList == null) {
            LOGGER.info(" motoZoneAntennaSequenceList not set");
        }
        // Children are concatenated with no count or separator, and on decode their own length
        // fields mark where each one ends.
        for(MotoZoneAntennaSequence field: motoZoneAntennaSequenceList){
            resultBits.append(field.encodeBinary());
        }
        return resultBits;
    }

    @Override
    protected void decodeBinarySpecific(LLRPBitList binary) {
        int posMarker = 0;
        int tempLength = 0;
        int tempCount = 0;
        this.vendorIdentifier = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(binary.subList(posMarker, UnsignedInteger.length()));
        posMarker += UnsignedInteger.length();
        // A fresh list, so decoding into an instance that was used before drops any earlier
        // children.
        motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence>();
        MotoZoneAntennaSequence tempMotoZoneAntennaSequence;

        // Runs until the bits are used up, and an empty remainder leaves the list empty.
        while (posMarker < binary.length()) {
            // A child header spans 32 bits: six leading bits, ten type bits and sixteen length
            // bits, so a shorter remainder cannot hold one.
            if (binary.length() - posMarker < 32) {
                throw new IllegalArgumentException("MotoZoneAntennaSequence header exceeds available data");
            }
            SignedShort tempMotoZoneAntennaSequenceParameterType = new SignedShort(binary.subList(posMarker + 6, 10));
            // the TLV length field holds the parameter size in bytes
            UnsignedShort tempMotoZoneAntennaSequenceLength = new UnsignedShort(binary.subList(posMarker + 16, 16));
            // Masking with 0xFFFF keeps lengths above 32767 bytes positive.
            tempCount = tempMotoZoneAntennaSequenceLength.toShort() & 0xFFFF;
            // Converts bytes to bits, so a length field of 12 gives 96 bits.
            tempLength = tempCount * 8;
            // Rejects a child shorter than its own header or longer than the bits left. Without
            // the lower bound, a zero length would never advance posMarker and the loop would not
            // end.
            if (tempLength < 32 || tempLength > binary.length() - posMarker) {
                throw new IllegalArgumentException("Invalid MotoZoneAntennaSequence length: " + tempCount);
            }
            // The slice includes the child's header, and the child decodes from that.
            tempMotoZoneAntennaSequence = new MotoZoneAntennaSequence(binary.subList(posMarker, tempLength));
            motoZoneAntennaSequenceList.add(tempMotoZoneAntennaSequence);
            posMarker += tempLength;
        }
    }

    public void setMotoZoneAntennaSequenceList(List<MotoZoneAntennaSequence> motoZoneAntennaSequenceList) {
        this.motoZoneAntennaSequenceList = motoZoneAntennaSequenceList;
    }

    public List<MotoZoneAntennaSequence> getMotoZoneAntennaSequenceList() {
        return this.motoZoneAntennaSequenceList;
    }

    /**
     * Creates the list on demand, so adding works even after null was set.
     */
    public void addToMotoZoneAntennaSequenceList(MotoZoneAntennaSequence motoZoneAntennaSequence) {
        if (this.motoZoneAntennaSequenceList == null) {
            this.motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence>();
        }
        this.motoZoneAntennaSequenceList.add(motoZoneAntennaSequence);
    }

    public static Integer length() {
        return 0;
    }

    @Override
    public String getName() {
        return "MotoZoneAntennaSequenceList";
    }
}
