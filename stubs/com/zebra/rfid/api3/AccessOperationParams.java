// Stand-in for Zebra RFID API3 SDK's AccessOperationParams (not served by any registry): the parameters of one tag access operation.
package com.zebra.rfid.api3;
public class AccessOperationParams {
    public ACCESS_OPERATION_CODE m_AccessOperationCode;
    public boolean isPerformingAccessSequence;
    public TagAccess.ReadAccessParams m_ReadAccessParams;
    public TagAccess.WriteAccessParams m_WriteAccessParams;
    public TagAccess.LockAccessParams m_LockAccessParams;
    public TagAccess.KillAccessParams m_KillAccessParams;
    public TagAccess.BlockEraseAccessParams m_BlockEraseAccessParams;
}
