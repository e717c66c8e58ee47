/*
 * Binds each GoodsBean to one row of the shop home product layout. The row shows the title and the
 * picture loaded from imgUrl, with a default mipmap while it loads or on failure. The price is a
 * single value or a min–max range.
 */
package net.talritor.bluetticloud.ui.main

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean

class HotProductsAdapter constructor(data: List<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.shop_home_product_item, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        holder.getView<ImageView>(R.id.ic_goods_picture)
            .bluettiLoadUrl(item.imgUrl ?: "", R.mipmap.bluetti_cm_default)
        holder.getView<TextView>(R.id.tv_goods_price).apply {
            // Equal bounds show one price; for example, min 99 and max 149 show "99 - 149".
            text = if (item.minPrice == item.maxPrice) {
                item.minPrice
            } else {
                "${item.minPrice} - ${item.maxPrice}"
            }
        }
    }
}
