/*
 * Fills one row per shipment record with the carrier name, send date and tracking number, and
 * shows a separator line on every row except the first.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem

class PartnerOrderShippingAdapter :
    BaseQuickAdapter<PartnerOrderLogisticsItem, BaseViewHolder>(R.layout.partner_item_order_shipping) {
    override fun convert(holder: BaseViewHolder, item: PartnerOrderLogisticsItem) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_shipping_company).text = item.expressCompanyName
            findViewById<TextView>(R.id.tv_shipping_time).text = item.sendDate
            findViewById<TextView>(R.id.tv_shipping_number).apply {
                text = item.expressNo
                // Both branches set visibility because recycled rows keep the previous item's
                // state, so a row without a tracking number would otherwise still show the old
                // view.
                if (!item.expressNo.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // Only the row at layoutPosition 0 hides its line, e.g. three shipments show two
            // separators.
            findViewById<View>(R.id.line).visibility =
                if (holder.layoutPosition != 0) View.VISIBLE else View.GONE

        }

    }

}
