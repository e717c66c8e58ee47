/*
 * Turns the pictures picked in the selector into Base64 strings and returns them to the web page
 * through the dsbridge completion handler. Each selected item adds one string, in the order the
 * selector returns them. A null or empty result, or a cancel, never completes the handler.
 */
package net.talritor.bluetticloud.ui.common

import android.os.Build

import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.utils.ImageUtils

import wendu.dsbridge.CompletionHandler

internal class CameraSelectListener(private val handler: CompletionHandler<List<String>>) :
    OnPictureSelectorListener<BluettiMedia> {


    override fun onResult(result: ArrayList<BluettiMedia>?) {

        // A null or empty result returns without calling the handler.
        if (!result.isNullOrEmpty()) {

            val params = ArrayList<String>()
            for (media in result) {
                // Only on API 29+ with a manufacturer of exactly "HUAWEI" or "OPPO" (ignoreCase is
                // false) is the real path used. Every other device uses the compressed path.
                val path =
                    if ((Build.MANUFACTURER.equals("HUAWEI", false) || Build.MANUFACTURER.equals(
                            "OPPO",
                            false
                        )) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ) {
                        media.realPath
                    } else {
                        media.compressPath
                    }
                params.add(ImageUtils.imageToBase64(path.toString()).toString())
            }
            // The handler is completed once, with one entry per selected item.
            handler.complete(params)

        }

    }

    /**
     * A cancelled selection leaves the handler uncompleted.
     */
    override fun onCancel() {
    }
}
