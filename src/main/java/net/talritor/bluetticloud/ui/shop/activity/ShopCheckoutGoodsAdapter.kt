/*
 * Binds each ShopCheckoutVariant to the ShopOrderGoodsItemView in the shop_order_goods_item layout
 * through updateForCheckout. getViewOrNull skips rows whose layout has no item view, so they are
 * left unbound instead of throwing.
 */
package net.talritor.bluetticloud.ui.shop.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutVariant
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView

class ShopCheckoutGoodsAdapter :BaseQuickAdapter<ShopCheckoutVariant,BaseViewHolder>(layoutResId = R.layout.shop_order_goods_item) {
    override fun convert(holder: BaseViewHolder, item: ShopCheckoutVariant) {
        holder.getViewOrNull<ShopOrderGoodsItemView>(R.id.item)?.apply {
            updateForCheckout(item)
        }
    }

}
