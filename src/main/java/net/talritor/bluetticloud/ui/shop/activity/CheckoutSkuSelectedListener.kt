/*
 * Relays a spec choice from the checkout popup's options list straight to
 * GoodsDetailsActivity.onSkuSelected, passing the group position and the option position within
 * that group unchanged, with no checks.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.ui.shop.adapter.OnOptionsItemSelectedListener

/**
 * 规格选择监听类
 */
class CheckoutSkuSelectedListener(
    private val binding: ShopPopupCheckoutBinding,
    private val activity: GoodsDetailsActivity) : OnOptionsItemSelectedListener {

    override fun onOptionsSelected(v: View, parentPosition: Int, subPosition: Int) {
        // 将选中的规格组和规格交给页面处理
        activity.onSkuSelected(parentPosition, subPosition)
    }


}
