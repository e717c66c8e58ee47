/*
 * Writes bitmaps as full-quality JPEG files and copies images into the shared photo gallery.
 * getFile, saveFile and initFile first write into a "bluetti" folder under the app's external
 * cache through bitmapToFile. initFile then hands that file to refreshGallery. On Android 10 and
 * later it is copied into MediaStore by insertPicInAndroidQ; below that its path is registered and
 * a media scan is broadcast; either way a toast follows. saveImageToGallery instead downloads an
 * image over HTTP on a background thread, writes it straight into MediaStore and reports success
 * through a callback.
 */
package net.talritor.bluetticloud.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore


import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.LogUtils

object SavePhotoUtils {
    fun getFile(context: Context, bmp: Bitmap): File {
        // 保存到应用 Cache 下
        val fileDir = File(context.externalCacheDir?.absolutePath, "bluetti")
        // If externalCacheDir is null the parent is ignored and the path becomes the relative
        // "bluetti". mkdir creates only this last folder, which is enough when the cache directory
        // exists.
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        // 将 bitmap 保存到文件中
        val file = File(fileDir, System.currentTimeMillis().toString() + ".jpg")
        return bitmapToFile(bmp, file)
    }

    /**  保存到相册  */
    fun initFile(context: Context, bmp: Bitmap) {
        // 保存到应用 Cache 下
        val fileDir = File(context.externalCacheDir?.absolutePath, "bluetti")
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        // 将 bitmap 保存到文件中
        val file = bitmapToFile(bmp, File(fileDir, System.currentTimeMillis().toString() + ".jpg"))
        LogUtils.show(file.path)

        // refreshGallery casts context to Activity for its toast, so initFile must be given an
        // Activity or it throws ClassCastException.
        refreshGallery(context, file)
    }

    fun saveFile(
        context: Context,
        bmp: Bitmap,
        fileName: String = System.currentTimeMillis().toString()
    ): File {
        // 保存到应用 Cache 下
        val fileDir = File(context.externalCacheDir?.absolutePath, "bluetti")
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        // 将 bitmap 保存到文件中
        val file = File(fileDir, fileName + ".jpg")
        return bitmapToFile(bmp, file)
    }

    /**  把Bitmap转为File  */
    private fun bitmapToFile(bitmap: Bitmap, file: File): File {
        try {
            // Quality 100 is the highest JPEG quality, and use closes the stream after the flush.
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.flush()
            }
        } catch (e: IOException) {
            // On IOException the trace is printed and the same File is still returned, so the
            // result does not show whether the JPEG was written.
            e.printStackTrace()
        }
        return file
    }

    /**  通知更新相册  */
    private fun refreshGallery(context: Context, destFile: File) {
        //Q版本以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertPicInAndroidQ(context, destFile)
        } else {
            //以下是系统相册增加后通知刷新相册
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // Below Android 10 the gallery row points at the cache file by its absolute path,
                // and the scan broadcast asks the media scanner to index it.
                put(MediaStore.MediaColumns.DATA, destFile.absolutePath)
            }
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            val uri = Uri.fromFile(destFile)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }
        XToastUtils.show(
            context as Activity,
            context.getString(R.string.save_success)
        )
    }

    /***
     * 适配Q文件保存
     * 将文件插入到系统相册中
     */
    private fun insertPicInAndroidQ(context: Context, insertFile: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DESCRIPTION, insertFile.name)
            put(MediaStore.Images.Media.DISPLAY_NAME, insertFile.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.TITLE, "Image.jpg")
            // The entry goes under the shared Pictures folder and the bytes are copied from the
            // cache file, which stays in the cache.
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
        }

        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        val insertUri = resolver.insert(external, values)
        var inputStream: BufferedInputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(insertFile))
            os = insertUri?.let { resolver.openOutputStream(it) }
            // If insert or openOutputStream yields null the method returns early, and the finally
            // block still closes the input stream.
            if (os == null) {
                return
            }
            // The buffer is 4096 bytes. read returns -1 at end of file, and each pass writes only
            // the len bytes actually read.
            val buffer = ByteArray(1024 shl 2)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            os.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            os?.close()
            inputStream?.close()
        }
    }

    fun saveImageToGallery(context: Context, imageUrl: String, onResult: (Boolean) -> Unit) {
        // onResult runs on this worker thread, so callers must switch to the main thread before
        // touching views.
        Thread {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                val bitmap = try {
                    connection.doInput = true
                    connection.connect()
                    val input = connection.inputStream
                    // use closes the response stream, and the finally disconnects whether decoding
                    // succeeded or threw.
                    input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }

                // 生成文件名
                val name = "IMG_${System.currentTimeMillis()}.jpg"

                // 插入到系统相册
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // From Android 10, images go to a "BluettiAppImages" subfolder of the shared
                    // Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/BluettiAppImages"
                        )
                    }
                }
                val resolver = context.contentResolver
                val uri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val outputStream = uri?.let { resolver.openOutputStream(it) }
                // Without a MediaStore row or stream the callback gets false and the thread ends.
                if (outputStream == null) {
                    onResult(false)
                    return@Thread
                }
                outputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }

                onResult(true)
            } catch (e: Exception) {
                // Any exception lands here and reports false, including a bad URL, a failed
                // connection, or a decode that returned null, which fails at compress.
                e.printStackTrace()
                onResult(false)
            }
        }.start()
    }
}
