/*
 * Shows each Goods in a shop order goods item view, calling updateView and then showPadding on
 * every bind.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.Goods
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView

class PartnerGoodsAdapter :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.shop_order_goods_item) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        // The view with this id must be a ShopOrderGoodsItemView, or the cast throws.
        with(holder.getView(R.id.item) as ShopOrderGoodsItemView) {
            updateView(item)
            showPadding()
        }
    }
}
