/*
 * Receives payment results from the page's JavaScript. Depending on the payment type given at
 * construction, it finishes the hosting activity with result code 100 or redirects to the order
 * screens.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.LogUtils

/**
 * H5支付结果
 */
class ShopPaymentWebBridge(
    val activity: Activity,
    val type: PayType? = PayType.SHOP,
    val email: String? = null,
) {

    /**
     * 由H5页面回调支付结果，按支付类型处理。
     * */
    @JavascriptInterface
    fun paymentResult(status: Int, orderId: String? = null) {
        // A null type, or any type not listed, falls to the empty branch, and the page stays open.
        when (type) {
            PayType.SHOP -> {
                // For shop payments, status 0 returns only the result code to the caller. Any
                // other status opens the order details when an order id exists, and the order list
                // otherwise.
                if (status == 0) {
                    //返回结果并关闭支付页面
                    activity.setResult(100)
                    activity.finish()
                } else {
                    if (!orderId.isNullOrEmpty()) {
                        //跳转订单详情，关闭支付页面。
                        ShopOrderDetailsActivity.start(activity, orderId, email)
                    } else {
                        activity.startActivity(Intent(activity, ShopOrdersActivity::class.java))
                    }
                    activity.finish()
                    // After this page finishes, any checkout and shopping cart activities still on
                    // the stack are closed too.
                    if (AppManager.getInstance().isActivityExist(ShopCheckoutActivity::class.java)) {
                        AppManager.getInstance().finishActivity(ShopCheckoutActivity::class.java)
                    }
                    if (AppManager.getInstance().isActivityExist(ShoppingCartActivity::class.java)) {
                        AppManager.getInstance().finishActivity(ShoppingCartActivity::class.java)
                    }
                }
            }

            PayType.PARTNER_DEPOSIT, PayType.PARTNER_CREATE -> {
                LogUtils.show("status $status orderId$orderId")
                // Partner and trade-in flows pass the raw status back in the status extra for the
                // caller to interpret.
                activity.setResult(100, Intent().putExtra("status", status))
                activity.finish()
            }

            PayType.TRADE_IN -> {
                activity.setResult(100, Intent().putExtra("status", status))
                activity.finish()
            }

            else -> {

            }
        }
    }
}
