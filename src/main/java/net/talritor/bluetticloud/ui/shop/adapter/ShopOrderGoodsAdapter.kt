/*
 * Binds order goods rows: each row's layout holds a ShopOrderGoodsItemView with id item, and
 * convert hands the whole item to its updateView.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderGoodsItem
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView

class ShopOrderGoodsAdapter :
    BaseQuickAdapter<ShopOrderGoodsItem, BaseViewHolder>(R.layout.shop_order_goods_item) {

    override fun convert(holder: BaseViewHolder, item: ShopOrderGoodsItem) {
        val itemView = holder.getView<ShopOrderGoodsItemView>(R.id.item)
        itemView.updateView(item)
    }
}
