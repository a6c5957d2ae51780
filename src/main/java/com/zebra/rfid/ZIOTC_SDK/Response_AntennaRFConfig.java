/*
 * Turns a reader's antenna configuration JSON into an ANTENNA_RF_CONFIG for one antenna, stored in
 * mapAntennaRfConfig under that antenna's number. FromJson accepts two layouts. In one,
 * antennaStopCondition and transmitPower are arrays with one entry per antenna, read at position
 * antennaID - 1. In the other, they are single values that apply to antenna 1. Both layouts map
 * the stop condition type, transmit power index and environment name onto the api3 types in the
 * same way. getResponseType tags the result so callers can tell it apart from other ResponseMsg
 * kinds.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ANTENNA_RF_CONFIG;
import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER;
import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.ENVIRONMENT_MODE;
import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_AntennaRFConfig extends ResponseMsg {

    /**
     * Holds at most one entry per FromJson call. It stays empty when the JSON has no
     * antennaStopCondition key, because every put happens inside that check.
     */
    public HashMap<Short, ANTENNA_RF_CONFIG> mapAntennaRfConfig = new HashMap<>();

    /**
     * antennaID is 1-based, so antenna 1 reads array index 0. Any JSONException from a missing
     * key, a wrong type or an out-of-range index is printed and rethrown unchecked, so the caller
     * gets either a filled result or an exception.
     */
    public static Response_AntennaRFConfig FromJson(JSONObject respJSON, short antennaID) {
        Response_AntennaRFConfig _response = new Response_AntennaRFConfig();

        try {
            ANTENNA_RF_CONFIG tmpAntennaRfConfig = new ANTENNA_RF_CONFIG();
            JSONArray antennaStopConditionArray;
            JSONObject condition;

            // The stop trigger is created before the layout is known so that both branches can
            // write into it. An unrecognised type string leaves it with only what the
            // ANTENNA_STOP_TRIGGER constructor sets.
            tmpAntennaRfConfig.antennaStopTrigger = new ANTENNA_STOP_TRIGGER();

            if (respJSON.has("antennaStopCondition")) {
                // optJSONArray returns null instead of throwing when the value is an object, and
                // that null is how the single-object layout in the else branch is chosen.
                antennaStopConditionArray = respJSON.optJSONArray("antennaStopCondition");

                if (null != antennaStopConditionArray) {
                    // Example: antennaID 3 selects the third condition, at index 2.
                    condition = antennaStopConditionArray.optJSONObject(antennaID - 1);

                    switch (condition.optString("type")) {
                        case "DURATION":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS;
                            // optInt yields 0 when value is absent or not numeric, so a missing
                            // value becomes a zero duration.
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;

                        case "GPI":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.GPI;
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger = new GPITrigger();
                            // For GPI, value is a nested object read with getJSONObject, so a
                            // missing or non-object value throws.
                            JSONObject gpival = condition.getJSONObject("value");
                            // A signal other than HIGH or LOW leaves the GPI signal unset.
                            // Debounce time and port fall back to 0 when absent.
                            if (gpival.optString("signal").equals("HIGH")) {
                                tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_HIGH);
                            }
                            if (gpival.optString("signal").equals("LOW")) {
                                tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
                            }
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setDebounceTime(gpival.optInt("debounceTime"));
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setPortNumber(gpival.optInt("port"));
                            break;

                        case "INVENTORY_COUNT":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;

                        case "SINGLE_INVENTORY_LIMITED_DURATION":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.SINGLE_INVENTORY_LIMITED_DURATION;
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;

                        default:
                            break;
                    }

                    if (respJSON.has("transmitPower")) {
                        JSONArray transmitPowerArray = respJSON.getJSONArray("transmitPower");
                        // transmitPower is read at the same position as the stop condition, so the
                        // arrays must line up by antenna. A shorter array throws and ends as a
                        // RuntimeException.
                        tmpAntennaRfConfig.transmitPowerIndex = transmitPowerArray.getInt(antennaID - 1);
                    }

                    // Get environment mode
                    if (respJSON.has("environment")) {
                        String environment = respJSON.getString("environment");

                        // Names outside these five leave environment_mode at whatever a new
                        // ANTENNA_RF_CONFIG starts with.
                        if (environment.equals("LOW_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.LOW_INTERFERENCE;
                        } else if (environment.equals("HIGH_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.HIGH_INTERFERENCE;
                        } else if (environment.equals("VERY_HIGH_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.VERY_HIGH_INTERFERENCE;
                        } else if (environment.equals("AUTO_DETECT")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.AUTO_DETECT;
                        } else if (environment.equals("DEMO")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.DEMO;
                        }
                    }

                    if (respJSON.has("antennas")) {
                        JSONArray antennasArray = respJSON.getJSONArray("antennas");
                        // The entry at the same position in antennas supplies the map key, so the
                        // key can differ from antennaID. For example, antennaID 2 with antennas
                        // [1, 4] stores the config under 4.
                        _response.mapAntennaRfConfig.put((short) antennasArray.getInt(antennaID - 1), tmpAntennaRfConfig);
                    } else {
                        // Without an antennas list, the caller's antennaID becomes the key.
                        _response.mapAntennaRfConfig.put(antennaID, tmpAntennaRfConfig);
                    }
                } else {
                    // Single-object layout: antennaStopCondition is one object and is not indexed
                    // by antennaID.
                    condition = respJSON.optJSONObject("antennaStopCondition");
                    switch (condition.optString("type")) {
                        case "DURATION":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS;
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;
                        case "GPI":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.GPI;
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger = new GPITrigger();
                            JSONObject gpival = condition.getJSONObject("value");
                            if (gpival.optString("signal").equals("HIGH")) {
                                tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_HIGH);
                            }
                            if (gpival.optString("signal").equals("LOW")) {
                                tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
                            }
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setDebounceTime(gpival.optInt("debounceTime"));
                            tmpAntennaRfConfig.antennaStopTrigger.gpiTrigger.setPortNumber(gpival.optInt("port"));
                            break;

                        case "INVENTORY_COUNT":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;

                        case "SINGLE_INVENTORY_LIMITED_DURATION":
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.SINGLE_INVENTORY_LIMITED_DURATION;
                            tmpAntennaRfConfig.antennaStopTrigger.stopTriggerValue = condition.optInt("value");
                            break;

                        default:
                            break;
                    }

                    if (respJSON.has("transmitPower")) {
                        // In this layout transmitPower is a plain number rather than an array.
                        tmpAntennaRfConfig.transmitPowerIndex = respJSON.getInt("transmitPower");
                    }
                    // Get environment mode
                    if (respJSON.has("environment")) {
                        String environment = respJSON.getString("environment");

                        if (environment.equals("LOW_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.LOW_INTERFERENCE;
                        } else if (environment.equals("HIGH_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.HIGH_INTERFERENCE;
                        } else if (environment.equals("VERY_HIGH_INTERFERENCE")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.VERY_HIGH_INTERFERENCE;
                        } else if (environment.equals("AUTO_DETECT")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.AUTO_DETECT;
                        } else if (environment.equals("DEMO")) {
                            tmpAntennaRfConfig.environment_mode = ENVIRONMENT_MODE.DEMO;
                        }
                    }

                    // The key is fixed at 1 in this layout, whatever antennaID was passed.
                    _response.mapAntennaRfConfig.put((short) 1, tmpAntennaRfConfig);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping the exception lets FromJson declare no checked exception. The stack trace
            // is printed before the rethrow.
            throw new RuntimeException(e);
        }

        return _response;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.ANTENNARFCONFIG;
    }
}
