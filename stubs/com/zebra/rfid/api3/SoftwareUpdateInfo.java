// Stand-in for Zebra RFID API3 SDK's SoftwareUpdateInfo (not served by any registry): what a software update installs.
package com.zebra.rfid.api3;
public class SoftwareUpdateInfo {
    public final String path, userName, password;
    public final boolean resetToFactory;

    public SoftwareUpdateInfo(String path, String userName, String password, boolean resetToFactory) {
        this.path = path;
        this.userName = userName;
        this.password = password;
        this.resetToFactory = resetToFactory;
    }
}
