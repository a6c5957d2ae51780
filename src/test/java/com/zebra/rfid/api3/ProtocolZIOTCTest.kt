package com.zebra.rfid.api3

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetnsReader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProtocolZIOTCTest {
    private val tags = File.createTempFile("tags", ".txt")
    private var device: NetnsReader? = null
    private var reader: RFIDReader? = null
    private val ok = RFIDResults.RFID_API_SUCCESS

    // one tag in the field: EPC, RSSI, antenna, TID, USER, access password, kill password; then configuration lines
    private fun connect(config: String = ""): ProtocolZIOTC {
        tags.writeText("E2000001,-50,1,E2801160,1234ABCD,0000BEEF,00C0FFEE\n$config")
        val r = NetnsReader("secret", tags).also { device = it }
        reader = RFIDReader(r.address, r.port, "secret").also { it.connect() }
        return reader!!.Actions.protocol as ProtocolZIOTC
    }

    @After
    fun close() {
        reader?.disconnect()
        device?.close()
        tags.delete()
    }

    private fun ProtocolZIOTC.access(epc: String, code: ACCESS_OPERATION_CODE, tag: TagData = TagData(), set: AccessOperationParams.(TagAccess) -> Unit): RFIDResults {
        val params = AccessOperationParams().apply { m_AccessOperationCode = code; set(TagAccess()) }
        return C1G2AccessOperation(0, epc, params, null, AntennaInfo().apply { antennaID = shortArrayOf(1) }, null, tag, null, 0, false, false, false)
    }

    private fun ProtocolZIOTC.read(epc: String, bank: MEMORY_BANK, offset: Int, count: Int, password: Long = 0): Pair<RFIDResults, String?> {
        val tag = TagData()
        val result = access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ, tag) {
            m_ReadAccessParams = it.ReadAccessParams().apply { memoryBank = bank; setOffset(offset); setCount(count); accessPassword = password }
        }
        return result to tag.m_MemoryBankData
    }

    private fun ProtocolZIOTC.write(epc: String, data: String, password: Long = 0) = access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) {
        m_WriteAccessParams = it.WriteAccessParams().apply {
            memoryBank = MEMORY_BANK.MEMORY_BANK_USER; setOffset(1); accessPassword = password
            writeData = data.chunked(2).map { b -> b.toInt(16).toByte() }.toByteArray()
        }
    }

    private fun ProtocolZIOTC.kill(epc: String, password: Long) = access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) {
        m_KillAccessParams = it.KillAccessParams().apply { killPassword = password }
    }

    @Test
    fun tagAccessReadsWritesLocksAndKillsTheTag() {
        val p = connect()
        assertEquals(ok to "1234ABCD", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        assertEquals(ok, p.write("E2000001", "5678"))
        assertEquals(ok to "12345678", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        assertEquals(ok, p.access("E2000001", ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
            m_LockAccessParams = it.LockAccessParams().apply { accessPassword = 0xBEEF; lockPrivilege[4] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE }
        })
        assertEquals(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, p.write("E2000001", "9999"))
        assertEquals(ok, p.write("E2000001", "9999", 0xBEEF))
        assertEquals(ok to "12349999", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        assertEquals(ok, p.kill("E2000001", 0xC0FFEE))
        // a killed tag no longer answers
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2000001", MEMORY_BANK.MEMORY_BANK_EPC, 2, 2).first)
    }

    @Test
    fun failsForMissingTagWrongPasswordOrReaderError() {
        val p = connect()
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2999999", MEMORY_BANK.MEMORY_BANK_USER, 0, 2).first)
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2000001", MEMORY_BANK.MEMORY_BANK_RESERVED, 2, 2, 0x1111).first)
        assertEquals(ok to "0000BEEF", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_RESERVED, 2, 2, 0xBEEF))
        assertEquals(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED, p.kill("E2000001", 0x1234))
        assertEquals(ok to "E2000001", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_EPC, 2, 2))
        // the reader answers an error status (404) for a resource it does not hold
        assertNotEquals(ok, p.GetCableLossCompensation(1, CableLossCompensation()))
    }

    @Test
    fun configurationPutChangesLaterGet() {
        val p = connect("/cloud/cableLossCompensation {\"1\":{\"cableLength\":10,\"cableLossPerHundredFt\":2}}\n")
        val loss = CableLossCompensation()
        assertEquals(ok, p.GetCableLossCompensation(1, loss))
        assertEquals(10 to 2, loss.cableLengthInFeet to loss.cableLossPer100Feet)
        val set = CableLossCompensation().apply { cableLengthInFeet = 25; cableLossPer100Feet = 3 }
        assertEquals(ok, p.SetCableLossCompensation(0, arrayOf(set)))
        assertEquals(ok, p.GetCableLossCompensation(1, loss))
        assertEquals(25 to 3, loss.cableLengthInFeet to loss.cableLossPer100Feet)
    }

    @Test
    fun deviceVersionAndNetwork() {
        val p = connect()
        val version = HashMap<String, String>()
        assertEquals(ok, p.GetDeviceVersionInfo(0, version))
        assertEquals(mapOf("model" to "FX-STANDIN", "serialNumber" to "SI0001", "readerApplication" to "1.0"), version)
        val net = Network_IPConfig()
        assertEquals(ok, p.GetNetworkStatus(net))
        assert(net.macAddress.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")))
    }
}
