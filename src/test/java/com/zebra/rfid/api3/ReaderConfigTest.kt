/*
 * Tests that settings given to ProtocolZIOTC reach the NetnsReader device in the mode it holds and
 * read back unchanged. The settings covered are triggers, antenna RF config, singulation,
 * prefilters, tag storage fields, unique tag reports, regions and GPIO ports. connect() writes the
 * data file, which holds only configuration lines, and starts the device only on its first call.
 * Every call drops the earlier RFIDReader and joins the same device again, so a test can check
 * what a new connection takes from the reader. modeOn() runs and stops an inventory on the given
 * antennas, then returns the device's mode as JSON, and masks() lists the select masks found in
 * part of it.
 */
package com.zebra.rfid.api3

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetnsReader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReaderConfigTest {
    private val tags = File.createTempFile("tags", ".txt")
    private var device: NetnsReader? = null
    private var reader: RFIDReader? = null
    private val ok = RFIDResults.RFID_API_SUCCESS

    // the reader's data file holds only configuration lines; connect() again joins the same reader anew
    private fun connect(config: String = ""): ProtocolZIOTC {
        // A config given to a later call is ignored, because the device already holds its file.
        if (device == null) tags.writeText(config)
        val r = device ?: NetnsReader("secret", tags).also { device = it }
        // The earlier reader disconnects before the new one connects to the same device.
        reader?.disconnect()
        reader = RFIDReader(r.address, r.port, "secret").also { it.connect() }
        return reader!!.Actions.protocol as ProtocolZIOTC
    }

    @After
    fun close() {
        reader?.disconnect()
        device?.close()
        tags.delete()
    }

    private fun filter(antenna: Int, mask: String) = PRE_FILTER().apply {
        // Filters match the EPC bank from bit 32 and use a state-aware action.
        antennaID = antenna.toShort(); memoryBank = MEMORY_BANK.MEMORY_BANK_EPC; bitOffset = 32
        // Each two hex digits make one byte and each digit counts four bits, so "E200" becomes
        // 0xE2, 0x00 with a bit count of 16.
        tagPattern = mask.chunked(2).map { it.toInt(16).toByte() }.toByteArray(); tagPatternBitCount = (mask.length * 4).toShort()
        filterAction = FILTER_ACTION.FILTER_ACTION_STATE_AWARE; truncateAction = TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE
        filterActionParams.stateAwareParams.stateAwareAction = STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A
        filterActionParams.stateAwareParams.target = TARGET.TARGET_INVENTORIED_STATE_S1
    }

    private fun singulation(population: Int, s: SESSION) = Antennas.SingulationControl().apply { tagPopulation = population.toShort(); session = s }

    // the mode the reader holds after the program put the cached settings of these antennas
    private fun ProtocolZIOTC.modeOn(vararg antennas: Int): JSONObject {
        // Both the start and the stop must succeed before the mode is read.
        assertEquals(ok, PerformInventory(0, null, AntennaInfo().apply { antennaID = antennas.map { it.toShort() }.toShortArray() }, null))
        assertEquals(ok, StopInventory(0))
        return JSONObject(device!!.mode())
    }

    /**
     * Splits the JSON text on "mask":" and keeps each piece up to its next quote. It therefore
     * works on one antenna's selects or on all of them: [{"mask":"E200"},{"mask":"E201"}] gives
     * [E200, E201].
     */
    private fun masks(selects: Any) = selects.toString().split("\"mask\":\"").drop(1).map { it.substringBefore('"') }

    @Test
    fun settingsGoOutWithTheModeAndReadBack() {
        val p = connect()
        val control = Antennas.SingulationControl()
        assertEquals(ok, p.GetSingulationControl(0, 1, control))
        assertEquals(100.toShort() to SESSION.SESSION_S0, control.tagPopulation to control.session) // the reader's own mode

        val start = StartTrigger().apply { triggerType = START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI; GPI = arrayOf(GPITrigger().apply { portNumber = 2; setSignal(true) }) }
        assertEquals(ok, p.SetStartTriggerSettings(0, start))
        // The timeout of 3000 appears in the mode as a duration of 3.
        val stop = StopTrigger().apply { triggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT; TagObservation.n = 5; TagObservation.timeout = 3000 }
        assertEquals(ok, p.SetStopTriggerSettings(0, stop))
        val rf = Antennas.AntennaRfConfig().apply {
            // Three attempts appear in the mode as an INVENTORY_COUNT stop condition with a value
            // of 3.
            antennaStopTriggerConfig = AntennaStopTrigger().apply { stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS; antennaStopConditionValue = 3 }
            transmitPowerIndex = 250; environment_mode = ENVIRONMENT_MODE.LOW_INTERFERENCE
        }
        assertEquals(ok, p.SetAntennaConfig(0, 1, Antennas.Config(), rf, Antennas.RFMode()))
        assertEquals(ok, p.SetSingulationControl(0, 1, singulation(32, SESSION.SESSION_S2)))
        val index = IntArray(1)
        assertEquals(ok.value, p.AddPreFilter(0, 1, filter(1, "E200"), index))
        assertEquals(ok.value, p.AddPreFilter(0, 1, filter(1, "E201"), index))
        // index receives the added filter's position on the antenna: 0 for E200, then 1 for E201.
        assertEquals(1, index[0])
        // The fields are set as PEAK_RSSI then PC, and the mode keeps that order, but reading back
        // gives PC first.
        assertEquals(ok, p.SetTagStorageSettings(0, TagStorageSettings().apply { tagFields = arrayOf(TAG_FIELD.PEAK_RSSI, TAG_FIELD.PC) }))
        assertEquals(ok, p.SetUniqueTagReport(0, true))

        val mode = p.modeOn(1)
        // The start trigger goes out as port 2 with signal HIGH.
        assertEquals("""{"type":"GPI","gpis":[{"port":2,"signal":"HIGH"}]}""", mode.getJSONObject("radioStartConditions").toString())
        assertEquals(5 to 3, mode.getJSONObject("radioStopConditions").let { it.getInt("tagCount") to it.getInt("duration") })
        assertEquals("INVENTORY_COUNT 3 250 LOW_INTERFERENCE", mode.getJSONObject("antennaStopCondition").let { it.getString("type") + " " + it.getInt("value") } +
                " " + mode.getInt("transmitPower") + " " + mode.getString("environment"))
        assertEquals("S2 32", mode.getJSONObject("query").let { it.getString("session") + " " + it.getInt("tagPopulation") })
        assertEquals(listOf("E200", "E201"), masks(mode.getJSONArray("selects")))
        assertEquals("""["peakRssi","PC"]""", mode.getJSONArray("tagMetaData").toString())

        val startBack = StartTrigger()
        assertEquals(ok, p.GetStartTriggerSettings(0, startBack))
        assertEquals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI, startBack.triggerType)
        assertEquals(2 to true, startBack.GPI[0].portNumber to startBack.GPI[0].sinal)
        val stopBack = StopTrigger()
        assertEquals(ok, p.GetStopTriggerSettings(0, stopBack))
        assertEquals(Triple(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT, 5.toShort(), 3000),
                Triple(stopBack.triggerType, stopBack.TagObservation.n, stopBack.TagObservation.timeout))
        val rfBack = Antennas.AntennaRfConfig()
        assertEquals(ok, p.GetAntennaConfig(0, 1, Antennas.Config(), rfBack, Antennas.RFMode()))
        // The stop value reads back as a Long, 3L.
        assertEquals(listOf(ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS, 3L, 250, ENVIRONMENT_MODE.LOW_INTERFERENCE),
                listOf(rfBack.antennaStopTriggerConfig.stopTriggerType, rfBack.antennaStopTriggerConfig.antennaStopConditionValue, rfBack.transmitPowerIndex, rfBack.environment_mode))
        assertEquals(ok, p.GetSingulationControl(0, 1, control))
        assertEquals(32.toShort() to SESSION.SESSION_S2, control.tagPopulation to control.session)
        val preFilters = ArrayList<Any>()
        assertEquals(ok, p.getPreFilterList(preFilters))
        // Both filters on antenna 1 are listed.
        assertEquals(2, preFilters.size)
        val storage = TagStorageSettings()
        assertEquals(ok, p.GetTagStorageSettings(storage))
        assertEquals(listOf(TAG_FIELD.PC, TAG_FIELD.PEAK_RSSI), storage.tagFields.toList())
        val unique = arrayOfNulls<UNIQUE_TAG_REPORT_SETTING>(1)
        assertEquals(ok, p.GetUniqueTagReport(0, unique))
        // Enabled unique reporting reads back as ENABLE.
        assertEquals(UNIQUE_TAG_REPORT_SETTING.ENABLE, unique[0])
    }

    @Test
    fun preFiltersPerAntennaSurviveDeletesAndAReconnect() {
        // Two connected antennas, with the antenna count given as a string.
        var p = connect("/cloud/status {\"numAntennasSupported\":\"2\",\"antennas\":{\"1\":\"connected\",\"2\":\"connected\"}}\n")
        // Antenna 2 gets a stop trigger with a duration of 400; the result is not checked.
        p.SetAntennaConfig(0, 2, Antennas.Config(), Antennas.AntennaRfConfig().apply {
            antennaStopTriggerConfig = AntennaStopTrigger().apply { stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS; antennaStopConditionValue = 400 }
            transmitPowerIndex = 200; environment_mode = ENVIRONMENT_MODE.AUTO_DETECT
        }, Antennas.RFMode())
        // two filters on antenna 1, one on antenna 2, with one singulation for both
        assertEquals(ok.value, p.AddPreFilter(0, arrayOf(filter(1, "E200"), filter(2, "3000"), filter(1, "E201")), singulation(16, SESSION.SESSION_S1)))
        var mode = p.modeOn(1, 2)
        // selects holds one array per antenna. Antenna 1 has E200 and E201 in the order they were
        // added, and antenna 2 has 3000.
        assertEquals(listOf(listOf("E200", "E201"), listOf("3000")), (0..1).map { masks(mode.getJSONArray("selects").get(it)) })
        // The one singulation applies to the queries of both antennas.
        assertEquals(listOf("S1", "S1"), (0..1).map { mode.getJSONArray("query").getJSONObject(it).getString("session") })
        val preFilters = ArrayList<Any>()
        assertEquals(ok, p.getPreFilterList(preFilters))
        assertEquals(3, preFilters.size)
        val control = Antennas.SingulationControl()
        assertEquals(ok, p.GetSingulationControl(0, 2, control))
        // Antenna 2 also reads back the population of 16.
        assertEquals(16.toShort(), control.tagPopulation)

        // Removes antenna 1's first filter, E200, as the check after the reconnect shows.
        assertEquals(ok.value, p.DeletePreFilter(0, 1, 0))
        // Puts the deletion to the reader before reconnecting, because the new connection takes
        // its filters from the reader's mode.
        p.modeOn(1, 2)
        // a new connection takes each antenna's filters from the mode the reader holds
        p = connect()
        mode = p.modeOn(1, 2)
        assertEquals(listOf(listOf("E201"), listOf("3000")), (0..1).map { masks(mode.getJSONArray("selects").get(it)) })
        assertEquals(ok, p.DeleteAllPreFilters(0))
        // Deleting all filters leaves an empty select array for each antenna.
        assertEquals("[[],[]]", p.modeOn(1, 2).getJSONArray("selects").toString())
        // an antenna takes four filters at most
        val index = IntArray(1)
        // Adds E200 to E203 on antenna 1.
        repeat(4) { assertEquals(ok.value, p.AddPreFilter(0, 1, filter(1, "E20$it"), index)) }
        assertEquals(RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED.value, p.AddPreFilter(0, 1, filter(1, "E209"), index))
    }

    @Test
    fun regionsAndPortsAsTheReaderHoldsThem() {
        // The reader's GPI resource starts with port 1 HIGH and port 2 LOW.
        val p = connect("/cloud/gpi {\"1\":\"HIGH\",\"2\":\"LOW\"}\n")
        val regions = ArrayList<String>()
        assertEquals(ok, p.GetSupportedRegionList(0, regions))
        // The reader supports EU and US.
        assertEquals(listOf("EU", "US"), regions)
        // the standard of a region other than the active one (EU)
        val standards = ArrayList<CommunicationStandardInfo>()
        assertEquals(ok, p.GetRegionStandardList(0, "US", standards))
        // The name and first channel frequency of the US standard, read while EU is active.
        assertEquals("FCC" to 902750, standards[0].m_sStandardName to standards[0].m_ChannelFrequencyValueList[0])
        val info = RegionInfo().apply { m_sName = "US" }
        assertEquals(ok, p.GetRegionInfo(0, info))
        assertEquals("FCC", info.standardName)
        // An unknown region fails.
        assertNotEquals(ok, p.GetRegionStandardList(0, "XX", standards))
        // the reader refuses a standard its region does not have, and keeps its region
        val config = RegulatoryConfig().apply { region = "US"; standardName = "ETSI EN 302 208" }
        assertNotEquals(ok, p.SetRegulatoryConfig(0, config))
        config.standardName = "FCC"; config.setEnabledChannels(arrayOf("902750", "903250"))
        // With a standard the region has and two of its channels, the config is accepted.
        assertEquals(ok, p.SetRegulatoryConfig(0, config))
        val active = RegulatoryConfig()
        assertEquals(ok, p.GetRegulatoryConfig(0, active))
        // The config read back holds US, its standard and exactly the two enabled channels.
        assertEquals(listOf("US", "FCC", "902750", "903250"), listOf(active.region, active.standardName) + active.enabledchannels)

        val gpi = arrayOfNulls<GPI_PORT_STATE>(1)
        assertEquals(ok, p.GetGPIState(0, 1, BooleanArray(1), gpi))
        // Port 1 reads HIGH, as the configuration line set it.
        assertEquals(GPI_PORT_STATE.GPI_PORT_STATE_HIGH, gpi[0])
        // Port 3 is out of range for both the GPI and the GPO calls.
        assertEquals(RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, p.GetGPIState(0, 3, BooleanArray(1), gpi))
        val gpo = BooleanArray(1)
        assertEquals(ok, p.SetGPOState(0, 2, true))
        assertEquals(ok, p.GetGPOState(0, 2, gpo))
        // The GPO set on port 2 reads back as set.
        assertEquals(true, gpo[0])
        assertEquals(RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, p.GetGPOState(0, 3, gpo))
    }
}
