/*
 * Flattens a reader's network interface reply into string pairs such as eth0_ipaddr or
 * mlan0_netmask. FromJson parses the response string and accepts two shapes. One is an array whose
 * elements wrap interfaces under an "interface" object, searched through getJsonObject. The other
 * is an object holding interfaces under "networkInterface". Only eth0 and mlan0 are read in either
 * shape; for each, the MAC address and the IPv4 address, gateway, DNS, netmask and optional DHCP
 * flag are copied. A reply that is neither an array nor an object leaves the map empty.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Response_NetworkStatus extends ResponseMsg {

    /**
     * Keys are the interface name, an underscore and a short field name. A field missing from the
     * reply gets no key at all.
     */
    public HashMap<String, String> networkStatus = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.NETWORKSTATUS;
    }

    public static Response_NetworkStatus FromJson(JSONObject respJSON) {
        JSONObject mlan0Interface;
        Response_NetworkStatus _response = new Response_NetworkStatus();
        JSONArray nwObjectArray;
        try {


            // JSONTokener.nextValue parses the string once to learn whether its top level is an
            // array or an object, before either is assumed.
            Object respObject = new JSONTokener(respJSON.getString("response")).nextValue();
            if (respObject instanceof JSONArray) {

                 nwObjectArray = (JSONArray) respObject;
                // getJsonObject returns null when no element names mlan0, so an absent interface
                // adds nothing instead of failing.
                mlan0Interface = getJsonObject(nwObjectArray, "mlan0");
                if (mlan0Interface != null) {
                    if (mlan0Interface.has("macAddress"))
                        _response.networkStatus.put("mlan0_macaddr", mlan0Interface.getString("macAddress"));
                    if (mlan0Interface.has("IPV4")) {
                        JSONObject mlan0Ipv4 = mlan0Interface.getJSONObject("IPV4");
                        // Once IPV4 exists, ipAddress, gatewayAddress, dnsAddress and subnetMask
                        // are required. Any one missing throws, and FromJson fails with a
                        // RuntimeException; only dhcpEnabled is optional.
                        _response.networkStatus.put("mlan0_ipaddr", mlan0Ipv4.getString("ipAddress"));
                        _response.networkStatus.put("mlan0_gateway", mlan0Ipv4.getString("gatewayAddress"));
                        _response.networkStatus.put("mlan0_dns", mlan0Ipv4.getString("dnsAddress"));
                        _response.networkStatus.put("mlan0_netmask", mlan0Ipv4.getString("subnetMask"));
                        if (mlan0Ipv4.has("dhcpEnabled"))
                            _response.networkStatus.put("mlan0_dhcp", mlan0Ipv4.getString("dhcpEnabled"));
                    }

                }

                JSONObject eth0Interface = getJsonObject(nwObjectArray, "eth0");
                if (eth0Interface != null) {
                    if (eth0Interface.has("macAddress"))
                        _response.networkStatus.put("eth0_macaddr", eth0Interface.getString("macAddress"));
                    if (eth0Interface.has("IPV4")) {
                        JSONObject eth0Ipv4 = eth0Interface.getJSONObject("IPV4");
                        _response.networkStatus.put("eth0_ipaddr", eth0Ipv4.getString("ipAddress"));
                        _response.networkStatus.put("eth0_gateway", eth0Ipv4.getString("gatewayAddress"));
                        _response.networkStatus.put("eth0_dns", eth0Ipv4.getString("dnsAddress"));
                        _response.networkStatus.put("eth0_netmask", eth0Ipv4.getString("subnetMask"));
                        if (eth0Ipv4.has("dhcpEnabled"))
                            _response.networkStatus.put("eth0_dhcp", eth0Ipv4.getString("dhcpEnabled"));
                    }
                }

            } else if (respObject instanceof JSONObject) {


                // The response string is parsed a second time, this time as an object, and then
                // narrowed to networkInterface. That key must exist or the call throws.
                JSONObject mainObj = new JSONObject(respJSON.getString("response"));
                mainObj = mainObj.getJSONObject("networkInterface");

                if (mainObj.has("eth0")) {

                    JSONObject eth0obj = mainObj.getJSONObject("eth0");
                    if (eth0obj.has("macAddress"))
                        _response.networkStatus.put("eth0_macaddr", eth0obj.getString("macAddress"));
                    if (eth0obj.has("IPV4")) {

                        // eth0obj now points at the IPV4 object, so the later macAddress check
                        // looks inside IPV4. If the key is present there, it overwrites the MAC
                        // read at interface level.
                        eth0obj = eth0obj.getJSONObject("IPV4");
                        _response.networkStatus.put("eth0_ipaddr", eth0obj.getString("ipAddress"));
                        _response.networkStatus.put("eth0_gateway",
                                eth0obj.getString("gatewayAddress"));
                        _response.networkStatus.put("eth0_dns", eth0obj.getString("dnsAddress"));
                        _response.networkStatus.put("eth0_netmask",
                                eth0obj.getString("subnetMask"));
                        if (eth0obj.has("dhcpEnabled"))
                            _response.networkStatus.put("eth0_dhcp", eth0obj.getString("dhcpEnabled"));
                        if (eth0obj.has("macAddress"))
                            _response.networkStatus.put("eth0_macaddr",
                                    eth0obj.getString("macAddress"));
                    }

                }

                // mlan0 is read the same way as eth0. The order of the two blocks does not matter
                // because their keys differ by prefix.
                if (mainObj.has("mlan0")) {
                    JSONObject mlanobj = mainObj.getJSONObject("mlan0");
                    if (mlanobj.has("macAddress"))
                        _response.networkStatus.put("mlan0_macaddr", mlanobj.getString("macAddress"));
                    if (mlanobj.has("IPV4")) {

                        mlanobj = mlanobj.getJSONObject("IPV4");
                        _response.networkStatus.put("mlan0_ipaddr", mlanobj.getString("ipAddress"));
                        _response.networkStatus.put("mlan0_gateway",
                                mlanobj.getString("gatewayAddress"));
                        _response.networkStatus.put("mlan0_dns", mlanobj.getString("dnsAddress"));
                        _response.networkStatus.put("mlan0_netmask",
                                mlanobj.getString("subnetMask"));
                        if (mlanobj.has("dhcpEnabled"))
                            _response.networkStatus.put("mlan0_dhcp", mlanobj.getString("dhcpEnabled"));
                        if (mlanobj.has("macAddress"))
                            _response.networkStatus.put("mlan0_macaddr",
                                    mlanobj.getString("macAddress"));

                    }
                }
            }

        } catch (JSONException e) {
            // JSON errors surface as unchecked exceptions, so no partly filled map is returned.
            throw new RuntimeException(e);
        }
        return _response;
    }

    /**
     * Returns the first element whose "interface" object contains interfaceName, or null. Returns
     * null at the first element that is not an object or lacks "interface", even if a later element
     * would match.
     */
    private static JSONObject getJsonObject(JSONArray nwObjectArray, String interfaceName) {
        JSONObject element;
        for (int i = 0; i < nwObjectArray.length(); i++) {
            try {
                element = nwObjectArray.getJSONObject(i);
                if (element.getJSONObject("interface").has(interfaceName))
                    return element.getJSONObject("interface").getJSONObject(interfaceName);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

}
