/*
 * Lists ordered goods in product statistics rows, each showing the name, the quantity and the
 * actual price.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerItemOrderProductsStatisticsBinding
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean

class GoodsAdapter : BaseQuickAdapter<OrderGoodsBOBean,BaseViewHolder>(R.layout.partner_item_order_products_statistics) {
    override fun convert(holder: BaseViewHolder, item: OrderGoodsBOBean) {
        PartnerItemOrderProductsStatisticsBinding.bind(holder.itemView).run {
            tvProductName.text = item.goodsName
            // The quantity gets an "x" prefix, so 3 shows as "x3", and the price is shown through
            // string templating with no formatting.
            tvCount.text = "x${item.quantity}"
            tvAmount.text = "${item.actualPrice}"
        }
    }
}
