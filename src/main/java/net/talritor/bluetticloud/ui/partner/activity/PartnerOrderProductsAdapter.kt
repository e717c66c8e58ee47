/*
 * Fills one product row per ordered goods item, with its name, two code fields, quantity and a
 * rounded thumbnail.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean

class PartnerOrderProductsAdapter :
    BaseQuickAdapter<OrderGoodsBOBean, BaseViewHolder>(R.layout.partner_item_purchase_order_products) {
    override fun convert(holder: BaseViewHolder, item: OrderGoodsBOBean) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_title).text = item.goodsDetailName
            // Either code shows "--" when it is null, while the name gets no fallback.
            findViewById<TextView>(R.id.tv_sku).text = item.model ?: "--"
            findViewById<TextView>(R.id.tv_product_model).text = item.skuId ?: "--"
            // The quantity is prefixed with "X ", e.g. 3 becomes "X 3".
            findViewById<TextView>(R.id.tv_count).text = String.format("X %s", item.quantity)
            findViewById<ImageView>(R.id.iv_product).bluettiLoadRound(item.goodsImage, radius = 15)
        }

    }

}
