package net.talritor.lib_ble.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CRC16Test {

    /** Read one register at 0 from slave 1: the Modbus frame "01 03 00 00 00 01 84 0A". */
    @Test
    fun modbusCrcIsAppendedLowByteFirst() {
        assertEquals("840A", CRC16.CRC16_Modbus("010300000001"))
        assertEquals("840A", CRC16.CRC16_Modbus("010300000001".lowercase()))
    }

    @Test
    fun modbusCrcOverAFrameWithItsCrcIsZero() {
        val frame = "0103008200" + "1B"
        assertEquals("0000", CRC16.CRC16_Modbus(frame + CRC16.CRC16_Modbus(frame)))
    }

    /** The standard check value of CRC-16/XMODEM over "123456789". */
    @Test
    fun xmodemCrcIsHighByteFirst() {
        assertEquals("31C3", CRC16.CRC16_XMODEM("123456789".toByteArray()))
    }

    @Test
    fun frameHexGoesToBytesAndBack() {
        val bytes = HexUtil.hexStringToBytes("0103ff0a840A")
        assertArrayEquals(byteArrayOf(0x01, 0x03, 0xFF.toByte(), 0x0A, 0x84.toByte(), 0x0A), bytes)
        assertEquals("01 03 FF 0A 84 0A", HexUtil.formatHexString(bytes, true))
        assertEquals("0103FF0A840A", HexUtil.formatHexString(bytes))
    }

    /** Status words are read highest bit first; callers reverse the list to index by bit. */
    @Test
    fun statusWordBitsComeHighestFirst() {
        val bits = HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr("8005"))
        assertEquals("1000000000000101", HexUtil.hexStr2BinaryStr("8005"))
        assertEquals(listOf(0, 2, 15), bits.toList().reversed().withIndex().filter { it.value }.map { it.index })
    }
}
