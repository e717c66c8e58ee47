/*
 * Binds each refundable order line to a row holding a nested list of its SKUs. When a SKU
 * selection changes, the line is marked selected if any of its SKUs is selected, and then the
 * owner is told through selectChange.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemRefundSelectV2Binding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem

class OrderRefundListAdapter<T>(private val selectChange:()->Unit) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.shop_rv_item_refund_select_v2,null) {

    var isSelectAll = false

    override fun convert(holder: BaseViewHolder, item: T) {
        val bind = ShopRvItemRefundSelectV2Binding.bind(holder.itemView)
        bind.orderGoodsView.showPadding()
        // Every item is cast to ShopOrderLineItem, so T must be that type at runtime or binding
        // throws ClassCastException.
        val orderLineItem = item as ShopOrderLineItem
        bind.orderGoodsView.updateView(true, orderLineItem)
        // The nested adapter is rebuilt on every bind. The "!= false" test lets a null isDelivery
        // stay selectable, so only an explicit false disables selection.
        bind.rvSkuSelect.adapter =
            ShopRefundSkuSelectAdapter(
                isSelectable = orderLineItem.isDelivery != false
            ){
                orderLineItem.isSelected = orderLineItem.orderLineitemSkus.any { it.isSelected }
                selectChange()
            }.apply { setList(orderLineItem.orderLineitemSkus) }
    }

}
