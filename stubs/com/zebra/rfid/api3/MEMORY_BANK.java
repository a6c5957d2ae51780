// Stand-in for Zebra RFID API3 SDK's MEMORY_BANK (not served by any registry): tag memory banks; toString() is the constant name.
package com.zebra.rfid.api3;
public enum MEMORY_BANK {
    MEMORY_BANK_RESERVED, MEMORY_BANK_EPC, MEMORY_BANK_TID, MEMORY_BANK_USER;

    /** The bank named by its constant name ("MEMORY_BANK_EPC"), or null. */
    public static MEMORY_BANK GetMemoryBankValue(String name) {
        for (MEMORY_BANK bank : values())
            if (bank.name().equals(name))
                return bank;
        return null;
    }
}
