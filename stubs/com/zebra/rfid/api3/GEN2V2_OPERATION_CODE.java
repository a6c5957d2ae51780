// Stand-in for Zebra RFID API3 SDK's GEN2V2_OPERATION_CODE (not served by any registry): Gen2v2 operations.
package com.zebra.rfid.api3;
public enum GEN2V2_OPERATION_CODE {
    G2V2_OPERATION_UNTRACEABLE
}
