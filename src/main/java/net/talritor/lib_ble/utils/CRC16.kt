package net.talritor.lib_ble.utils

/**
 * CRC16校验
 */
object CRC16 {

	/**
	 * CRC-16/MODBUS over the bytes that the hex string holds: polynomial 0xA001 (reflected 0x8005),
	 * start 0xFFFF. The result is four uppercase digits, low byte first as Modbus RTU sends it, so
	 * "010300000001" gives "840A".
	 */
	fun CRC16_Modbus(hexStr: String): String {
		var crc = 0xFFFF
		for (b in HexUtil.hexStringToBytes(hexStr)) {
			crc = crc xor (b.toInt() and 0xFF)
			for (i in 0 until 8) {
				crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
			}
		}
		return String.format("%02X%02X", crc and 0xFF, crc ushr 8)
	}

	/**
	 * CRC-16/XMODEM: polynomial 0x1021, start 0, high byte first as XMODEM sends it. Null gives
	 * the value of no bytes, "0000".
	 */
	fun CRC16_XMODEM(data: ByteArray?): String {
		var crc = 0
		for (b in data ?: ByteArray(0)) {
			crc = crc xor ((b.toInt() and 0xFF) shl 8)
			for (i in 0 until 8) {
				crc = if (crc and 0x8000 != 0) ((crc shl 1) xor 0x1021) and 0xFFFF else (crc shl 1) and 0xFFFF
			}
		}
		return String.format("%04X", crc)
	}
}
