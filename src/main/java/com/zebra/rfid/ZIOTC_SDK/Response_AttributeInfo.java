/*
 * Builds a Response_AttributeInfo from one comma-separated text line, using METADATA_AttributeInfo
 * to know which column holds each field. A field is read only when its column index is not -1 and
 * falls inside the line; otherwise it keeps its default of 0 or null.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Response_AttributeInfo extends ResponseMsg {

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.ATTRIBUTEINFO;
    }

    public int AttNum;
    public String Type;
    public int propertyVal;
    public int Length;
    public int Offset;
    public String Value;

    public static Response_AttributeInfo FromString(String str, MetaData mData) {
        METADATA_AttributeInfo metaData = (METADATA_AttributeInfo) mData;
        Response_AttributeInfo _Response = new Response_AttributeInfo();
        // The limit -1 keeps trailing empty columns. "7,HEX,," splits into four fields, where a
        // plain split would give two, so indexes taken from the metadata still reach the last
        // columns.
        String[] fields = str.split(",", -1);
        if(-1 != metaData.AttNum_index && metaData.AttNum_index < fields.length) {
            String val = fields[metaData.AttNum_index];
            if(val != null){
                // Numeric columns go through ZIOTCUtil.ParseValueTypeFromString with type "int",
                // and the result is cast to int.
                _Response.AttNum = (int) ZIOTCUtil.ParseValueTypeFromString(val,"int","");
            }
        }
        if(-1 != metaData.Type_index && metaData.Type_index < fields.length) {
            String val = fields[metaData.Type_index];
            if(val != null){
                // The Type and Value columns are kept as the raw column text.
                _Response.Type = val;
            }
        }
        if(-1 != metaData.propertyVal_index && metaData.propertyVal_index < fields.length) {
            String val = fields[metaData.propertyVal_index];
            if(val != null){
                _Response.propertyVal = (int) ZIOTCUtil.ParseValueTypeFromString(val,"int","");
            }
        }
        if(-1 != metaData.Length_index && metaData.Length_index < fields.length) {
            String val = fields[metaData.Length_index];
            if(val != null){
                _Response.Length = (int) ZIOTCUtil.ParseValueTypeFromString(val,"int","");
            }
        }
        if(-1 != metaData.Offset_index && metaData.Offset_index < fields.length) {
            String val = fields[metaData.Offset_index];
            if(val != null){
                _Response.Offset = (int) ZIOTCUtil.ParseValueTypeFromString(val,"int","");
            }
        }
        if(-1 != metaData.Value_index && metaData.Value_index < fields.length) {
            String val = fields[metaData.Value_index];
            if(val != null){
                _Response.Value = val;
            }
        }
        return _Response;
    }
}
