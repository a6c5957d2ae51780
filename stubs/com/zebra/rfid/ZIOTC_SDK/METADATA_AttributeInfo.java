// Stand-in for Zebra RFID API3 SDK's METADATA_AttributeInfo (not served by any registry): column indexes of an attribute-info text reply (-1 = absent).
package com.zebra.rfid.ZIOTC_SDK;
public class METADATA_AttributeInfo extends MetaData {
    public int AttNum_index = -1, Type_index = -1, propertyVal_index = -1, Length_index = -1, Offset_index = -1, Value_index = -1;
}
