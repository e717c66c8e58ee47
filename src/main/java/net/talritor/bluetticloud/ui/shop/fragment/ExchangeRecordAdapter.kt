/*
 * Binds each exchange record to a list row showing its title, rounded image, date and bucks spent,
 * and hands the record to the click callback when the row is tapped.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeRecord
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper

class ExchangeRecordAdapter(val click: (ExchangeRecord) -> Unit) :
    BaseQuickAdapter<ExchangeRecord, BaseViewHolder>(R.layout.shop_rv_item_sign_record) {

    override fun convert(holder: BaseViewHolder, item: ExchangeRecord) {
        holder.getView<TextView>(R.id.tv_type).text = item.title
        holder.getView<ImageView>(R.id.iv_type).bluettiLoadRound(item.url)
        val sumTextView = holder.getView<TextView>(R.id.tv_sum)
        sumTextView.run {
            visibility = View.GONE
            // With totalBucks 200 and no amount above zero the text reads -200; otherwise the
            // bucks are followed by " + ", the shop's currency code and the amount.
            val sum = if (item.totalAmount > 0) "${item.totalBucks} + ${
                ShopHelper.getShopInfo(context)?.currencyCode.run {
                    String.format(
                        "%s %s",
                        this, item.totalAmount.toString()
                    )
                }
            }" else "${item.totalBucks}"
            text = "-" + sum
        }
        holder.getView<TextView>(R.id.tv_date).text = item.creTime
        holder.getView<View>(R.id.iv_arrow).visibility = View.VISIBLE
        // The listener is set again on every bind, so a recycled row reports the record it
        // currently shows.
        holder.itemView.setOnClickListener {
            click.invoke(item)
        }
    }
}
