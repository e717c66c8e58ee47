/*
 * Reports the result of a save to the gallery back to the web page as 1 or 0, and shows a matching
 * toast.
 */
package net.talritor.bluetticloud.ui.common

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

import wendu.dsbridge.CompletionHandler

/**
 * saveToGalleryResult
 */
class SaveToGalleryResultAction(
    private val result: Boolean,
    private val handler: CompletionHandler<Int>,
) : Function1<H5Activity.JsApi, Unit> {
    override fun invoke(ktxRunOnUi: H5Activity.JsApi) {
        // On success the toast is shown first and then 1 is sent. On failure 0 is sent first and
        // then the failure toast is shown.
        if (result) {
            XToastUtils.showSuccess(
                ktxRunOnUi.activity,
                ktxRunOnUi.activity.getString(R.string.common_save_to_album_success)
            )
            handler.complete(1)
        } else {
            handler.complete(0)
            XToastUtils.show(
                ktxRunOnUi.activity,
                ktxRunOnUi.activity.getString(R.string.common_save_failed)
            )
        }
    }
}
