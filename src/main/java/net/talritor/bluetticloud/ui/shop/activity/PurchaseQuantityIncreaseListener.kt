/*
 * Raises the activity's purchase quantity by one per click and mirrors the new value in the
 * confirmation popup; for example, 3 becomes 4.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.databinding.ShopPopupConfirmPurchaseBinding

internal class PurchaseQuantityIncreaseListener(
    private val confirmBinding: ShopPopupConfirmPurchaseBinding,
    @Suppress("unused") private val checkoutBinding: ShopPopupCheckoutBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // No upper limit is applied here.
        activity.purchaseQuantity++
        confirmBinding.tvQuantity.text = activity.purchaseQuantity.toString()
    }
}
