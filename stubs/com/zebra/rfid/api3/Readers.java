// Stand-in for Zebra RFID API3 SDK's Readers (not served by any registry): finds the readers a transport offers.
// No transport is joined yet, so it finds none.
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

public class Readers {
    public static Context m_scontext;
    private final ENUM_TRANSPORT transport;

    public Readers(Context context, ENUM_TRANSPORT transport) {
        m_scontext = context;
        this.transport = transport;
    }

    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() {
        return new ArrayList<>();
    }
}
