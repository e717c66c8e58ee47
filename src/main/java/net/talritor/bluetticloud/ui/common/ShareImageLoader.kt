/*
 * Gets a bitmap to share, either by decoding Base64 or by loading a URL with Glide. It saves the
 * bitmap to a file and then opens the system share flow on the main thread. load suspends, but the
 * Glide branch blocks on submit().get(), which Glide only allows off the main thread, so callers
 * must run it on a background dispatcher.
 */
package net.talritor.bluetticloud.ui.common

import android.graphics.Bitmap

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.talritor.bluetticloud.ui.common.bean.ShareBeans
import net.talritor.bluetticloud.utils.ImageUtils
import net.talritor.bluetticloud.utils.SavePhotoUtils
import net.talritor.bluetticloud.utils.ShareUtils

/**
 * 加载分享的图片资源
 */
internal class ShareImageLoader(
    private val api: H5Activity.JsApi,
    private val beans: ShareBeans
) {
    suspend fun load() {
        // Only imageType 1 treats imageUrl as Base64. Any other value, null included, loads
        // imageUrl through Glide.
        val bitmap: Bitmap? = if (beans.imageType != null && beans.imageType == 1) {
            beans.imageUrl?.let { ImageUtils.base64ToBitmap(it) }
        } else {
            Glide.with(api.activity).asBitmap().load(beans.imageUrl).submit().get()
        }
        // If there is no bitmap (no Base64 string, or decoding gives null), nothing is shared and
        // no error is reported.
        if (bitmap != null) {
            withContext(Dispatchers.Main) {
                ShareUtils.systemShareImageAndText(
                    api.activity, SavePhotoUtils.saveFile(api.activity, bitmap),
                    if (beans.type == 3) beans.title else null
                ) {
                    api.activity.shareResultLauncher.launch(it)
                }
            }
        }
    }
}
