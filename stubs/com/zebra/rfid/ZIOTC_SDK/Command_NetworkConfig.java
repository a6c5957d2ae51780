// Stand-in for Zebra RFID API3 SDK's Command_NetworkConfig (not served by any registry): GET /cloud/network, the reader's network interfaces (read by Response_NetworkStatus).
package com.zebra.rfid.ZIOTC_SDK;
public class Command_NetworkConfig extends Command {
    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_NETWORK;
    }

    @Override
    public String getCommandName() {
        return "Network";
    }

    @Override
    public String getCommand() {
        return "GET:/cloud/network";
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String s) {
    }
}
