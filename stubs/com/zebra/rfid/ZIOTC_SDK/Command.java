// Stand-in for Zebra RFID API3 SDK's Command (not served by any registry): the base of every reader command: its type, name, "<METHOD>:<path>" and JSON body.
package com.zebra.rfid.ZIOTC_SDK;
public abstract class Command {
    public abstract COMMAND_TYPE getCommandType();

    public abstract String getCommandName();

    /** The REST call as "<METHOD>:<path>". */
    public abstract String getCommand();

    /** The request body, or null when the call has none. */
    public abstract String ToJsonString();

    public abstract void FromJsonString(String s);
}
