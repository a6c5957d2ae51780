/*
 * Static facade that sends each transport call to one shared TransportZIOTC held in a static
 * field. AssignMethods must run first, because it is the only place the instance is created; later
 * calls reuse it. Most forwarding methods use the field directly, so calling them before
 * AssignMethods throws NullPointerException. Only DeInit, SetLedBlinkEnable and LedBlink check for
 * null, and they do nothing when the field is unset.
 */
package com.zebra.rfid.api3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

class ZIOTCTransportWrapper
{
    private static final String TAG = "RFIDAPI3TPwrap";
    /**
     * Shared by every static method and assigned only in AssignMethods; nothing in this class sets
     * it back to null.
     */
    private static TransportZIOTC API3TransportZIOTC;

    public ZIOTCTransportWrapper()
    {
    }

    public static void AssignMethods(String m_sTransport)
    {
        // Repeated calls keep the first instance, so at most one transport is created while this
        // class is loaded.
        if (API3TransportZIOTC == null)
        {
            API3TransportZIOTC = new TransportZIOTC();
        }


    }

    protected static boolean Connect(String name) {

        return API3TransportZIOTC.Connect(name);

    }

    protected static void Disconnect() {

        API3TransportZIOTC.Disconnect();

    }

    protected static String ReadData() {


        return null;
    }

    protected static boolean WriteData(String Buffer) throws IOException {
        API3TransportZIOTC.WriteData(Buffer);
        return Boolean.parseBoolean(null);
    }

    /**
     * Passes the caller's queue straight to the transport; this class keeps no reference to it.
     */
    public static void SetQueue(BlockingQueue<String> btData)
    {
        API3TransportZIOTC.SetQueue(btData);
    }

    public static boolean ReConnect()
    {
        return API3TransportZIOTC.ReConnect();
    }

    public static ArrayList<String> GetAvailableReader()
    {
        return API3TransportZIOTC.GetAvailableReaders();
    }


    public static void DeInit()
    {
        // The field keeps the de-initialized instance, so a later AssignMethods call reuses it
        // rather than creating a new one.
        if (API3TransportZIOTC != null)
        API3TransportZIOTC.DeInit();
    }

    protected static void SetLedBlinkEnable (boolean enable) {

        if (API3TransportZIOTC != null)
           API3TransportZIOTC.SetLedBlinkEnable(enable);

    }

    public static void LedBlink() {

        if (API3TransportZIOTC != null)
            API3TransportZIOTC.LedBlink();

    }

    public static boolean doFirmwareUpdate(String updateLink, Boolean recovery)
    {
        return API3TransportZIOTC.doFirmwareUpdate(updateLink, recovery);
    }


    public static void setRfidPowerEnable(int pwrstate)
    {
        API3TransportZIOTC.setRfidPowerEnable(pwrstate);
    }

    public static int getRfidPowerEnable()
    {
        return API3TransportZIOTC.getRfidPowerEnable();
    }



    public static String getServiceConfig(String  systemSetting)
    {
        return API3TransportZIOTC.getServiceConfig(systemSetting);
    }

    public static boolean setServiceConfig(String  systemSetting, String value)
    {
        return API3TransportZIOTC.setServiceConfig(systemSetting,value);
    }

    public static void switchMode()
    {
        API3TransportZIOTC.switchMode();
    }






}
