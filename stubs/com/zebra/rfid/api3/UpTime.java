// Stand-in for Zebra RFID API3 SDK's UpTime (not served by any registry): first and last seen times of a tag, in reader up-time.
package com.zebra.rfid.api3;
public class UpTime {
    public long m_FirstSeenTimeStamp, m_LastSeenTimeStamp;
}
