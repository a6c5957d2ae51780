// Stand-in for Zebra RFID API3 SDK's Param_ReportConfig (not served by any registry): which fields a tag report carries (the mode's "tagMetaData").
package com.zebra.rfid.ZIOTC_SDK;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each flag is one "tagMetaData" name, the same key the reader then puts into its tag records (see Response_TagData).
 * The flat text form is " .<flag>" for every set flag, e.g. " .pc .rssi".
 */
public class Param_ReportConfig {
    private static final String[] NAMES = {"reads", "peakRssi", "PC", "phase", "channel", "CRC", "antenna", "TID", "USER"};
    private static final String[] TEXT = {"seencount", "rssi", "pc", "phase", "channel", "crc", "antenna", "tid", "user"};
    private final boolean[] flags = new boolean[NAMES.length];

    public boolean isSeenCount() { return flags[0]; }
    public void setSeenCount(boolean v) { flags[0] = v; }
    public boolean isRSSI() { return flags[1]; }
    public void setRSSI(boolean v) { flags[1] = v; }
    public boolean isPC() { return flags[2]; }
    public void setPC(boolean v) { flags[2] = v; }
    public boolean isPhase() { return flags[3]; }
    public void setPhase(boolean v) { flags[3] = v; }
    public boolean isChannel() { return flags[4]; }
    public void setChannel(boolean v) { flags[4] = v; }
    public boolean isCRC() { return flags[5]; }
    public void setCRC(boolean v) { flags[5] = v; }
    public boolean isAntenna() { return flags[6]; }
    public void setAntenna(boolean v) { flags[6] = v; }
    public boolean isTID() { return flags[7]; }
    public void setTID(boolean v) { flags[7] = v; }
    public boolean isUSER() { return flags[8]; }
    public void setUSER(boolean v) { flags[8] = v; }

    public JSONArray ToJsonArray() throws JSONException {
        JSONArray names = new JSONArray();
        for (int i = 0; i < NAMES.length; i++)
            if (flags[i])
                names.put(NAMES[i]);
        return names;
    }

    /** Reads back a "tagMetaData" array; unknown names are ignored. */
    static Param_ReportConfig FromJsonArray(JSONArray names) {
        Param_ReportConfig config = new Param_ReportConfig();
        for (int i = 0; i < names.length(); i++)
            for (int j = 0; j < NAMES.length; j++)
                if (NAMES[j].equalsIgnoreCase(names.optString(i)))
                    config.flags[j] = true;
        return config;
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < TEXT.length; i++)
            if (flags[i])
                sb.append(" .").append(TEXT[i]);
        return sb.toString();
    }

    /** Sets the flags named in the part before the first comma. */
    public void FromString(String text) {
        String[] nodes = text.split(",")[0].split("\\.");
        for (int i = 0; i < TEXT.length; i++)
            flags[i] = ZIOTCUtil.IsNodePresent(nodes, TEXT[i]);
    }
}
