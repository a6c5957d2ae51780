// Stand-in for Zebra RFID API3 SDK's LoginInfo (not served by any registry): reader login settings (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class LoginInfo {
}
