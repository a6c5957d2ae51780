// Stand-in for Zebra RFID API3 SDK's ReaderID (not served by any registry): a reader's id and how it is formed.
package com.zebra.rfid.api3;
public class ReaderID {
    public String m_sID;
    public READER_ID_TYPE m_eType;
}
