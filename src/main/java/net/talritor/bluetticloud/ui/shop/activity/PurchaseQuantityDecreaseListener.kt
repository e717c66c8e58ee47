/*
 * Lowers the activity's purchase quantity by one per click and shows the new value in the
 * confirmation popup.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.databinding.ShopPopupConfirmPurchaseBinding

internal class PurchaseQuantityDecreaseListener(
    private val confirmBinding: ShopPopupConfirmPurchaseBinding,
    @Suppress("unused") private val checkoutBinding: ShopPopupCheckoutBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This listener never takes the quantity below 1: at 1 the click is ignored, and at 3 it
        // becomes 2.
        if (activity.purchaseQuantity == 1) return
        activity.purchaseQuantity--
        confirmBinding.tvQuantity.text = activity.purchaseQuantity.toString()
    }
}
