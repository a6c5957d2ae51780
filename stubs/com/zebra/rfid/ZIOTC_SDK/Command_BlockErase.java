// Stand-in for Zebra RFID API3 SDK's Command_BlockErase (not served by any registry): a BLOCKERASE access: erase words of a memory bank, as mode "accesses".
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_BlockErase extends Command {
    private long password;
    private ENUM_MEMORY_BANK bank = ENUM_MEMORY_BANK.USER;
    private short offset, length, criteriaIndex;

    public void setPassword(long password) { this.password = password; }
    public void setBank(ENUM_MEMORY_BANK bank) { this.bank = bank; }
    public void setOffset(short offset) { this.offset = offset; }
    public void setLength(short length) { this.length = length; }
    public void setCriteriaIndex(short criteriaIndex) { this.criteriaIndex = criteriaIndex; }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String getCommandName() {
        return "BlockErase";
    }

    /** Sent as part of the reader mode. */
    @Override
    public String getCommand() {
        return "PUT:/cloud/mode";
    }

    @Override
    public String ToJsonString() {
        try {
            JSONObject config = new JSONObject().put("membank", bank.getEnumValue().toUpperCase(Locale.ENGLISH))
                    .put("wordPointer", offset).put("wordCount", length);
            return Command_Lock.accesses(password, new JSONObject().put("type", "BLOCKERASE").put("config", config));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void FromJsonString(String s) {
    }
}
