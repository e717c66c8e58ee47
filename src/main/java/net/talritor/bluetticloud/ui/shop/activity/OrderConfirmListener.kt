/*
 * On click, hides the purchase confirmation layout, shows the order confirmation layout inside the
 * checkout popup, and then lets the activity fill that view.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.databinding.ShopPopupConfirmPurchaseBinding

internal class OrderConfirmListener(
    private val confirmBinding: ShopPopupConfirmPurchaseBinding,
    private val checkoutBinding: ShopPopupCheckoutBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        confirmBinding.root.visibility = View.GONE
        checkoutBinding.layoutOrderConfirm.root.visibility = View.VISIBLE
        activity.showOrderConfirmView(checkoutBinding.layoutOrderConfirm)
    }
}
