/*
 * Moves image and file data between files, Base64 text and the system media store. Some methods
 * hold the whole payload in memory, while the file-to-file Base64 methods stream through 1 MB
 * buffers so large files are never fully loaded. Gallery saves either insert a pending MediaStore
 * row and then publish it, or write a file straight to the public Pictures folder and ask the
 * media scanner to index it. Most methods catch exceptions, print them and report failure as null,
 * false or a partial list rather than throwing.
 */
package net.talritor.bluetticloud.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageUtils {

    fun imageToBase64(path: String?): String? {
        // A null or empty path returns null before any file is opened.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //读取到数组
            `is`.read(data)
            // NO_WRAP is not set, so the text carries line breaks every 76 characters; NO_CLOSE
            // only affects streams.
            result = Base64.encodeToString(data, Base64.NO_CLOSE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Stays null if opening, reading or encoding threw.
        return result
    }

    /**
     * @param base64String Base64 编码的字符串
     * @return 解码后的 Bitmap
     */
    fun base64ToBitmap(base64String: String): Bitmap {
        // Only this exact PNG data-URI prefix is stripped; a string without it passes through
        // unchanged.
        val pureBase64Encoded = base64String.removePrefix("data:image/png;base64,")
        // Malformed Base64 throws IllegalArgumentException here, which this method does not catch.
        val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * @param ctx    应用程序上下文
     * @param imageData Base64 编码的图片数据
     * @return 保存是否成功
     */
    fun saveBase64ToGallery(ctx: Context, imageData: String): Boolean {
        return try {
            // Expects raw Base64 with no data-URI prefix, unlike base64ToBitmap.
            val decodedBytes = Base64.decode(imageData, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            val contentValues = ContentValues()
            // The values are empty, so no name, MIME type or folder is set for the new row.
            val uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                val outputStream = ctx.contentResolver.openOutputStream(uri)
                outputStream?.let {
                    val compressed = try {
                        // use closes the stream even if compress throws.
                        outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // A failed write deletes the inserted row so no empty image entry is left
                    // behind.
                    if (!compressed) ctx.contentResolver.delete(uri, null, null)
                    // This return leaves the whole function from inside the let blocks.
                    return compressed // 是否压缩写入成功
                }
            }
            // Reached when insert or openOutputStream returned null.
            false // 如果输出流为空或 URI 为空，保存失败
        } catch (e: Exception) {
            e.printStackTrace()
            false // 保存过程中出现异常
        }
    }

    /**
     * 将较长的 Base64 字符串分割成多个小块
     */
    fun splitBase64(base64String: String, chunkSize: Int): List<String> {
        val chunks = mutableListOf<String>()
        var length = base64String.length
        var startIndex = 0

        // With length 10 and chunkSize 4 the loop yields pieces of 4, 4 and 2 characters; an empty
        // string yields an empty list.
        while (startIndex < length) {
            val endIndex = if (startIndex + chunkSize > length) length else startIndex + chunkSize
            chunks.add(base64String.substring(startIndex, endIndex))
            startIndex = endIndex
        }

        return chunks
    }

    fun encodeFileToBase64Stream(inputFilePath: String, outputFilePath: String): Boolean {
        try {
            // 打开输入文件流
            val inputFile = File(inputFilePath)
            val fis = FileInputStream(inputFile)
            fis.use {
                // 打开输出文件流
                val outputFile = File(outputFilePath)
                val fos = FileOutputStream(outputFile)

                // 创建Base64输出流
                val base64OutputStream = Base64OutputStream(fos, Base64.NO_WRAP)
                base64OutputStream.use {
                    // 设置缓冲区大小
                    val bufferSize = 1024 * 1024 // 1MB 缓冲区
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int

                    // 从输入文件流中读取数据并编码为Base64写入到输出文件流
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        base64OutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    fun decodeBase64FileToVideo(base64FilePath: String, outputFilePath: String): Boolean {
        try {
            // 打开输入文件流
            val inputFile = File(base64FilePath)
            val fis = FileInputStream(inputFile)
            fis.use {
                // 打开输出文件流
                val outputFile = File(outputFilePath)
                val fos = FileOutputStream(outputFile)
                fos.use {
                    // 创建Base64输入流
                    val base64InputStream = Base64InputStream(fis, Base64.NO_WRAP)

                    // 设置缓冲区大小
                    val bufferSize = 1024 * 1024 // 1MB 缓冲区
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int

                    // 从Base64文件中读取数据并解码写入到输出文件流
                    while (base64InputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }
                }
            }

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Each entry holds at most chunkSize bytes of the file, and the last is usually shorter.
     */
    fun sliceFile(filePath: String, chunkSize: Int = 1024 * 1024): List<String> {
        val parts = mutableListOf<String>()
        try {
            // 打开输入文件流
            val inputFile = File(filePath)
            val fis = FileInputStream(inputFile)

            fis.use {
                // 读取文件的字节流并切分成适当大小的块
                val buffer = ByteArray(chunkSize)
                var bytesRead: Int

                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    // Each chunk is turned into text on its own with the platform default charset.
                    val part = String(buffer, 0, bytesRead)
                    parts.add(part)
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After an IOException the chunks read so far are still returned.
        return parts
    }

    /*
     * 通过一个ContentValues对象设置新图片的名称、文件类型（MIME类型），
     * 并使用相对路径（RELATIVE_PATH）指定图片的存储位置为Pictures路径。
     * 通过下面方法将要保存的图片添加到系统的媒体库里面，这样系统的图库里便可以查询到保存的图片了。
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING 1 keeps the entry hidden from other apps until the write finishes;
            // RELATIVE_PATH and IS_PENDING need Android 10 (API 29) or later.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // 图片插入成功则不为null
        uri?.let {
            try {
                val saved = resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                } ?: false
                if (!saved) {
                    resolver.delete(uri, null, null)
                    return false // 保存失败
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return false // 保存失败
            }

            // 清除 IS_PENDING 标记，使图片对其他应用可见
            try {
                // The values are cleared and reused so the update changes only IS_PENDING.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                // 更新
                resolver.update(uri, values, null, null)
            } catch (e: IOException) {
                e.printStackTrace()
                return false // 保存失败
            }
            return true // 保存成功
        }

        // Reached when the media store insert returned null.
        return false // 保存失败
    }

    fun saveImageToGalleryLegacy(context: Context, bitmap: Bitmap): Boolean {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"

        // Writes straight into the public Pictures directory instead of going through a MediaStore
        // insert.
        val storageDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString())
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        val file = File(storageDir, fileName)
        try {
            file.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        try {
            // The scan is asynchronous with no callback, so true is returned before indexing
            // finishes.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true

    }


}
