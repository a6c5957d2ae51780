// Stand-in for Zebra RFID API3 SDK's Command_BlockPermaLock (not served by any registry): a BLOCKPERMALOCK access: permalock (or read the lock state of) blocks of a memory bank, as mode "accesses".
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_BlockPermaLock extends Command {
    private long password;
    private ENUM_MEMORY_BANK bank = ENUM_MEMORY_BANK.USER;
    private short blockPtr, blockRange, criteriaIndex;
    private byte[] blockMask = new byte[0];
    private boolean doLock;

    public void setPassword(long password) { this.password = password; }
    public void setBank(ENUM_MEMORY_BANK bank) { this.bank = bank; }
    public void setBlockPtr(short blockPtr) { this.blockPtr = blockPtr; }
    public void setBlockRange(short blockRange) { this.blockRange = blockRange; }
    public void setBlockMask(byte[] blockMask) { this.blockMask = blockMask; }
    public void setDoLock(boolean doLock) { this.doLock = doLock; }
    public void setCriteriaIndex(short criteriaIndex) { this.criteriaIndex = criteriaIndex; }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String getCommandName() {
        return "BlockPermaLock";
    }

    /** Sent as part of the reader mode. */
    @Override
    public String getCommand() {
        return "PUT:/cloud/mode";
    }

    @Override
    public String ToJsonString() {
        try {
            // The mask holds one hex digit per element; "lock":false only reads the lock state.
            JSONObject config = new JSONObject().put("membank", bank.getEnumValue().toUpperCase(Locale.ENGLISH))
                    .put("blockPointer", blockPtr).put("blockRange", blockRange)
                    .put("mask", ZIOTCUtil.ConvertArrayToString(blockMask, "byteArray", "Hex")).put("lock", doLock);
            return Command_Lock.accesses(password, new JSONObject().put("type", "BLOCKPERMALOCK").put("config", config));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void FromJsonString(String s) {
    }
}
