/*
 * Keeps per-antenna reader mode settings as org.json objects, along with reader-wide settings, and
 * merges them into one mode description for a chosen antenna list. Per-antenna setters (query,
 * selects, accesses, power, stop conditions) write into each antenna's SetMOdeObject JSON, while
 * reader-wide setters store objects in fields. getMergedJSONObject picks the builder named by the
 * stored operating mode, or CUSTOM when none is set. Each builder gathers the antennas' values and
 * then calls setReaderProperties to lay the reader-wide fields over the result.
 * updateReaderDefault loads a reader's default description back into this cache through the same
 * setters.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetModeCache {
    /**
     * One SetMOdeObject per antenna. Antenna number n lives at list position n-1, which is how
     * getSetModeObject reads it.
     */
    ArrayList<SetMOdeObject> setModeList;
    /**
     * Holds {"type": name}, written by setOperatingMode. Null makes getMergedJSONObject fall back
     * to CUSTOM.
     */
    JSONObject typeObject;
    /**
     * Count of antennas walked by delAllPrefilter and getSetModeObjectALL. It must not exceed
     * setModeList's size, or getSetModeObject throws IndexOutOfBoundsException.
     */
    private int mNumAntennaSupported;
    /**
     * Put into merged output unchanged as "filter"; null removes that key.
     */
    JSONObject postFilterObject;
    /**
     * Either a wrapper holding a "reportFilter" object or the filter itself, since
     * setReaderProperties accepts both forms. Once setReaderProperties runs while this is null, it
     * holds the default object instead.
     */
    JSONObject reportFilterObject;
    /**
     * Must wrap its value under "radioStartConditions", because setReaderProperties reads that key
     * and a missing one becomes a RuntimeException.
     */
    JSONObject radioStartTriggerObject;
    /**
     * Must wrap its value under "radioStopConditions", for the same reason as the start trigger.
     */
    JSONObject radioStopTriggerObject;
    /**
     * Null, which is also what an empty array becomes, removes "tagMetaData" from merged output.
     */
    JSONArray tagMetaDataObject;
    JSONObject transmitPower;
    /**
     * Holds {"environment": name}. Null is replaced with AUTO_DETECT the first time
     * setReaderProperties runs.
     */
    JSONObject environmentMode;
    /**
     * Holds {"modeSpecificSettings": ...} from setInventoryModeSettings. Null makes INVENTORY
     * output use a one-second interval.
     */
    private JSONObject inventorySpecificSettingObject;
    /**
     * Holds {"modeSpecificSettings": ...} from setportalModeSettings. Null makes PORTAL output use
     * port 1, signal HIGH and stopInterval 3.
     */
    private JSONObject portalSpecificSettingsObject;
    /**
     * Reference saved by storeStopTrigger for restoreStopTrigger; null until the first store.
     */
    private JSONObject storeradioStopTriggerObject;

    /**
     * The loop bound is inclusive, so this builds capacity + 1 entries, numbered 1 through
     * capacity + 1. With capacity 4 there are five entries and getSetModeObject(5) is still valid,
     * while mNumAntennaSupported stays 4.
     */
    public SetModeCache(int capacity) {
        setModeList = new ArrayList<SetMOdeObject>();
        setModeList.clear();
        mNumAntennaSupported = capacity;
        for (int i = 0; i <= capacity; i++) {
            setModeList.add(new SetMOdeObject().build(i + 1));
        }
    }

    /**
     * Takes a 1-based antenna number, so antenna 1 is position 0. Zero, or a number above the list
     * size, throws IndexOutOfBoundsException.
     */
    public SetMOdeObject getSetModeObject(int index) {
        return setModeList.get(index - 1);
    }

    /**
     * Only changes the count that the loops use; the list keeps the size set by the constructor.
     */
    public void setNumAntennasSupported(int mNumAntennaSupported) {
        this.mNumAntennaSupported = mNumAntennaSupported;
    }

    /**
     * Unlike getSetModeObject, index goes straight to ArrayList.set as a 0-based position, so
     * replacing antenna n's entry takes index n-1. Returns the entry that was there before.
     */
    public SetMOdeObject setSetModeObject(int index, SetMOdeObject setModeObj) {
        return setModeList.set(index, setModeObj);

    }

    /**
     * Builds INVENTORY output. For one antenna it decorates that antenna's own JSON and returns a
     * shallow copy. For several it builds parallel arrays where position i belongs to
     * antennalList[i]; e.g. list {1,3} gives "antennas":[1,3] and transmitPower [p1,p3]. Both
     * paths end in processInventoryModeSettings. Per-antenna keys other than transmitPower, query,
     * selects, accesses and antennaStopCondition (rssiFilter, delayBetweenAntennaCycles) appear
     * only in single-antenna output.
     */
    public JSONObject getMergedJSONObjectInventory(short[] antennalList) {
        JSONObject modeObject = null;
        JSONObject jobj;
        try {
            JSONArray antennaarr = new JSONArray();
            JSONArray queryArr = new JSONArray();
            JSONArray selArr = new JSONArray();
            JSONArray power = new JSONArray();
            JSONArray accesArr = new JSONArray();
            JSONArray antennaStopCondition = new JSONArray();

            // An antenna number of 0 is treated as antenna 1, and the caller's array is changed to
            // hold 1.
            if (antennalList.length == 1) {
                if ((antennalList[0] == 0))
                    antennalList[0] = 1;
                // setReaderProperties and processInventoryModeSettings write into the object
                // getJSONObject returns here, before the copy is taken.
                modeObject = setModeList.get(antennalList[0] - 1).getJSONObject();
                setReaderProperties(modeObject);
                modeObject.put("type", "INVENTORY");
                return cloneJSONObject(processInventoryModeSettings(modeObject));
            }
            modeObject = new JSONObject();
            // Numbers in a longer list are used as given, so a 0 is not remapped as in the
            // single-antenna path and getSetModeObject throws IndexOutOfBoundsException.
            for (int i = 0; i < antennalList.length; i++) {
                antennaarr.put(i, antennalList[i]);
                jobj = getSetModeObject(antennalList[i]).getJSONObject();
                // get throws JSONException when transmitPower is absent, and that ends as a
                // RuntimeException, so every listed antenna needs a power value.
                power.put(i, jobj.get("transmitPower"));
                // JSONArray.put(index, value) pads skipped positions with JSONObject.NULL. A
                // missing query between present ones therefore keeps later entries at their own
                // positions, while missing ones at the end just make the array shorter.
                // antennaStopCondition behaves the same way.
                if (jobj.has("query") && jobj.get("query") != null)
                    queryArr.put(i, jobj.getJSONObject("query"));
                if (jobj.has("antennaStopCondition") && jobj.get("antennaStopCondition") != null)
                    antennaStopCondition.put(i, jobj.get("antennaStopCondition"));
                // A missing selects or accesses becomes an empty array, so those two arrays always
                // have one entry per listed antenna.
                if (jobj.has("selects") && jobj.get("selects") != null)
                    selArr.put(i, jobj.get("selects"));
                else
                    selArr.put(i, new JSONArray());

                if (jobj.has("transmitPower") && jobj.get("transmitPower") != null)
                    power.put(i, jobj.get("transmitPower"));

                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("antennas", antennaarr);
            modeObject.put("transmitPower", power);
            modeObject.put("query", queryArr);
            modeObject.put("selects", selArr);
            modeObject.put("accesses", accesArr);
            modeObject.put("type", "INVENTORY");
            modeObject.put("antennaStopCondition", antennaStopCondition);
            setReaderProperties(modeObject);
            // The multi-antenna result is returned as built, without a copy.
            modeObject = processInventoryModeSettings(modeObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return modeObject;
    }

    private JSONObject processInventoryModeSettings(JSONObject modeObject) {
        // This runs after setReaderProperties has added reportFilter, so INVENTORY output never
        // carries one. JSON failures here are swallowed and modeObject is returned as far as it got.
        try {
            if (modeObject.has("reportFilter"))
                modeObject.remove("reportFilter");

            // Stored settings are used whole. With none, the default is
            // {"interval":{"unit":"seconds","value":1}}.
            if (inventorySpecificSettingObject != null) {
                modeObject.put("modeSpecificSettings", inventorySpecificSettingObject.get("modeSpecificSettings"));
            } else {
                JSONObject settingsObject = new JSONObject();
                JSONObject intervalObject = new JSONObject();
                intervalObject.put("unit", "seconds");
                intervalObject.put("value", 1);
                settingsObject.put("interval", intervalObject);
                modeObject.put("modeSpecificSettings", settingsObject);
            }

        } catch (JSONException e) {
        }
        return modeObject;
    }

    /**
     * Same gathering as the inventory builder, but typed SIMPLE and with no mode-specific
     * settings. The report filter added by setReaderProperties stays in the output.
     */
    public JSONObject getMergedJSONObjectSimple(short[] antennalList) {
        JSONObject modeObject = null;
        JSONObject jobj;
        try {
            JSONArray antennaarr = new JSONArray();
            JSONArray queryArr = new JSONArray();
            JSONArray selArr = new JSONArray();
            JSONArray power = new JSONArray();
            JSONArray accesArr = new JSONArray();
            JSONArray antennaStopCondition = new JSONArray();
            if (antennalList.length == 1) {
                if ((antennalList[0] == 0))
                    antennalList[0] = 1;
                modeObject = setModeList.get(antennalList[0] - 1).getJSONObject();
                setReaderProperties(modeObject);
                modeObject.put("type", "SIMPLE");
                // setReaderProperties has already written into getJSONObject's object. The copy is
                // shallow, so nested objects stay shared with it.
                return cloneJSONObject(modeObject);
            }
            modeObject = new JSONObject();
            for (int i = 0; i < antennalList.length; i++) {
                antennaarr.put(i, antennalList[i]);
                jobj = getSetModeObject(antennalList[i]).getJSONObject();
                power.put(i, jobj.get("transmitPower"));
                if (jobj.has("query") && jobj.get("query") != null)
                    queryArr.put(i, jobj.getJSONObject("query"));
                if (jobj.has("antennaStopCondition") && jobj.get("antennaStopCondition") != null)
                    antennaStopCondition.put(i, jobj.get("antennaStopCondition"));
                if (jobj.has("selects") && jobj.get("selects") != null)
                    selArr.put(i, jobj.get("selects"));
                else
                    selArr.put(i, new JSONArray());

                if (jobj.has("transmitPower") && jobj.get("transmitPower") != null)
                    power.put(i, jobj.get("transmitPower"));

                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("antennas", antennaarr);
            modeObject.put("transmitPower", power);
            modeObject.put("query", queryArr);
            modeObject.put("selects", selArr);
            modeObject.put("accesses", accesArr);
            modeObject.put("type", "SIMPLE");
            modeObject.put("antennaStopCondition", antennaStopCondition);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // This call sits outside the try, so its own JSON failures surface as the RuntimeException
        // thrown inside setReaderProperties.
        setReaderProperties(modeObject);
        return modeObject;
    }

    /**
     * Dispatches on typeObject's "type". A typeObject without "type", or with a name not among the
     * five, returns null. No typeObject at all means CUSTOM.
     */
    public JSONObject getMergedJSONObject(short[] antennalList) {
        JSONObject modeObject = null;
        if (typeObject != null) {
            String type = null;
            try {
                type = typeObject.getString("type");
            } catch (JSONException e) {

                // setOperatingMode leaves typeObject empty for a mode outside its five cases, and
                // that case ends here.
                return null;
            }
            if (type.equals("SIMPLE")) {
                modeObject = getMergedJSONObjectSimple(antennalList);
            } else if (type.equals("CUSTOM")) {
                modeObject = getMergedJSONObjectCustom(antennalList);
            } else if (type.equals("INVENTORY")) {
                modeObject = getMergedJSONObjectInventory(antennalList);
            } else if (type.equals("CONVEYOR")) {
                modeObject = getMergedJSONObjectConveyor(antennalList);
            } else if (type.equals("PORTAL")) {
                modeObject = getMergedJSONObjectPortal(antennalList);
            }
        } else
            modeObject = getMergedJSONObjectCustom(antennalList);
        return modeObject;
    }

    /**
     * PORTAL builder: same antenna gathering, keeps the report filter and adds portal
     * modeSpecificSettings.
     */
    public JSONObject getMergedJSONObjectPortal(short[] antennalList) {
        JSONObject modeObject = null;
        JSONObject jobj = null;
        try {
            JSONArray antennaarr = new JSONArray();
            JSONArray queryArr = new JSONArray();
            JSONArray selArr = new JSONArray();
            JSONArray power = new JSONArray();
            JSONArray accesArr = new JSONArray();
            JSONArray antennaStopCondition = new JSONArray();
            if (antennalList.length == 1) {
                if ((antennalList[0] == 0))
                    antennalList[0] = 1;
                jobj = setModeList.get(antennalList[0] - 1).getJSONObject();
                setReaderProperties(jobj);
                jobj.put("type", "PORTAL");
                // Portal settings go onto the antenna's own object before the shallow copy is
                // made.
                jobj = processPortalModeSettings(jobj);
                return cloneJSONObject(jobj);
            }
            modeObject = new JSONObject();
            for (int i = 0; i < antennalList.length; i++) {
                antennaarr.put(i, antennalList[i]);
                jobj = getSetModeObject(antennalList[i]).getJSONObject();
                power.put(i, jobj.get("transmitPower"));
                if (jobj.has("query") && jobj.get("query") != null)
                    queryArr.put(i, jobj.getJSONObject("query"));
                if (jobj.has("antennaStopCondition") && jobj.get("antennaStopCondition") != null)
                    antennaStopCondition.put(i, jobj.get("antennaStopCondition"));
                if (jobj.has("selects") && jobj.get("selects") != null)
                    selArr.put(i, jobj.get("selects"));
                else
                    selArr.put(i, new JSONArray());

                if (jobj.has("transmitPower") && jobj.get("transmitPower") != null)
                    power.put(i, jobj.get("transmitPower"));

                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("antennas", antennaarr);
            modeObject.put("transmitPower", power);
            modeObject.put("query", queryArr);
            modeObject.put("selects", selArr);
            modeObject.put("accesses", accesArr);
            modeObject.put("type", "PORTAL");
            modeObject.put("antennaStopCondition", antennaStopCondition);
            setReaderProperties(modeObject);
            modeObject = processPortalModeSettings(modeObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return modeObject;
    }

    /**
     * Exceptions here become RuntimeException, whereas processInventoryModeSettings swallows them.
     */
    private JSONObject processPortalModeSettings(JSONObject modeObject) {
        try {
            if (portalSpecificSettingsObject != null) {
                modeObject.put("modeSpecificSettings", portalSpecificSettingsObject.get("modeSpecificSettings"));
            } else {
                // Default when setportalModeSettings was never called:
                // {"startTrigger":{"port":1,"signal":"HIGH"},"stopInterval":3}.
                JSONObject settingsObject = new JSONObject();
                JSONObject startTriggerObject = new JSONObject();
                startTriggerObject.put("port", 1);
                startTriggerObject.put("signal", "HIGH");
                settingsObject.put("startTrigger", startTriggerObject);
                settingsObject.put("stopInterval", 3);
                modeObject.put("modeSpecificSettings", settingsObject);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return modeObject;
    }

    /**
     * CONVEYOR builder: it matches the SIMPLE one except for the type string, and adds no
     * mode-specific settings.
     */
    public JSONObject getMergedJSONObjectConveyor(short[] antennalList) {
        JSONObject modeObject = null;
        JSONObject jobj;
        try {
            JSONArray antennaarr = new JSONArray();
            JSONArray queryArr = new JSONArray();
            JSONArray selArr = new JSONArray();
            JSONArray power = new JSONArray();
            JSONArray accesArr = new JSONArray();
            JSONArray antennaStopCondition = new JSONArray();
            if (antennalList.length == 1) {
                if ((antennalList[0] == 0))
                    antennalList[0] = 1;
                modeObject = setModeList.get(antennalList[0] - 1).getJSONObject();
                setReaderProperties(modeObject);
                modeObject.put("type", "CONVEYOR");
                return cloneJSONObject(modeObject);
            }
            modeObject = new JSONObject();
            for (int i = 0; i < antennalList.length; i++) {
                antennaarr.put(i, antennalList[i]);
                jobj = getSetModeObject(antennalList[i]).getJSONObject();
                power.put(i, jobj.get("transmitPower"));
                if (jobj.has("query") && jobj.get("query") != null)
                    queryArr.put(i, jobj.getJSONObject("query"));
                if (jobj.has("antennaStopCondition") && jobj.get("antennaStopCondition") != null)
                    antennaStopCondition.put(i, jobj.get("antennaStopCondition"));
                if (jobj.has("selects") && jobj.get("selects") != null)
                    selArr.put(i, jobj.get("selects"));
                else
                    selArr.put(i, new JSONArray());

                if (jobj.has("transmitPower") && jobj.get("transmitPower") != null)
                    power.put(i, jobj.get("transmitPower"));

                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("antennas", antennaarr);
            modeObject.put("transmitPower", power);
            modeObject.put("query", queryArr);
            modeObject.put("selects", selArr);
            modeObject.put("accesses", accesArr);
            modeObject.put("type", "CONVEYOR");
            modeObject.put("antennaStopCondition", antennaStopCondition);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(modeObject);
        return modeObject;
    }

    /**
     * CUSTOM builder, also used by getMergedJSONObject when no operating mode has been set.
     */
    public JSONObject getMergedJSONObjectCustom(short[] antennalList) {
        JSONObject modeObject = null;
        JSONObject jobj;
        try {
            JSONArray antennaarr = new JSONArray();
            JSONArray queryArr = new JSONArray();
            JSONArray selArr = new JSONArray();
            JSONArray power = new JSONArray();
            JSONArray accesArr = new JSONArray();
            JSONArray antennaStopCondition = new JSONArray();
            if (antennalList.length == 1) {
                if ((antennalList[0] == 0))
                    antennalList[0] = 1;
                modeObject = setModeList.get(antennalList[0] - 1).getJSONObject();
                setReaderProperties(modeObject);
                modeObject.put("type", "CUSTOM");
                return cloneJSONObject(modeObject);
            }
            modeObject = new JSONObject();
            for (int i = 0; i < antennalList.length; i++) {
                antennaarr.put(i, antennalList[i]);
                jobj = getSetModeObject(antennalList[i]).getJSONObject();
                power.put(i, jobj.get("transmitPower"));
                if (jobj.has("query") && jobj.get("query") != null)
                    queryArr.put(i, jobj.getJSONObject("query"));
                // Uses getJSONObject, so a stop condition that is not a JSON object raises
                // JSONException, rethrown as RuntimeException. The other builders accept any value
                // here.
                if (jobj.has("antennaStopCondition") && jobj.get("antennaStopCondition") != null)
                    antennaStopCondition.put(i, jobj.getJSONObject("antennaStopCondition"));
                if (jobj.has("selects") && jobj.get("selects") != null)
                    selArr.put(i, jobj.get("selects"));
                else
                    selArr.put(i, new JSONArray());

                if (jobj.has("transmitPower") && jobj.get("transmitPower") != null)
                    power.put(i, jobj.get("transmitPower"));

                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("antennas", antennaarr);
            modeObject.put("transmitPower", power);
            modeObject.put("query", queryArr);
            modeObject.put("selects", selArr);
            modeObject.put("accesses", accesArr);
            modeObject.put("type", "CUSTOM");
            modeObject.put("antennaStopCondition", antennaStopCondition);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(modeObject);
        return modeObject;
    }

    /**
     * Copies only the top-level keys, so nested objects and arrays stay shared with src. Returns
     * null if reading a key fails, and the single-antenna builders return that null as is.
     */
    JSONObject cloneJSONObject(JSONObject src) {
        JSONObject clone = new JSONObject();
        Iterator<String> itr = src.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            try {
                clone.put(key, src.get(key));
            } catch (JSONException e) {
                return null;
            }

        }
        return clone;
    }

    /**
     * Overlays reader-wide settings on jobj in place. Each set field is written in and each unset
     * one removes its key, except environment and reportFilter, which get defaults. Both defaults
     * are saved into their fields, so getEnvironmentMode and getReportFilter return non-null after
     * the first merge.
     */
    private void setReaderProperties(JSONObject jobj) {
        try {
            if (postFilterObject != null)
                jobj.put("filter", postFilterObject);
            else
                jobj.remove("filter");

            // Start and stop triggers are unwrapped from their "radio...Conditions" key, while the
            // post filter and tag metadata are put as stored.
            if (radioStartTriggerObject != null)
                jobj.put("radioStartConditions", radioStartTriggerObject.getJSONObject("radioStartConditions"));
            else
                jobj.remove("radioStartConditions");

            if (radioStopTriggerObject != null)
                jobj.put("radioStopConditions", radioStopTriggerObject.getJSONObject("radioStopConditions"));
            else
                jobj.remove("radioStopConditions");

            if (tagMetaDataObject != null)
                jobj.put("tagMetaData", tagMetaDataObject);
            else
                jobj.remove("tagMetaData");

            if (environmentMode != null)
                jobj.put("environment", environmentMode.get("environment"));
            else {
                environmentMode = new JSONObject();
                environmentMode.put("environment", "AUTO_DETECT");
                jobj.put("environment", environmentMode.getString("environment"));
            }

            if(this.reportFilterObject != null)
            {
                // A wrapper holding "reportFilter", the form updateReaderDefault stores, is
                // unwrapped. Any other object is taken as the filter itself.
                if(this.reportFilterObject.has("reportFilter"))
                    jobj.put("reportFilter", this.reportFilterObject.getJSONObject("reportFilter"));
                else
                    jobj.put("reportFilter", this.reportFilterObject);
            }
            else {
                // Default {"duration":0,"type":"RADIO_WIDE"}. The same instance is both stored in
                // the field and put into jobj.
                reportFilterObject = new JSONObject();
                reportFilterObject.put("duration",0);
                reportFilterObject.put("type","RADIO_WIDE");
                jobj.put("reportFilter", reportFilterObject);

            }


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Setting null removes "filter" from later merged output.
     */
    public void setPostFilter(JSONObject postFilter) {
        postFilterObject = postFilter;
    }

    /**
     * Accepts the wrapped or bare form; null brings back the default on the next merge.
     */
    public void setReportFilter(JSONObject reportFilterObject)
    {
        this.reportFilterObject = reportFilterObject;
    }

    public JSONObject getReportFilter()
    {
        return this.reportFilterObject;
    }

    /**
     * The object must hold "radioStartConditions", or the next merge throws RuntimeException.
     */
    public void setRadioStartTrigger(JSONObject radioStartTrigger) {

        radioStartTriggerObject = radioStartTrigger;
    }

    public JSONObject getRadioStartTriggerObject()
    {
        return radioStartTriggerObject;
    }

    public JSONObject getRadioStopTriggerObject()
    {
        return radioStopTriggerObject;
    }
    /**
     * The object must hold "radioStopConditions", or the next merge throws RuntimeException.
     */
    public void setRadioStopTrigger(JSONObject radioStopTrigger) {
        radioStopTriggerObject = radioStopTrigger;
    }

    /**
     * Writes into the 1-based antenna's JSON. JSON failures are swallowed, leaving the old value.
     */
    public void setAntennaStopCondition(short antenna, JSONObject antennaStopCondition) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        try {
            jObject.put("antennaStopCondition", antennaStopCondition);
        } catch (JSONException e) {
        }
    }

    public JSONObject getTransmitPower() {
        return transmitPower;
    }

    /**
     * Stores a plain number. The multi-antenna builders gather these into a "transmitPower" array
     * in antenna-list order.
     */
    public void setTransmitPower(short antenna, int transmitPower) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();

        try {
            jObject.put("transmitPower", transmitPower);
        } catch (JSONException e) {

        }
    }

    public JSONObject getEnvironmentMode() {
        return environmentMode;
    }

    /**
     * The field is replaced only after the new object is built, so a failed put leaves the
     * previous environment in place.
     */
    public void setEnvironmentMode(String environment) {
        try {
            JSONObject tempenvironmentMode = new JSONObject();
            tempenvironmentMode.put("environment", environment);
            environmentMode = tempenvironmentMode;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty array counts as none, so "tagMetaData" disappears from merged output rather than
     * being sent empty.
     */
    public void setTagMetaDataObject(JSONArray tagMetaData) {
        if (tagMetaData == null || tagMetaData.length() <= 0) {
            this.tagMetaDataObject = null;
        } else {
            this.tagMetaDataObject = tagMetaData;
        }
    }

    public JSONArray getTagMetaDataObject() {
        return this.tagMetaDataObject;
    }

    public void setPostFilter(PostFilter postFilter) {
    }

    /**
     * Only an immediate start trigger has an effect: it clears the stored radio start conditions,
     * so merges drop them. Other trigger types leave the field untouched.
     */
    public void setTriggerInfo(TriggerInfo triggerInfo) {
        if (triggerInfo == null)
            return;
        StartTrigger startTrigger = triggerInfo.StartTrigger;
        if(startTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
            radioStartTriggerObject = null;
        }
    }

    /**
     * A null query is ignored, which keeps any earlier query on that antenna.
     */
    public void setQuery(short antenna, JSONObject query) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        if (query == null)
            return;
        try {
            jObject.put("query", query);
        } catch (JSONException e) {

        }
    }

    /**
     * Stores only the "selects" array of selectRecords. Without that key the exception is
     * swallowed and the antenna's selects stay unchanged.
     */
    public void setSelectRecords(short antenna, JSONObject selectRecords) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        try {
            jObject.put("selects", selectRecords.getJSONArray("selects"));
        } catch (JSONException e) {
        }
    }

    public void setSelectRecords(short antenna, JSONArray selectArray) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        try {
            // With more than one element, the 1-based antenna number indexes selectArray, so
            // antenna 1 takes element 0, the first one. An array of zero or one elements is
            // stored as given.
            if (selectArray.length() > 1)
                jObject.put("selects", selectArray.getJSONArray(antenna - 1));
            else
                jObject.put("selects", selectArray);
        } catch (JSONException e) {
        }
    }

    /**
     * Appends selectRecords' "selects" to the antenna's array and returns the position of the
     * first appended record, which is the old length. With 2 stored and 3 added it returns 2 and
     * the array then holds 5. With none stored, the new array is put as is and 0 is returned. Any
     * JSONException, such as a missing or non-array "selects", returns -1.
     */
    public int addSelectRecords(short antenna, JSONObject selectRecords) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        int addIndex = 0;
        try {
            if (jObject.has("selects")) {
                jObject.getJSONArray("selects");
                JSONArray arr = selectRecords.getJSONArray("selects");
                JSONArray selArray = jObject.getJSONArray("selects");
                addIndex = selArray.length();
                for (int i = 0; i < arr.length(); i++)
                    selArray.put(arr.getJSONObject(i));
                jObject.put("selects", selArray);
            } else
                jObject.put("selects", selectRecords.getJSONArray("selects"));
        } catch (JSONException e) {
            return -1;
        }
        return addIndex;
    }

    /**
     * Replaces the antenna's accesses with the argument's "accesses" array and hands the object
     * back to its SetMOdeObject. A missing key is swallowed and nothing changes.
     */
    private void setAccesses(short antenna, JSONObject accesses) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        try {
            jObject.put("accesses", accesses.getJSONArray("accesses"));
            getSetModeObject(antenna).setSetModeObject(jObject);
        } catch (JSONException e) {
        }
    }

    /**
     * filterID is a 0-based position in the antenna's selects. Removing shifts later records down
     * by one, so positions that addSelectRecords returned for them earlier are one too high
     * afterwards. An antenna with no selects array is left alone.
     */
    public void delPrefilter(short antenna, int filterID) {
        JSONObject jObject = getSetModeObject(antenna).getJSONObject();
        try {

            JSONArray selectarr = jObject.getJSONArray("selects");
            if (filterID > selectarr.length())
                return;
            selectarr.remove(filterID);
        } catch (JSONException e) {
        }
    }

    /**
     * Clears antennas 1 to mNumAntennaSupported. Entries past that count, such as the
     * constructor's last one while the count is unchanged, keep their selects.
     */
    public void delAllPrefilter() {
        for (int i = 1; i <= mNumAntennaSupported; i++) {
            JSONObject jObject = getSetModeObject(i).getJSONObject();
            jObject.remove("selects");
        }
    }

    public void delAllPrefilter(AntennaInfo antenna) {
    }

    /**
     * Merges antennas 1 to mNumAntennaSupported under the current mode. A count of 1 takes the
     * single-antenna path and returns a shallow copy, and a count of 0 yields empty arrays.
     */
    public JSONObject getSetModeObjectALL() {
        short[] antennalist = new short[mNumAntennaSupported];
        for (int i = 0; i < mNumAntennaSupported; i++)
            antennalist[i] = (short) (i + 1);
        return getMergedJSONObject(antennalist);
    }

    /**
     * Each listed antenna takes the "selects" array of the same selectRecord.
     */
    public void setSelectRecords(AntennaInfo antennaID, JSONObject selectRecord) {
        short[] antennalist = antennaID.getAntennaID();
        for (int i = 0; i < antennalist.length; i++)
        {
            setSelectRecords(antennalist[i], selectRecord);
        }
    }

    /**
     * The same query object goes to every listed antenna; a null query changes none.
     */
    public void setQuery(AntennaInfo antennaID, JSONObject query) {
        short[] antennalist = antennaID.getAntennaID();
        for (int i = 0; i < antennalist.length; i++) {
            setQuery(antennalist[i], query);
        }
    }

    public void setAccesses(AntennaInfo antennaID, JSONObject accesses) {
        short[] antennalist = antennaID.getAntennaID();
        for (int i = 0; i < antennalist.length; i++) {
            setAccesses(antennalist[i], accesses);
        }
    }

    /**
     * Builds {"accesses":[...]} with one entry per listed antenna in list order, using an empty
     * array for antennas without accesses. Returns null on a JSON failure.
     */
    public JSONObject getAccesses(AntennaInfo antennaID) {
        JSONArray accesArr = new JSONArray();
        short[] antennalist = antennaID.getAntennaID();
        JSONObject modeObject = null;
        JSONObject jobj;
        try {
            modeObject = new JSONObject();
            for (int i = 0; i < antennalist.length; i++) {
                jobj = getSetModeObject(antennalist[i]).getJSONObject();
                if (jobj.has("accesses") && jobj.get("accesses") != null)
                    accesArr.put(i, jobj.get("accesses"));
                else
                    accesArr.put(i, new JSONArray());
            }
            modeObject.put("accesses", accesArr);
        } catch (JSONException e) {
            return null;
        }
        return modeObject;
    }

    /**
     * antennaInfo is ignored, because the post filter is reader-wide and applies to every antenna
     * in later merges.
     */
    public void setFilter(AntennaInfo antennaInfo, JSONObject postfilter) {
        postFilterObject = postfilter;
    }

    public JSONObject getPostFilterObject()  {
        return postFilterObject;
    }
    /**
     * The antenna list is ignored, because the stop trigger is reader-wide.
     */
    public void setRadioStopTrigger(AntennaInfo antennaID, JSONObject stopTrigger) {
        setRadioStopTrigger(stopTrigger);
    }

    /**
     * Only antennas that already have a query get it replaced by an empty object; the others stay
     * without one. A put failure returns at once and skips the remaining antennas.
     */
    public void delquery(AntennaInfo antennaID) {
        short[] antennalist = antennaID.getAntennaID();
        for (int i = 0; i < antennalist.length; i++) {
            if (getSetModeObject(antennalist[i]).getJSONObject().has("query")) {
                JSONObject jobj = getSetModeObject(antennalist[i]).getJSONObject();
                jobj.remove("query");
                try {
                    jobj.put("query", new JSONObject());
                } catch (JSONException e) {
                    return;
                }
                getSetModeObject(antennalist[i]).setSetModeObject(jobj);
            }
        }
    }

    public void removeFilter() {
    }

    /**
     * Every listed antenna gets the whole array, unlike the single-antenna overload, which picks
     * element antenna-1 from longer arrays. The same array instance is put for each antenna, and a
     * put failure stops the loop, leaving later antennas unchanged.
     */
    public void setSelectRecords(AntennaInfo antennaID, JSONArray selectRecord) {
        short[] antennalist = antennaID.getAntennaID();
        int i = 0;
        while (i < antennalist.length) {
            JSONObject jobj = getSetModeObject(antennalist[i]).getJSONObject();
            try {
                jobj.put("selects", selectRecord);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            i++;
        }
    }
    /**
     * Saves a reference rather than a copy, so changes made to that object before restore show
     * through.
     */
    public void storeStopTrigger()
    {
        storeradioStopTriggerObject = radioStopTriggerObject;
    }
    /**
     * Restoring before any store sets the trigger to null, which removes radioStopConditions from
     * later merges.
     */
    public void restoreStopTrigger()
    {
        radioStopTriggerObject = storeradioStopTriggerObject;
    }

    /**
     * Each call replaces typeObject. A mode outside the five cases leaves it empty, and
     * getMergedJSONObject then returns null.
     */
    public void setOperatingMode(ENUM_OPERATING_MODE operatingMode) {
        typeObject = new JSONObject();
        try {
            switch (operatingMode) {
                case INVENTORY_MODE:
                    typeObject.put("type", "INVENTORY");
                    break;

                case SIMPLE_MODE:
                    typeObject.put("type", "SIMPLE");
                    break;

                case CUSTOM_MODE:
                    typeObject.put("type", "CUSTOM");
                    break;

                case PORTAL_MODE:
                    typeObject.put("type", "PORTAL");
                    break;

                case CONVEYOR_MODE:
                    typeObject.put("type", "CONVEYOR");
                    break;
            }
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Stored per antenna, but only single-antenna merged output carries it.
     */
    public void setDelayBetweenAntennaCycles(short antennaIndex, JSONObject delay) {
        JSONObject jObject = getSetModeObject(antennaIndex).getJSONObject();
        try {
            jObject.put("delayBetweenAntennaCycles", delay);
        } catch (JSONException e) {
        }
    }

    public void setDelayAfterSelects(int delay) {
    }

    public void setLinkedProfile(int linkedProfile) {
    }

    /**
     * Stored per antenna, but only single-antenna merged output carries it.
     */
    public void setRssiFilter(short antennaIndex, JSONObject rssiFilter) {
        JSONObject jObject = getSetModeObject(antennaIndex).getJSONObject();
        try {
            jObject.put("rssiFilter", rssiFilter);
        } catch (JSONException e) {
        }
    }

    /**
     * E.g. ("seconds", 5) stores
     * {"modeSpecificSettings":{"interval":{"unit":"seconds","value":5}}}, which INVENTORY output
     * then carries. The field is replaced before the puts.
     */
    public void setInventoryModeSettings(String unittype, int interval) {
        JSONObject settingsObject = new JSONObject();
        JSONObject intervalObject = new JSONObject();
        inventorySpecificSettingObject = new JSONObject();

        try {
            intervalObject.put("unit", unittype);
            intervalObject.put("value", interval);
            settingsObject.put("interval", intervalObject);
            inventorySpecificSettingObject.put("modeSpecificSettings", settingsObject);
        } catch (JSONException e) {
        }
    }

    /**
     * E.g. (2, "LOW", 5) stores
     * {"modeSpecificSettings":{"startTrigger":{"port":2,"signal":"LOW"},"stopInterval":5}} for
     * PORTAL output.
     */
    public void setportalModeSettings(int port, String signal, int stopinterval) {
        JSONObject settingsObject = new JSONObject();
        JSONObject startTriggerObject = new JSONObject();
        portalSpecificSettingsObject = new JSONObject();
        try {
            startTriggerObject.put("port", port);
            startTriggerObject.put("signal", signal);
            settingsObject.put("startTrigger", startTriggerObject);
            settingsObject.put("stopInterval", stopinterval);
            portalSpecificSettingsObject.put("modeSpecificSettings", settingsObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Nothing is applied unless readerDefault has an "antennas" array. For each antenna position
     * i, every key is visited again: reader-wide keys are reapplied with the same value on each
     * pass, while per-antenna keys go to antenna tapAntenna[i]. Keys not in the switch are
     * ignored. A JSONException raised while reading readerDefault, such as a non-object
     * rssiFilter, becomes a RuntimeException.
     */
    public void updateReaderDefault(JSONObject readerDefault) {
        try {
            JSONArray tapAntenna = readerDefault.optJSONArray("antennas");
            if (tapAntenna != null) {
                for (int i = 0; i < tapAntenna.length(); i++) {
                    Iterator<String> setModeIt = readerDefault.keys();
                    while (setModeIt.hasNext()) {
                        String item = setModeIt.next();
                        switch (item) {
                            case "type":
                                // An unrecognized mode name leaves the current typeObject as it
                                // was.
                                String mode = readerDefault.getString(item);
                                switch (mode) {
                                    case "CUSTOM":
                                        setOperatingMode(ENUM_OPERATING_MODE.CUSTOM_MODE);
                                        break;
                                    case "CONVEYOR":
                                        setOperatingMode(ENUM_OPERATING_MODE.CONVEYOR_MODE);
                                        break;
                                    case "PORTAL":
                                        setOperatingMode(ENUM_OPERATING_MODE.PORTAL_MODE);
                                        break;
                                    case "INVENTORY":
                                        setOperatingMode(ENUM_OPERATING_MODE.INVENTORY_MODE);
                                        break;
                                    case "SIMPLE":
                                        setOperatingMode(ENUM_OPERATING_MODE.SIMPLE_MODE);
                                        break;
                                }
                                break;
                            case "reportFilter":
                                // Reader-wide values are wrapped under their own key so that
                                // setReaderProperties can unwrap them later.
                                setReportFilter(new JSONObject().put("reportFilter", readerDefault.getJSONObject(item)));
                                break;
                            case "radioStartConditions":
                                setRadioStartTrigger(new JSONObject().put("radioStartConditions", readerDefault.getJSONObject(item)));
                                break;
                            case "radioStopConditions":
                                setRadioStopTrigger(new JSONObject().put("radioStopConditions", readerDefault.getJSONObject(item)));
                                break;
                            case "tagMetaData":
                                setTagMetaDataObject(readerDefault.getJSONArray(item));
                                break;
                            case "selects":
                                // An array goes through the overload that takes element
                                // antennaNumber-1 when the array has two or more elements. E.g.
                                // antennas [2,3] with two nested arrays give antenna 2 the second
                                // one and antenna 3 nothing, because getJSONArray(2) fails inside
                                // that overload and is swallowed.
                                if (readerDefault.get(item) instanceof JSONArray)
                                    setSelectRecords((short) tapAntenna.getInt(i), readerDefault.getJSONArray(item));
                                else if (readerDefault.get(item) instanceof JSONObject)
                                    setSelectRecords((short) tapAntenna.getInt(i), readerDefault.getJSONObject(item));
                                break;
                            case "transmitPower":
                                // An array is indexed by position i, not by antenna number:
                                // antennas [1,4] with [270,300] give antenna 4 the value 300. A
                                // single number goes to each antenna.
                                if (readerDefault.get(item) instanceof JSONArray)
                                    setTransmitPower((short) tapAntenna.getInt(i), readerDefault.getJSONArray(item).getInt(i));
                                else if (readerDefault.get(item) instanceof Number)
                                    setTransmitPower((short) tapAntenna.getInt(i), readerDefault.getInt(item));
                                break;
                            case "antennaStopCondition":
                                // For antennaStopCondition and query, arrays are skipped and only
                                // a single object is applied, to each listed antenna.
                                if (readerDefault.get(item) instanceof JSONArray)
                                    break;
                                else if (readerDefault.get(item) instanceof JSONObject)
                                    setAntennaStopCondition((short) tapAntenna.getInt(i), readerDefault.getJSONObject(item));
                                break;
                            case "query":
                                if (readerDefault.get(item) instanceof JSONArray)
                                    break;
                                else if (readerDefault.get(item) instanceof JSONObject)
                                    setQuery((short) tapAntenna.getInt(i), readerDefault.getJSONObject(item));
                                break;
                            case "rssiFilter":
                                // rssiFilter and delayBetweenAntennaCycles must be JSON objects;
                                // any other value throws here and ends the whole load.
                                setRssiFilter((short) tapAntenna.getInt(i), readerDefault.getJSONObject(item));
                                break;
                            case "delayBetweenAntennaCycles":
                                setDelayBetweenAntennaCycles((short) tapAntenna.getInt(i), readerDefault.getJSONObject(item));
                                break;
                            case "linkProfile":
                                setLinkedProfile(readerDefault.getInt(item));
                                break;
                            case "delayAfterSelects":
                                setDelayAfterSelects(readerDefault.optInt(item));
                                break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);

        }

    }
}
