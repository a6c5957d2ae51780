// Stand-in for Zebra RFID API3 SDK's Readers (not served by any registry): finds the readers a transport offers.
// Fixed network readers are named in the context's setting "RFID_Readers" (file GARLENO_Keyboard_shared_preferences):
// one reader per line, "host:port:password".
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

public class Readers {
    public static Context m_scontext;
    private final ENUM_TRANSPORT transport;

    public Readers(Context context, ENUM_TRANSPORT transport) {
        m_scontext = context;
        // The transport is stored but never read. The SDK discovers readers over the chosen
        // transport, while this stub lists only the lines of the preference.
        this.transport = transport;
    }

    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() {
        ArrayList<ReaderDevice> readers = new ArrayList<>();
        String setting = m_scontext.getSharedPreferences("GARLENO_Keyboard_shared_preferences", Context.MODE_PRIVATE)
                .getString("RFID_Readers", "");
        for (String line : setting.split("\n")) {
            String[] f = line.trim().split(":", 3);
            if (f.length == 3)
                readers.add(new ReaderDevice(f[0] + ":" + f[1], new RFIDReader(f[0], Integer.parseInt(f[1]), f[2])));
        }
        return readers;
    }
}
