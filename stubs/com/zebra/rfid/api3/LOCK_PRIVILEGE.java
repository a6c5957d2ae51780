// Stand-in for Zebra RFID API3 SDK's LOCK_PRIVILEGE (not served by any registry): the lock action on one memory field.
package com.zebra.rfid.api3;
public enum LOCK_PRIVILEGE {
    LOCK_PRIVILEGE_READ_WRITE, LOCK_PRIVILEGE_PERMA_LOCK, LOCK_PRIVILEGE_PERMA_UNLOCK, LOCK_PRIVILEGE_UNLOCK
}
