package net.talritor.lib_ble.utils

/**
 * 字节数组与hex字符串互转
 */
object HexUtil {

	/**
	 * Two uppercase digits per byte, for example [0x01, 0xAB] gives "01AB", or "01 AB" with
	 * addSpace. Null gives an empty string.
	 */
	fun formatHexString(data: ByteArray?, addSpace: Boolean = false): String {
		if (data == null) return ""
		return data.joinToString(if (addSpace) " " else "") { String.format("%02X", it.toInt() and 0xFF) }
	}

	/**
	 * Reads the string two digits a byte, either case. A trailing odd digit is dropped, and null
	 * gives an empty array.
	 */
	fun hexStringToBytes(hexString: String?): ByteArray {
		if (hexString == null) return ByteArray(0)
		return ByteArray(hexString.length / 2) { hexString.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
	}

	/**
	 * Four binary digits per hex digit, highest bit first, so "0005" gives "0000000000000101".
	 */
	fun hexStr2BinaryStr(hexStr: String): String {
		return hexStr.map { Integer.toBinaryString(it.digitToInt(16)).padStart(4, '0') }.joinToString("")
	}

	/**
	 * One entry per binary digit, in string order: '1' is true.
	 */
	fun binaryStr2BooleanArr(binaryStr: String): BooleanArray {
		return BooleanArray(binaryStr.length) { binaryStr[it] == '1' }
	}
}

object HexUtilKt {

	/**
	 * Gives uppercase hex, zero-padded to length digits. For example, 26 with length 4 gives
	 * "001A". Longer values are not truncated.
	 */
	fun intToHexStr(value: Int, length: Int = 4): String {
		return String.format("%0${length}X", value)
	}

	/**
	 * hex字符串转String列表
	 */
	fun hexStr2StringList(hexString: String): List<String> {
		// A null byte conversion yields an empty list, never null.
		return HexUtil.hexStringToBytes(hexString)?.let {
			HexUtil.formatHexString(it, true)?.split(" ")?.toMutableList()
		} ?: mutableListOf()

	}

	/**
	 * hex字符串求和
	 */
	fun hexStrSum(hexStr: String, returnByteLen: Int = 2): String? {
		// Odd length returns null, and a non-hex pair throws NumberFormatException. For example,
		// "0102FF" sums to 0x102, giving "0102".
		return if (hexStr.length % 2 == 0) {
			var value = 0x00
			hexStr.chunked(2).forEach {
				value += it.toInt(16)
			}
			intToHexStr(value, returnByteLen * 2)
		} else {
			null
		}
	}


	/**
	 * hex字符串异或
	 */
	fun hexStrXorOther(hexStr1: String, hexStr2: String): String? {
		// Both strings must have equal, even lengths, otherwise the result is null.
		return if (hexStr1.length % 2 == 0 && hexStr1.length == hexStr2.length) {
			buildString {
				for (i in hexStr1.indices step 2) {
					val a = hexStr1.substring(i, i + 2).toInt(16)
					val b = hexStr2.substring(i, i + 2).toInt(16)
					val result = a xor b
					append(String.format("%02X", result))
				}
			}
		} else {
			null
		}
	}
}
