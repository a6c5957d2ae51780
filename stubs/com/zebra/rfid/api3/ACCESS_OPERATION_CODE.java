// Stand-in for Zebra RFID API3 SDK's ACCESS_OPERATION_CODE (not served by any registry): the kind of a tag access operation.
package com.zebra.rfid.api3;
public enum ACCESS_OPERATION_CODE {
    ACCESS_OPERATION_READ, ACCESS_OPERATION_WRITE, ACCESS_OPERATION_LOCK, ACCESS_OPERATION_KILL, ACCESS_OPERATION_BLOCK_WRITE,
    ACCESS_OPERATION_BLOCK_ERASE, ACCESS_OPERATION_BLOCK_PERMALOCK;

    /** Maps an access name ("read", "write", "lock", "kill", "blockerase", …, any case) to its code; null if unknown. */
    public static ACCESS_OPERATION_CODE GetAccessOperationCodeValue(String access) {
        for (ACCESS_OPERATION_CODE c : values())
            if (c.name().substring("ACCESS_OPERATION_".length()).replace("_", "").equalsIgnoreCase(access.trim()))
                return c;
        return null;
    }
}
