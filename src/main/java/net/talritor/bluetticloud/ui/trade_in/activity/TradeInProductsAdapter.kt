/*
 * Binds each TradeInDevice to a trade_in_product_item row, setting its picture from the image URL,
 * its name and its price. Tapping a row opens the evaluation screen, and the intent carries
 * nothing about which device was tapped.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice

class TradeInProductsAdapter : BaseQuickAdapter<TradeInDevice, BaseViewHolder>(R.layout.trade_in_product_item) {
    override fun convert(holder: BaseViewHolder, item: TradeInDevice) {


        // getViewOrNull lets a layout without this view skip the step instead of throwing.
        holder.getViewOrNull<ImageView>(R.id.iv_picture)?.let {
            it.bluettiLoadUrl(item.imgUrl)
        }

        holder.getViewOrNull<TextView>(R.id.tv_name)?.let {
            it.text = item.deviceName
        }

        holder.getViewOrNull<TextView>(R.id.tv_price)?.let {
            // The symbol and price are joined by one space, so "$" and 199 show as "$ 199".
            it.text = String.format("%s %s", item.currencySymbol, item.price)
        }

        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, TradeInEvaluationActivity::class.java))
        }
    }
}
