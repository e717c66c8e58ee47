/*
 * Observes the result of a coupon claim. On success it toasts a confirmation, relabels the coupon
 * button as claimed and disables it. On error it toasts the exception's msg.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.lifecycle.Observer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

private class GetGoodsDetailsResultCallback(
    private val activity: ShopGoodsDetailsActivity,
) : (ApiResult<String>) -> Unit {

    /**
     * Results that are neither Success nor Error are ignored, and the button is left unchanged.
     */
    override fun invoke(result: ApiResult<String>) {
        if (result is ApiResult.Success) {
            XToastUtils.showSuccess(activity, activity.getString(R.string.shop_claimed_success))
            activity.binding.viewCoupon.btnGet.text = activity.getString(R.string.shop_claimed)
            activity.binding.viewCoupon.btnGet.isEnabled = false
        } else if (result is ApiResult.Error) {
            XToastUtils.show(activity, "${result.exception.msg}")
        }
    }
}

internal fun couponExchangeObserver(activity: ShopGoodsDetailsActivity) =
    Observer(GetGoodsDetailsResultCallback(activity))
