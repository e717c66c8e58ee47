/*
 * Fills each row of a refund goods list with one Variants item by passing it to the row's
 * ShopOrderGoodsItemView and then adding that view's padding.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.Variants
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView

/**
 * The adapter is built with only a layout and no initial list, so items are supplied later through
 * the adapter's data setters.
 */
class RefundGoodsAdapter: BaseQuickAdapter<Variants, BaseViewHolder>(R.layout.shop_order_goods_item) {

    override fun convert(holder: BaseViewHolder, item: Variants) {
        holder.getView<ShopOrderGoodsItemView>(R.id.item).run {
            updateView(item)
            showPadding()
        }
    }
}
