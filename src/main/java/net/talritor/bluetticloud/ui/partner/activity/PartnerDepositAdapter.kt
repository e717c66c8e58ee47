/*
 * Binds each recharge record to one history row. The row gets a theme-dependent wallet icon, its
 * order number, the amount with a leading "+" formatted by PartnerHelper.currencyFormat, and the
 * creation time. The bottom line is hidden only for the first row.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 充值历史记录
 */
class PartnerDepositAdapter(layoutResId: Int, data: MutableList<RechargeRecord>) :
    BaseQuickAdapter<RechargeRecord, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RechargeRecord) {
        // The icon is resolved from the current theme's attribute on every bind, so it follows
        // whichever theme is active.
        holder.getView<ImageView>(R.id.iv_wallet).setImageResource(
            getThemeAttr(context, R.attr.partner_deposit_history).resourceId
        )
        // INVISIBLE keeps the line's space on the first row, so row heights stay equal.
        holder.getView<View>(R.id.bottom_line).visibility = if (holder.layoutPosition == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        holder.getView<TextView>(R.id.tv_transaction_id).text = item.orderNumber
        holder.getView<TextView>(R.id.tv_transaction_amount).text = "+" +
                PartnerHelper.currencyFormat(item.amount)
        holder.getView<TextView>(R.id.tv_transaction_time).text = item.creTime
    }
}
