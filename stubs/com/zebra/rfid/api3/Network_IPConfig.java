// Stand-in for Zebra RFID API3 SDK's Network_IPConfig (not served by any registry): one network interface's settings.
package com.zebra.rfid.api3;
public class Network_IPConfig {
    private NETWORK_CONFIG type;
    private String ipaddress, netmask, gateway, dns, macAddress;

    public NETWORK_CONFIG getType() { return type; }
    public void setType(NETWORK_CONFIG type) { this.type = type; }
    public void setipaddress(String v) { ipaddress = v; }
    public void setnetmask(String v) { netmask = v; }
    public void setgateway(String v) { gateway = v; }
    public void setdns(String v) { dns = v; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String v) { macAddress = v; }
}
