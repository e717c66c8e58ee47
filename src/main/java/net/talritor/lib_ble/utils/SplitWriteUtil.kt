/*
 * Splits outgoing data into a first-in, first-out queue of chunks no larger than count, which
 * defaults to BleConfig.DEFAULT_WRITE_DATA_SPLIT_COUNT.
 */
package net.talritor.lib_ble.utils

import java.util.LinkedList
import java.util.Queue

import kotlin.math.roundToInt

import net.talritor.lib_ble.BleConfig

/**
 * 根据特征限制，拆分数据
 */
object SplitWriteUtil {

	fun splitByte(data: ByteArray, count: Int = BleConfig.DEFAULT_WRITE_DATA_SPLIT_COUNT): Queue<ByteArray> {
		val dataQueue: Queue<ByteArray> = LinkedList()
		// The count rounds up: 45 bytes with count 20 gives 2 + 1 = 3 chunks of 20, 20 and 5
		// bytes, and zero bytes gives an empty queue.
		val size: Int = if (data.size % count == 0) {
			data.size / count
		} else {
			(data.size / count + 1.0f).roundToInt()
		}
		if (size > 0) {
			for (i in 0 until size) {
				val b = if (size == 1 || i == size - 1) {
					//剩余数据
					val newLength = if (data.size % count == 0) count else data.size % count
					val newSend = ByteArray(newLength)
					System.arraycopy(data, i * count, newSend, 0, newLength)
					newSend
				} else {
					//每次数据最大值
					val newSend = ByteArray(count)
					System.arraycopy(data, i * count, newSend, 0, count)
					newSend
				}
				dataQueue.offer(b)
			}
		}
		return dataQueue
	}
}
