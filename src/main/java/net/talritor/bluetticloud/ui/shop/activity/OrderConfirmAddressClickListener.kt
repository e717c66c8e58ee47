/*
 * Sends a tap on the address area of the order-confirm popup to
 * GoodsDetailsActivity.startSelectAddressAct, which opens address selection; nothing else happens
 * here.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupOrderConfirmBinding

/**
 * 订单确认界面地址点击监听
 */
internal class OrderConfirmAddressClickListener(
    private val binding: ShopPopupOrderConfirmBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 地址选择页面
        activity.startSelectAddressAct()
    }
}
