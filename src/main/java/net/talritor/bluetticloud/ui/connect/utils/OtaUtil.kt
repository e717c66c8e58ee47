/*
 * Loads firmware bytes and slices them for transfer. fileToByteArray reads a whole file into
 * memory, getOtaPack cuts one fixed-size packet numbered from 1 and pads it with byte 26, and
 * splitByte splits an array into a queue of equal chunks with a shorter last one.
 * saveFileFromAssets copies a bundled asset into the cache directory, replacing any earlier copy.
 * I/O failures are printed and end in a null result or a plain return rather than being thrown.
 */
package net.talritor.bluetticloud.ui.connect.utils

import android.content.Context
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.Queue
import kotlin.math.roundToInt

object OtaUtil {

    fun fileToByteArray(mContext: Context, filePath: String): ByteArray? {
        try {
            val file = File(filePath)
            // A missing file gives null, and so do the read errors caught below, so callers get
            // the same result for both.
            if (!file.exists()) {
                return null
            }
            val outStream = ByteArrayOutputStream()
            val b = ByteArray(1024)
            // use closes the input stream even if a read throws. Bytes are copied 1024 at a time
            // until read returns -1.
            FileInputStream(file).use { fiStream ->
                var n: Int
                // File read processing
                while (true) {
                    n = fiStream.read(b)
                    if (n == -1) break
                    outStream.write(b, 0, n)
                }
            }
            val buffer = outStream.toByteArray()
            outStream.close()
            return buffer
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return null
    }

    /**
     * OTA发送的数据包
     *
     * @param b          文件的字节数组
     * @param index      第index个包
     * @param packSize   包大小
     * @return 数据包
     */
    fun getOtaPack(b: ByteArray?, index: Int, packSize: Int = 1024): ByteArray? {
        // Null or empty input gives null. The packet is always packSize bytes long and index
        // counts from 1; index 0 makes the first position -packSize, and b[i] throws. Example: for
        // a 1500-byte file, index 2 gives bytes 1024..1499 followed by 548 bytes of 26.
        if (b == null || b.size == 0) {
            return null
        }
        val pkg = ByteArray(packSize)
        var pos = 0
        // index=1, packSize=1024 -> 0~1023
        // index=2, packSize=1024 -> 1024~2047
        for (i in (index - 1) * packSize until index * packSize) {
            if (i < b.size) {
                pkg[pos] = b[i]
            } else {
                // 完结符,如果超过文件长度则填充26
                pkg[pos] = 26.toByte()
            }
            pos++
        }
        return pkg
    }

    /**
     * 将byte[] 按照制定长度进行分割
     * @param count 每次分割的长度
     * @param data 待分割数组
     * @return 存放每次分割后的子数组
     */
    fun splitByte(data: ByteArray, count: Int): Queue<ByteArray> {
        val queue: Queue<ByteArray> = LinkedList()
        // The else branch adds 0.5 to the truncated quotient and rounds half up, so num is the
        // ceiling: 2500 bytes with count 1024 give 2 + 0.5, which rounds to 3 chunks. A count of 0
        // throws on the division, and empty data gives an empty queue.
        val num = if (data.size % count == 0) data.size / count
        else ((data.size / count + 0.5f).roundToInt())
        if (num > 0) {
            for (i in 0 until num) {
                var temp: ByteArray
                // 最后一段取剩余长度
                if (num == 1 || i == num - 1) {
                    var size =  0
                    // The last chunk is count long when the size divides evenly and the remainder
                    // otherwise, so 2500 bytes with count 1024 yield 1024, 1024 and 452.
                    size = if (data.size % count == 0) count else data.size % count
                    val start = i * count
                    temp = ByteArray(size)
                    System.arraycopy(data, start, temp, 0, temp.size)
                } else {
                    // 每次数组长度count
                    temp = ByteArray(count)
                    System.arraycopy(data, i * count, temp, 0, count)
                }
                queue.offer(temp)
            }
        }
        return queue
    }



    fun saveFileFromAssets(context: Context, fileName: String) {
        val file: File?
        try {
            val `is` = context.assets.open(fileName)
            file = File(context.cacheDir, fileName)
            // Any earlier cached copy is deleted first, so the new file holds only this asset's
            // bytes.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            val bytes = ByteArray(1024)
            var len = -1
            // Copies 1 KB at a time until read returns 0 or -1. Closing bos flushes its buffer
            // into fos before fos is closed.
            while ((`is`.read(bytes)).also { len = it } > 0) bos.write(bytes, 0, len)
            `is`.close()
            bos.close()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
