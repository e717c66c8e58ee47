/*
 * Observes the request for a video play URL. On success the video model and the returned URL are
 * added to the floating video view. On error an error toast shows the exception message.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.lifecycle.Observer
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.lib_network.ApiResult

private class VideoPlayUrlCallback(
    private val model: LearnVideoBean,
    private val activity: ShopGoodsDetailsActivity,
) : (ApiResult<String>) -> Unit {
    override fun invoke(result: ApiResult<String>) {
        // Result types other than Success and Error do nothing.
        if (result is ApiResult.Success) {
            FloatingView.get().add(model, result.data)
        } else if (result is ApiResult.Error) {
            // This uses the exception's message property, not the msg field that the coupon
            // callback uses.
            XToastUtils.showError(activity, "${result.exception.message}")
        }
    }
}

internal fun videoPlayUrlObserver(model: LearnVideoBean, activity: ShopGoodsDetailsActivity) =
    Observer(VideoPlayUrlCallback(model, activity))
