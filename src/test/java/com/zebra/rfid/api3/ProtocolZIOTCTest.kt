/*
 * Tests tag access through the ProtocolZIOTC of a connected RFIDReader, against a NetnsReader that
 * holds one tag. It covers single reads, writes, locks and kills, access sequences, reads by TID,
 * failures, and a configuration put followed by a get. access() fills AccessOperationParams and
 * calls C1G2AccessOperation on antenna 1, and read(), write() and kill() are built on it. op(),
 * readOp() and writeOp() build sequence operations, which perform() adds and runs, and results()
 * polls the tag reports they produce. Every write, lock or kill changes the tag for the rest of
 * its test, so the order of steps matters.
 */
package com.zebra.rfid.api3

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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
        // Configuration lines follow the tag line. Here the tag's USER memory holds 1234ABCD,
        // which is two words, and its access and kill passwords are 0000BEEF and 00C0FFEE.
        tags.writeText("E2000001,-50,1,E2801160,1234ABCD,0000BEEF,00C0FFEE\n$config")
        val r = NetnsReader("secret", tags).also { device = it }
        reader = RFIDReader(r.address, r.port, "secret").also { it.connect() }
        // The cast fails the test if the reader was joined through another protocol.
        return reader!!.Actions.protocol as ProtocolZIOTC
    }

    @After
    fun close() {
        // The reader disconnects while the device is still up.
        reader?.disconnect()
        device?.close()
        tags.delete()
    }

    // tid: the tag is named by its TID and selected by a prefilter
    private fun ProtocolZIOTC.access(epc: String, code: ACCESS_OPERATION_CODE, tag: TagData = TagData(), tid: Boolean = false, set: AccessOperationParams.(TagAccess) -> Unit): RFIDResults {
        // The fresh TagAccess passed to set is the object that builds the parameter objects, as in
        // it.KillAccessParams().
        val params = AccessOperationParams().apply { m_AccessOperationCode = code; set(TagAccess()) }
        // tag receives the result data, and tid fills both of the last two arguments.
        return C1G2AccessOperation(0, epc, params, null, AntennaInfo().apply { antennaID = shortArrayOf(1) }, null, tag, null, 0, false, tid, tid)
    }

    private fun ProtocolZIOTC.read(epc: String, bank: MEMORY_BANK, offset: Int, count: Int, password: Long = 0, tid: Boolean = false): Pair<RFIDResults, String?> {
        val tag = TagData()
        // Returns the result with the bank data as hex: USER words 0 to 1 give "1234ABCD".
        val result = access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ, tag, tid) { m_ReadAccessParams = it.readParams(bank, offset, count, password) }
        return result to tag.m_MemoryBankData
    }

    private fun TagAccess.readParams(bank: MEMORY_BANK, offset: Int, count: Int, password: Long) =
        ReadAccessParams().apply { memoryBank = bank; setOffset(offset); setCount(count); accessPassword = password }

    // USER memory from word 1
    private fun TagAccess.writeParams(data: String, password: Long) = WriteAccessParams().apply {
        memoryBank = MEMORY_BANK.MEMORY_BANK_USER; setOffset(1); accessPassword = password
        // Two hex digits make one byte, so "5678" becomes 0x56, 0x78, which is one word. After it
        // is written at word 1, a read of words 0 to 1 gives "12345678".
        writeData = data.chunked(2).map { b -> b.toInt(16).toByte() }.toByteArray()
    }

    private fun ProtocolZIOTC.write(epc: String, data: String, password: Long = 0) =
        access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) { m_WriteAccessParams = it.writeParams(data, password) }

    private fun ProtocolZIOTC.kill(epc: String, password: Long) = access(epc, ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) {
        m_KillAccessParams = it.KillAccessParams().apply { killPassword = password }
    }

    /**
     * Works like access(): a fresh TagAccess builds the parameters of one sequence Operation.
     */
    private fun op(code: ACCESS_OPERATION_CODE, set: TagAccess.Sequence.Operation.(TagAccess) -> Unit) =
        TagAccess().let { t -> t.Sequence().Operation().apply { setAccessOperationCode(code); set(t) } }

    private fun readOp(bank: MEMORY_BANK, offset: Int, count: Int, password: Long = 0) =
        op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) { ReadAccessParams = it.readParams(bank, offset, count, password) }

    private fun writeOp(data: String, password: Long = 0) =
        op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) { WriteAccessParams = it.writeParams(data, password) }

    // drops earlier reports, adds the operations and performs the sequence on every tag in the field
    private fun ProtocolZIOTC.perform(vararg ops: TagAccess.Sequence.Operation): RFIDResults {
        reader!!.Actions.getReadTags(1000)
        // Every addition must succeed before the sequence runs.
        ops.forEach { assertEquals(ok, AddOperationToAccessSequence(0, it)) }
        val params = AccessOperationParams().apply { isPerformingAccessSequence = true }
        // An empty EPC with isPerformingAccessSequence set runs the queued operations, and their
        // reports come back through getReadTags.
        return C1G2AccessOperation(0, "", params, null, AntennaInfo().apply { antennaID = shortArrayOf(1) }, null, TagData(), null, 0, false, false, false)
    }

    // the first n tag reads: a sequence's report gives one per operation
    private fun results(n: Int): List<TagData> {
        val got = ArrayList<TagData>()
        // Polls for at most 50 rounds of a 100 ms fetch and a 100 ms pause, about 10 seconds in
        // all. On timeout fewer than n reports come back, and the caller's assertion fails.
        for (i in 0 until 50) {
            got += reader!!.Actions.getReadTags(100)
            if (got.size >= n) break
            Thread.sleep(100)
        }
        // The sequence keeps running until it is stopped, so reports beyond the first n are
        // dropped.
        return got.take(n)
    }

    @Test
    fun accessSequenceRunsItsOperationsInOrderUntilStopped() {
        val p = connect()
        val erase = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
            BlockEraseAccessParams = it.BlockEraseAccessParams().apply { setOffset(0); setCount(1) }
        }
        val user = MEMORY_BANK.MEMORY_BANK_USER
        // Writes 5678 at word 1, reads words 0 to 1 (12345678), erases word 0, then reads again
        // (00005678).
        assertEquals(ok, p.perform(writeOp("5678"), readOp(user, 0, 2), erase, readOp(user, 0, 2)))
        val done = results(4)
        assertEquals(listOf("WRITE 5678", "READ 12345678", "BLOCK_ERASE ", "READ 00005678"),
            done.map { "${it.m_eOpCode.name.removePrefix("ACCESS_OPERATION_")} ${it.m_MemoryBankData}" })
        assertTrue(done.all { it.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS })
        // After the stop, a single read shows that the erase stayed on the tag.
        assertEquals(ok, p.StopAccessSequence(0))
        assertEquals(ok to "00005678", p.read("E2000001", user, 0, 2))
    }

    @Test
    fun accessSequenceRulesAndFailures() {
        val p = connect()
        val read = readOp(MEMORY_BANK.MEMORY_BANK_USER, 0, 2)
        repeat(10) { assertEquals(ok, p.AddOperationToAccessSequence(0, read)) }
        // The eleventh operation is refused, because a sequence holds ten.
        assertEquals(RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED, p.AddOperationToAccessSequence(0, read))
        // -1 empties the sequence. Had it removed just one, the operation added next plus the two
        // that perform() adds below would exceed ten.
        assertEquals(ok, p.DeleteOperationFromAccessSequence(0, -1))
        assertEquals(ok, p.AddOperationToAccessSequence(0, read))
        assertEquals(ok, p.DeleteOperationFromAccessSequence(0, 0))
        // a block permalock (after the access password) of USER word 1 makes the write to it fail
        val permalock = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
            BlockPermaLockAccessParams = it.BlockPermaLockAccessParams().apply {
                // The access password matches the tag's, 0000BEEF.
                accessPassword = 0xBEEF; setCount(1); setReadLock(true); setMask(byteArrayOf(0x40, 0))
            }
        }
        assertEquals(ok, p.perform(permalock, writeOp("9999", 0xBEEF)))
        // The permalock reports success, and the write to the locked word gets no response.
        assertEquals(listOf(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG),
            results(2).map { it.m_eOpStatus })
        assertEquals(ok, p.StopAccessSequence(0))
        // a wrong access password fails the operations after it
        assertEquals(ok, p.perform(readOp(MEMORY_BANK.MEMORY_BANK_RESERVED, 2, 2, 0x1111), read))
        assertEquals(listOf(ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG, ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG),
            results(2).map { it.m_eOpStatus })
        assertEquals(ok, p.StopAccessSequence(0))
        // after the stop an inventory reports plain tags
        reader!!.Actions.getReadTags(1000)
        reader!!.Actions.Inventory.perform()
        // A plain inventory report carries no access operation code.
        assertEquals(null, results(1).single().m_eOpCode)
        // a sequence with an operation that cannot be built (a read without memory bank) sends nothing
        val noBank = readOp(MEMORY_BANK.MEMORY_BANK_USER, 0, 2).apply { ReadAccessParams.memoryBank = null }
        assertEquals(RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED, p.perform(read, noBank))
        // The reader's mode gains no accesses entry, so the failed addition stopped the whole
        // sequence before anything was sent.
        assertFalse(device!!.mode().contains("accesses"))
        // Clears read and noBank, so the next perform() holds only read.
        assertEquals(ok, p.DeleteOperationFromAccessSequence(0, -1))
        // the reader refuses a mode whose power is beyond its range, and the sequence says so
        p.SetAntennaConfig(0, 1, Antennas.Config(), Antennas.AntennaRfConfig().apply {
            antennaStopTriggerConfig = AntennaStopTrigger().apply { stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS; antennaStopConditionValue = 1 }
            transmitPowerIndex = 400
        }, Antennas.RFMode())
        assertNotEquals(ok, p.perform(read))
    }

    @Test
    fun tagAccessReadsWritesLocksAndKillsTheTag() {
        val p = connect()
        assertEquals(ok to "1234ABCD", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        assertEquals(ok, p.write("E2000001", "5678"))
        assertEquals(ok to "12345678", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        assertEquals(ok, p.access("E2000001", ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
            // The lock uses the tag's access password. Afterwards a write without the password
            // fails, and one with it succeeds.
            m_LockAccessParams = it.LockAccessParams().apply { accessPassword = 0xBEEF; lockPrivilege[4] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE }
        })
        assertEquals(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, p.write("E2000001", "9999"))
        assertEquals(ok, p.write("E2000001", "9999", 0xBEEF))
        assertEquals(ok to "12349999", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_USER, 0, 2))
        // The kill password matches the tag line's 00C0FFEE.
        assertEquals(ok, p.kill("E2000001", 0xC0FFEE))
        // a killed tag no longer answers
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2000001", MEMORY_BANK.MEMORY_BANK_EPC, 2, 2).first)
    }

    @Test
    fun tidPrefilteredReadSelectsTheTagAndGivesTheModeBack() {
        val p = connect()
        // E2801160 is the tag's TID from the data line, and the read returns that tag's USER
        // words.
        assertEquals(ok to "1234ABCD", p.read("E2801160", MEMORY_BANK.MEMORY_BANK_USER, 0, 2, tid = true))
        // the reader holds its own query again, without the access's select
        val mode = JSONObject(device!!.mode())
        assertEquals("A", mode.getJSONObject("query").getString("target"))
        assertFalse(mode.has("selects"))
    }

    @Test
    fun accessWithOnlyAFilterAndNoAntennaReturnsItsResult() {
        val p = connect()
        // Only a filter is given, with no operation parameters and no antenna, and the call still
        // returns success.
        assertEquals(ok, p.C1G2AccessOperation(0, "", null, AccessFilter(), null, null, TagData(), null, 0, false, false, false))
    }

    @Test
    fun failsForMissingTagWrongPasswordOrReaderError() {
        val p = connect()
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2999999", MEMORY_BANK.MEMORY_BANK_USER, 0, 2).first)
        // Reserved words 2 to 3 hold the access password and can be read only with it: 0x1111
        // fails, while 0xBEEF returns 0000BEEF.
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, p.read("E2000001", MEMORY_BANK.MEMORY_BANK_RESERVED, 2, 2, 0x1111).first)
        assertEquals(ok to "0000BEEF", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_RESERVED, 2, 2, 0xBEEF))
        // A wrong kill password leaves the tag alive: its EPC bank, read from word 2, still gives
        // E2000001.
        assertEquals(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED, p.kill("E2000001", 0x1234))
        assertEquals(ok to "E2000001", p.read("E2000001", MEMORY_BANK.MEMORY_BANK_EPC, 2, 2))
        // the reader answers an error status (404) for a resource it does not hold
        assertNotEquals(ok, p.GetCableLossCompensation(1, CableLossCompensation()))
    }

    @Test
    fun configurationPutChangesLaterGet() {
        val p = connect("/cloud/cableLossCompensation {\"1\":{\"cableLength\":10,\"cableLossPerHundredFt\":2}}\n")
        // The configuration line gave antenna 1 a length of 10 and a loss of 2. They are read back
        // as feet and as loss per 100 feet.
        val loss = CableLossCompensation()
        assertEquals(ok, p.GetCableLossCompensation(1, loss))
        assertEquals(10 to 2, loss.cableLengthInFeet to loss.cableLossPer100Feet)
        val set = CableLossCompensation().apply { cableLengthInFeet = 25; cableLossPer100Feet = 3 }
        // The one-entry array is applied to antenna 1, as the next get shows.
        assertEquals(ok, p.SetCableLossCompensation(0, arrayOf(set)))
        assertEquals(ok, p.GetCableLossCompensation(1, loss))
        assertEquals(25 to 3, loss.cableLengthInFeet to loss.cableLossPer100Feet)
    }
}
