/*
 * Shows one row per ordered product: its name, its quantity prefixed with "X", and its actual
 * price formatted by PartnerHelper.currencyFormat.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper

class ProductsStatisticsAdapter :
    BaseQuickAdapter<OrderGoodsBOBean, BaseViewHolder>(R.layout.partner_item_order_products_statistics) {
    override fun convert(holder: BaseViewHolder, item: OrderGoodsBOBean) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_product_name).text = item.goodsName
            // %s prints the quantity through its string form, so a quantity of 3 shows as "X 3".
            findViewById<TextView>(R.id.tv_count).text = String.format("X %s", item.quantity)
            findViewById<TextView>(R.id.tv_amount).text =
                PartnerHelper.currencyFormat(item.actualPrice)
        }
    }
}
