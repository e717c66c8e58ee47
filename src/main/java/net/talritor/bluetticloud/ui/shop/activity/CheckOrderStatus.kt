/*
 * Polls the shop view model for the payment result of the activity's current checkout and switches
 * the status popup to success or failure. It waits one second, then queries up to five times, one
 * second apart. A success carrying data stores the order id and ends polling; otherwise the
 * failure view appears about six seconds after the start.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutStatusBinding
import net.talritor.lib_network.ApiResult

internal suspend fun CoroutineScope.checkOrderStatus(
    activity: GoodsDetailsActivity,
    popBinding: ShopPopupCheckoutStatusBinding
) {
    // 等待1秒
    delay(1000)
    for (i in 0..4) {
        // 查询支付结果
        activity.shopViewModel.checkoutCallback(activity.checkoutId).observe(activity, object :
            Observer<ApiResult<String>> {
            override fun onChanged(t: ApiResult<String>?) {
                when (t) {
                    is ApiResult.Success ->
                        if (t.data != null) {
                            activity.orderId = t.data.toString()
                            // Cancelling the receiver scope makes the pending delay throw when
                            // this coroutine runs in that scope, so the failure branch below is
                            // skipped.
                            cancel()
                            popBinding.layoutLoading.visibility = View.GONE
                            popBinding.layoutSuccess.visibility = View.VISIBLE
                        }

                    else -> {}
                }
            }
        })
        delay(1000)
    }
    // No suspension point follows this cancel, so the view changes below still run.
    cancel()
    popBinding.layoutLoading.visibility = View.GONE
    popBinding.layoutSuccess.visibility = View.GONE
    popBinding.layoutFailure.visibility = View.VISIBLE
}
