// Stand-in for Zebra RFID API3 SDK's MultiLocateParams (not served by any registry): multi-tag locate parameters (unsupported by ZIOTC readers).
package com.zebra.rfid.api3;
public class MultiLocateParams {
}
