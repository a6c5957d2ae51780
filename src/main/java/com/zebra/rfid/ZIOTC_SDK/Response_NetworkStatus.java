package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Flattens interface settings into string keys such as "eth0_ipaddr" and "mlan0_dhcp".
 */
public class Response_NetworkStatus extends ResponseMsg {

    public HashMap<String, String> networkStatus = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.NETWORKSTATUS;
    }

    /**
     * Accepts two layouts of "response": an array whose elements each hold an "interface" object,
     * or an object holding "networkInterface". Any other value gives an empty map. An absent
     * interface is skipped. Inside IPV4, ipAddress, gatewayAddress, dnsAddress and subnetMask are
     * required; dhcpEnabled is optional.
     */
    public static Response_NetworkStatus FromJson(JSONObject respJSON) {
        JSONObject obj;
        Response_NetworkStatus _response = new Response_NetworkStatus();
        JSONArray nwObjectArray;
        String config = "eth0_dhcp";
        try {


            // Parses the string once to tell an array reply from an object reply.
            Object respObject = new JSONTokener(respJSON.getString("response")).nextValue();
            if (respObject instanceof JSONArray) {

                 nwObjectArray = (JSONArray) respObject;
                obj = getJsonObject(nwObjectArray, "mlan0");
                if (obj != null) {
                    if (obj.has("macAddress"))
                        _response.networkStatus.put("mlan0_macaddr", obj.getString("macAddress"));
                    if (obj.has("IPV4")) {
                        JSONObject obj1 = obj.getJSONObject("IPV4");
                        _response.networkStatus.put("mlan0_ipaddr", obj1.getString("ipAddress"));
                        _response.networkStatus.put("mlan0_gateway", obj1.getString("gatewayAddress"));
                        _response.networkStatus.put("mlan0_dns", obj1.getString("dnsAddress"));
                        _response.networkStatus.put("mlan0_netmask", obj1.getString("subnetMask"));
                        if (obj1.has("dhcpEnabled"))
                            _response.networkStatus.put("mlan0_dhcp", obj1.getString("dhcpEnabled"));
                    }

                }

                JSONObject obj1 = getJsonObject(nwObjectArray, "eth0");
                if (obj1 != null) {
                    if (obj1.has("macAddress"))
                        _response.networkStatus.put("eth0_macaddr", obj1.getString("macAddress"));
                    if (obj1.has("IPV4")) {
                        JSONObject obj2 = obj1.getJSONObject("IPV4");
                        _response.networkStatus.put("eth0_ipaddr", obj2.getString("ipAddress"));
                        _response.networkStatus.put("eth0_gateway", obj2.getString("gatewayAddress"));
                        _response.networkStatus.put("eth0_dns", obj2.getString("dnsAddress"));
                        _response.networkStatus.put("eth0_netmask", obj2.getString("subnetMask"));
                        if (obj2.has("dhcpEnabled"))
                            _response.networkStatus.put("eth0_dhcp", obj2.getString("dhcpEnabled"));
                    }
                }

            } else if (respObject instanceof JSONObject) {


                // The object layout is parsed again from the same string rather than cast from
                // respObject.
                JSONObject mainObj = new JSONObject(respJSON.getString("response"));
                mainObj = mainObj.getJSONObject("networkInterface");

                if (mainObj.has("eth0")) {

                    JSONObject eth0obj = mainObj.getJSONObject("eth0");
                    if (eth0obj.has("macAddress"))
                        _response.networkStatus.put("eth0_macaddr", eth0obj.getString("macAddress"));
                    if (eth0obj.has("IPV4")) {

                        eth0obj = eth0obj.getJSONObject("IPV4");
                        _response.networkStatus.put("eth0_ipaddr", eth0obj.getString("ipAddress"));
                        _response.networkStatus.put("eth0_gateway",
                                eth0obj.getString("gatewayAddress"));
                        _response.networkStatus.put("eth0_dns", eth0obj.getString("dnsAddress"));
                        _response.networkStatus.put("eth0_netmask",
                                eth0obj.getString("subnetMask"));
                        if (eth0obj.has("dhcpEnabled"))
                            _response.networkStatus.put(config, eth0obj.getString("dhcpEnabled"));
                        // eth0obj now points at the IPV4 object, so this reads a macAddress inside
                        // IPV4 and, when present, overwrites the interface-level one.
                        if (eth0obj.has("macAddress"))
                            _response.networkStatus.put("eth0_macaddr",
                                    eth0obj.getString("macAddress"));
                    }

                }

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
                        // mlanobj now points at IPV4; a macAddress found there replaces the
                        // interface-level value.
                        if (mlanobj.has("macAddress"))
                            _response.networkStatus.put("mlan0_macaddr",
                                    mlanobj.getString("macAddress"));

                    }
                }
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return _response;
    }

    /**
     * Returns the first element whose "interface" object contains config, or null. Returns null at
     * the first element that is not an object or lacks "interface", even if a later element would
     * match.
     */
    private static JSONObject getJsonObject(JSONArray nwObjectArray, String config) {
        JSONObject obj;
        for (int i = 0; i < nwObjectArray.length(); i++) {
            try {
                obj = nwObjectArray.getJSONObject(i);
                if (obj.getJSONObject("interface").has(config))
                    return obj.getJSONObject("interface").getJSONObject(config);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

}
