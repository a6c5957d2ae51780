/*
 * Builds a command status from either a JSON reply or a comma-separated string, keeping the
 * command name, the response code and an optional message. FromJSON fills command and Status
 * first, then takes message from "response", replacing it with the inner "message" when that
 * string itself parses as JSON. FromString reads key:value fields by their position. LOGGER is
 * public and static, and the select-record parser also logs through it.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_Status extends ResponseMsg
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("Response_Status");
	public String Status;
	public String command;
    public String message;

    public static Response_Status FromJSON(JSONObject respJSON ) {
        Response_Status statusResponse = new Response_Status();
        try {
            // toString reads a numeric or a string value the same way; a missing key throws, which
            // skips the remaining fields and ends with message null.
            statusResponse.command = respJSON.get("command").toString();
            statusResponse.Status = respJSON.get("responseCode").toString();
            if(respJSON.has("response"))
            {
                statusResponse.message = respJSON.getString("response");
                JSONObject resp = new JSONObject(statusResponse.message);
                if(resp.has("message"))
                {
                    statusResponse.message = resp.getString("message");
                }
            }
        } catch (JSONException e) {
            // Also reached when "response" is plain text rather than JSON, so such a reply keeps
            // command and Status but loses its text.
            statusResponse.message = null;
        }
        return statusResponse;
    }

	@Override
	public RESPONSE_TYPE getResponseType()
	{
		return RESPONSE_TYPE.STATUS;
	}
	
	/**
	 * Parses a comma-separated status string into a Response_Status object.
	 * @param statusString the raw status string
	 * @return the parsed status response
	 */
	public static Response_Status FromString(String statusString)
	{
		Response_Status statusResponse = new Response_Status();

		if(statusString !=null && statusString.contains(","))
		{
			// Here the status is in the second field and the command in the third, e.g.
			// "wpaconfig:option,status:ok,cmd:scan" gives Status "ok" and command "scan"; only the
			// "option" test ignores case.
			if(statusString.contains("wpaconfig") && statusString.toLowerCase().contains("option")) {
			   String []fields = statusString.split(",");
			   if(fields.length > 2 && fields[0].contains(":") && fields[1].contains(":") && fields[2].contains(":"))
			   {
			    	if((fields[0].split(":").length>1) && (fields[1].split(":").length>1) && (fields[2].split(":").length>1))
			    	{
						statusResponse.command = fields[2].split(":")[1];
						statusResponse.Status = fields[1].split(":")[1];
					}
				}
			}
			else
			{
				// Here the first field names the command and the second the status. split(":")[1]
				// keeps only the text between the first and second colons, so "cmd:set:1" yields
				// "set".
				String []fields = statusString.split(",");
				if(fields.length > 1 && fields[0].contains(":") && fields[1].contains(":"))
                {
                    if((fields[0].split(":").length>1) && (fields[1].split(":").length>1))
                    {
                        statusResponse.command = fields[0].split(":")[1];
                        statusResponse.Status = fields[1].split(":")[1];
                    }
                }
		    }
		}

        LOGGER.log(Level.INFO, "RFIDResponse_status: "+"statusResponse.command = "+statusResponse.command+"statusResponse.Status = "+statusResponse.Status);
		
		return statusResponse;
	}
	
}
