/*
 * Binds payment channel rows for PayTypeDialog, showing the channel name, optional flag icons and
 * a selected marker. Whether a row's tip line shows depends on the row position and the
 * haveBalance and haveOffline flags, in the same order PayTypeDialog uses to map rows to pay
 * types. Each row builds its own small nested adapter to show the channel's icon images.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean

class PayTypeAdapter(private val haveBalance:Boolean,private val haveOffline:Boolean) :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.partner_rv_item_pay) {
    override fun convert(holder: BaseViewHolder, item: ChannelBean) {

        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val tvType = holder.getView<TextView>(R.id.tv_type)
        val tvTips = holder.getView<TextView>(R.id.tv_tips)

        // With a balance, row 0 shows the item's tips text, and row 1 shows its tip only when an
        // offline option also exists. Without a balance, row 0 shows the tip with the layout's own
        // text.
        if (haveBalance) {
            if (getItemPosition(item) == 0) {
                tvTips.visibility = View.VISIBLE
                tvTips.text = item.tips
            } else if (getItemPosition(item) == 1) {
                tvTips.visibility = if (haveOffline) View.VISIBLE else View.GONE
            }
        } else {
            if (getItemPosition(item) == 0) {
                tvTips.visibility = View.VISIBLE
            }
        }

        // Falls back to the raw channel value when no display name is given.
        tvType.text = if (item.channelName.isNullOrEmpty()) item.channel else item.channelName

        // The icon list is optional in the layout, and a fresh adapter is built on every bind.
        holder.getViewOrNull<RecyclerView>(R.id.rv_channel_flag)?.let { recyclerView ->
            recyclerView.visibility = if (item.iconFiles.isNullOrEmpty()) View.GONE else View.VISIBLE
            val adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.shop_payment_attrs_flag_item) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getViewOrNull<ImageView>(R.id.iv_label)?.let { it.bluettiLoadUrl(item) }
                }
            }
            adapter.setList(item.iconFiles)
            recyclerView.adapter = adapter
        }

        // The selected state drives the indicator image, and PayTypeDialog sets it on exactly one
        // row after a click.
        ivSelected.isSelected = item.isSelected
    }
}
