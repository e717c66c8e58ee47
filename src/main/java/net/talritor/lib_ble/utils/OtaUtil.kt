/*
 * Prepares firmware images for upload by reading a whole file into memory. It then cuts the bytes
 * either into fixed-size numbered packets padded with 0x1A, or into a queue of chunks no larger
 * than a given count, with the last chunk holding the remainder.
 */
package net.talritor.lib_ble.utils

import android.content.Context

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.LinkedList
import java.util.Queue

import kotlin.math.roundToInt

object OtaUtil {

	/**
	 * 将 File 文件转 ByteArray
	 */
	fun fileToByteArray(mContext: Context, filePath: String): ByteArray? {
		// A missing path returns null, and so does any FileNotFoundException or IOException after
		// its stack trace is printed; mContext is not used.
		try {
			val f = File(filePath)
			if (!f.exists()) {
				return null
			}
			val stream = FileInputStream(f)
			val outStream = ByteArrayOutputStream()
			val buffer = ByteArray(1024)
			var len = 0
			val result = stream.use {
				while ((stream.read(buffer).also { len = it }) != -1) {
					outStream.write(buffer, 0, len)
				}

				outStream.toByteArray()
			}
			outStream.close()
			return result
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		}
		return null
	}

	/**
	 * 按照包的大小取数据
	 *
	 * @param index 数据包序号(第几块数据)
	 * @param packSize 每一包的大小
	 */
	fun getOtaPack(b: ByteArray?, index: Int, packSize: Int = 1024): ByteArray? {
		if (b == null || b.isEmpty()) {
			return null
		}
		val mb = ByteArray(packSize)
		// The index starts at 1: index 2 with packSize 1024 covers bytes 1024 to 2047.
		val min = (index - 1) * packSize
		val max = index * packSize
		var mbIndex = 0
		for (i in min until max) {
			// Positions past the end of the data are filled with 0x1A, so every packet is exactly
			// packSize bytes.
			mb[mbIndex++] = if (i < b.size) b[i] else 0x1A.toByte()
		}
		return mb
	}

	/**
	 * 分包，并取余数据
	 *
	 * @param data  发送数据内容
	 * @param count 每次能发送的最大值
	 */
	fun splitByte(data: ByteArray, count: Int): Queue<ByteArray> {
		val dataList: Queue<ByteArray> = LinkedList()
		//判断要分割的次数
		val dataSize: Int = if (data.size % count == 0) {
			data.size / count
		} else {
			(data.size / count + 1.0f).roundToInt()
		}
		if (dataSize > 0) {
			for (i in 0 until dataSize) {
				// For 2500 bytes and count 1024 this gives three chunks of 1024, 1024 and 452
				// bytes; an empty array gives an empty queue.
				val b = if (dataSize == 1 || i == dataSize - 1) {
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
				dataList.offer(b)
			}
		}
		return dataList
	}
}
