/*
 * Shows order line items through a custom item view and passes the isShow flag to each one when it
 * binds.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView

class OrderGoodsAdapter<T : Any>(private var isShow: Boolean = false) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.shop_order_goods_item) {

    override fun convert(holder: BaseViewHolder, item: T) {
        // Every item is cast to ShopOrderLineItem, so an element of any other type throws at bind
        // time. getView also throws if the view id is missing.
        holder.getView<ShopOrderGoodsItemView>(R.id.item).apply {
            this.updateView(isShow, item as ShopOrderLineItem)
            this.showPadding()
        }
    }
}
