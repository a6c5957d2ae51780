// Stand-in for Zebra RFID API3 SDK's AccessReqInfo (not served by any registry): the access operations a request asked for, by which the reply's accessResults are read.
package com.zebra.rfid.api3;
public class AccessReqInfo {
    public static class AccessInfo {
        /** "read", "write", "lock", "kill" or "blockerase". */
        public String access;
        /** The bank's MEMORY_BANK name ("MEMORY_BANK_EPC" …) for read/write; null otherwise. */
        public String memBank;
        /** The tag id, or the hex data written. */
        public String data;
    }

    private final AccessInfo[] infos;

    public AccessReqInfo(int count) {
        infos = new AccessInfo[count];
    }

    public void set(int index, String access, AccessOperationParams params, String tagIdOrData) {
        AccessInfo info = new AccessInfo();
        info.access = access;
        if (access.equals("read") && params.m_ReadAccessParams != null)
            info.memBank = params.m_ReadAccessParams.getMemoryBank().toString();
        else if (access.equals("write") && params.m_WriteAccessParams != null)
            info.memBank = params.m_WriteAccessParams.getMemoryBank().toString();
        info.data = tagIdOrData == null ? "" : tagIdOrData;
        infos[index] = info;
    }

    public AccessInfo getAt(int index) {
        return infos[index];
    }

    public int getCount() {
        return infos.length;
    }
}
