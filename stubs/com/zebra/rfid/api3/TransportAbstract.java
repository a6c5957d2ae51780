// Stand-in for Zebra RFID API3 SDK's TransportAbstract (not served by any registry): the abstract base of a reader transport (TransportZIOTC); its methods are those TransportZIOTC overrides.
package com.zebra.rfid.api3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import org.json.JSONObject;

public abstract class TransportAbstract {
    public abstract boolean Connect(String macAddress);
    public abstract void Disconnect();
    public abstract boolean isConnected();
    public abstract String ReadData();
    public abstract void WriteData(String command) throws IOException;
    public abstract void SetQueue(BlockingQueue<String> btData);
    public abstract boolean ReConnect();
    public abstract ArrayList<String> GetAvailableReaders();
    public abstract void DeInit();
    public abstract boolean ProgramBaudRate(int baudrate);
    public abstract void SetLedBlinkEnable(boolean enable);
    public abstract void LedBlink();
    public abstract void LedBlink(int linkprofile, int period, int iteration, int timeout);
    public abstract void beep(int beepCount, int frequency, int duration);
    public abstract boolean doFirmwareUpdate(String path, boolean patchUpdate);
    public abstract void setRfidPowerEnable(int pwrstate);
    public abstract int getRfidPowerEnable();
    public abstract String getServiceConfig(String readerConfig);
    public abstract boolean setServiceConfig(String key, String value);
    public abstract void switchMode();
    public abstract void Connect(String hostname, int port, String password);
    public abstract void WriteData(JSONObject serializeData);
    public abstract String getTransportType();
    public abstract void SecureConnection(boolean isTrustStoreLoaded);
    public abstract int ReadData(byte[] bytes, int time);
    public abstract boolean writeData(byte[] bytes);
    public abstract boolean wakeUp();
    public abstract String fetchRegulatoryRecord(int i);
    public abstract boolean performReaderAction(int i);
    public abstract String getBatteryStatus();
    public abstract HashMap<Integer, String> queueEvents();
}
