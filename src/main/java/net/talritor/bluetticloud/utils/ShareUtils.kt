/*
 * Builds an ACTION_SEND intent with optional text and an optional image, wraps it in a chooser and
 * passes it to the caller's callback instead of starting it.
 */
package net.talritor.bluetticloud.utils

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import java.io.File

object ShareUtils {
    /**
     * 系统分享
     */
    fun systemShareImageAndText(context: Context, file: File?, text: String?, event: (Intent) -> Unit) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        if (text != null) {
            shareIntent.type = "text/*"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                text
            )
        }
        if (file != null) {
            shareIntent.type = "image/*"
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            )
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        event.invoke(Intent.createChooser(shareIntent, ""))
    }
}
