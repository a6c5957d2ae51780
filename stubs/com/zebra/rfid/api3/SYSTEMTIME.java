// Stand-in for Zebra RFID API3 SDK's SYSTEMTIME (not served by any registry): a calendar time stamp.
package com.zebra.rfid.api3;
public class SYSTEMTIME {
    public short Year, Month, DayOfWeek, Day, Hour, Minute, Second, Milliseconds;

    public SYSTEMTIME(short year, short month, short dayOfWeek, short day, short hour, short minute, short second, short milliseconds) {
        Year = year;
        Month = month;
        DayOfWeek = dayOfWeek;
        Day = day;
        Hour = hour;
        Minute = minute;
        Second = second;
        Milliseconds = milliseconds;
    }
}
