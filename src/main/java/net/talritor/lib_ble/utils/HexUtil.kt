package net.talritor.lib_ble.utils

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
