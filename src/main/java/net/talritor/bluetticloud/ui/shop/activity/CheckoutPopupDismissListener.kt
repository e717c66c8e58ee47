/*
 * Closes the activity's checkout popup when the attached view is clicked; if no popup exists, the
 * safe call does nothing.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding

internal class CheckoutPopupDismissListener(
    @Suppress("unused") private val checkoutBinding: ShopPopupCheckoutBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkoutPopup?.dismiss()
    }
}
