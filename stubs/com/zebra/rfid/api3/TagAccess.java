// Stand-in for Zebra RFID API3 SDK's TagAccess (not served by any registry): tag access operations and their parameters.
package com.zebra.rfid.api3;
public class TagAccess {
    public class Sequence {
        public class Operation {
            public ReadAccessParams ReadAccessParams;
            public WriteAccessParams WriteAccessParams;
            public WriteAccessParams BlockWriteAccessParams;
            public LockAccessParams LockAccessParams;
            public KillAccessParams KillAccessParams;
            public BlockEraseAccessParams BlockEraseAccessParams;
            public BlockPermaLockAccessParams BlockPermaLockAccessParams;
            private ACCESS_OPERATION_CODE accessOperationCode;

            public ACCESS_OPERATION_CODE getAccessOperationCode() { return accessOperationCode; }
            public void setAccessOperationCode(ACCESS_OPERATION_CODE value) { accessOperationCode = value; }
        }
    }

    public class ReadAccessParams {
        private long accessPassword;
        private int count, offset;
        private MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;

        public long getAccessPassword() { return accessPassword; }
        public int getCount() { return count; }
        public int getOffset() { return offset; }
        public MEMORY_BANK getMemoryBank() { return memoryBank; }
        public void setAccessPassword(long value) { accessPassword = value; }
        public void setCount(int value) { count = value; }
        public void setOffset(int value) { offset = value; }
        public void setMemoryBank(MEMORY_BANK value) { memoryBank = value; }
    }

    public class WriteAccessParams {
        private long accessPassword;
        private int offset, writeDataLength, writeRetries;
        private MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        private byte[] writeData = new byte[0];

        public long getAccessPassword() { return accessPassword; }
        public int getOffset() { return offset; }
        public MEMORY_BANK getMemoryBank() { return memoryBank; }
        public byte[] getWriteData() { return writeData; }
        /** The data as hex text. */
        public String getStringWriteData() { return Util.ConvertArrayToString(writeData, "byteArray", "Hex").toString(); }
        public int getWriteDataLength() { return writeDataLength; }
        public int getWriteRetries() { return writeRetries; }
        public void setAccessPassword(long value) { accessPassword = value; }
        public void setOffset(int value) { offset = value; }
        public void setMemoryBank(MEMORY_BANK value) { memoryBank = value; }
        public void setWriteData(byte[] value) { writeData = value; writeDataLength = value.length; }
    }

    public class LockAccessParams {
        private long accessPassword;
        /** One entry per lock field: kill password, access password, EPC, TID, user; null = unchanged. */
        private final LOCK_PRIVILEGE[] lockPrivilege = new LOCK_PRIVILEGE[5];

        public long getAccessPassword() { return accessPassword; }
        public LOCK_PRIVILEGE[] getLockPrivilege() { return lockPrivilege; }
        public void setAccessPassword(long value) { accessPassword = value; }
    }

    public class KillAccessParams {
        private long killPassword;

        public long getKillPassword() { return killPassword; }
        public void setKillPassword(long value) { killPassword = value; }
    }

    public class BlockEraseAccessParams {
        private long accessPassword;
        private int count, offset;
        private MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_USER;

        public long getAccessPassword() { return accessPassword; }
        public int getCount() { return count; }
        public int getOffset() { return offset; }
        public MEMORY_BANK getMemoryBank() { return memoryBank; }
        public void setCount(int value) { count = value; }
        public void setOffset(int value) { offset = value; }
    }

    public class BlockPermaLockAccessParams {
        private long accessPassword;
        private int count, offset;
        private MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_USER;
        private byte[] mask = new byte[0];
        private boolean readLock;

        public long getAccessPassword() { return accessPassword; }
        public int getCount() { return count; }
        public int getOffset() { return offset; }
        public MEMORY_BANK getMemoryBank() { return memoryBank; }
        public byte[] getMask() { return mask; }
        public boolean getReadLock() { return readLock; }
        public void setAccessPassword(long value) { accessPassword = value; }
        public void setCount(int value) { count = value; }
        public void setMask(byte[] value) { mask = value; }
        public void setReadLock(boolean value) { readLock = value; }
    }

    public class WriteSpecificFieldAccessParams {
    }
}
