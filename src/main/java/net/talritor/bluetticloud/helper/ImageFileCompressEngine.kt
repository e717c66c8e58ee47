/*
 * Compresses the images picked in the picture selector with Luban, one source Uri at a time. Each
 * result goes back to the selector through the key/value callback, keyed by the source string. A
 * success maps to the compressed file's absolute path, and a failure maps to null.
 */
package net.talritor.bluetticloud.helper

import android.content.Context
import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * description：Luban Image Compression
 * <br></br>
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        // ignoreBy(0) sets Luban's skip threshold to zero, so no file is left uncompressed because
        // it is small.
        Luban.with(context)
            .load(source)
            .ignoreBy(0)
            .setRenameListener { filePath ->
                val index = filePath.lastIndexOf(".")
                // Keeps the source's extension, so "/x/photo.png" becomes "CMP_…png". A path with
                // no dot gets ".jpg".
                val postfix = if (index != -1) filePath.substring(index) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(
                    path
                ))
                        || !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A null value tells the selector that this source has no compressed file.
                    call.onCallback(source, null)
                }
            }).launch()
    }
}
