/*
 * Binds each withdrawal record to a list row showing a theme-resolved icon, the order number, the
 * amount with a leading minus, the creation time and the status message. The numeric status
 * decides two things: whether the amount gets a middle line and which theme colour the status text
 * uses. The first row hides its bottom divider.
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
import net.talritor.bluetticloud.utils.addMiddleLine
import net.talritor.lib_base.utils.getThemeAttr

class PartnerWithdrawalAdapter(layoutResId: Int, data: MutableList<RechargeRecord>) :
    BaseQuickAdapter<RechargeRecord, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: RechargeRecord) {
            holder.getView<ImageView>(R.id.iv_wallet).setImageResource(context.getThemeAttr(R.attr.partner_withdrawals_history).resourceId)
            // INVISIBLE rather than GONE keeps the divider's space, so the first row has the same
            // height as the others.
            holder.getView<View>(R.id.bottom_line).visibility =  if(holder.getLayoutPosition() == 0) View.INVISIBLE else View.VISIBLE
            holder.getView<TextView>(R.id.tv_transaction_id).setText(item.orderNumber)

            // Whatever currencyFormat returns gets a minus prefix, because every row here is money
            // going out.
            holder.getView<TextView>(R.id.tv_transaction_amount).setText("-"+ PartnerHelper.currencyFormat(item.amount))
            // Only statuses 2 and 3 pass true; for example, status 0 or 1 passes false.
            holder.getView<TextView>(R.id.tv_transaction_amount).addMiddleLine(arrayOf(2, 3).contains(item.status))
            holder.getView<TextView>(R.id.tv_transaction_time).setText(item.creTime)

            holder.getView<TextView>(R.id.tv_state).setText(item.withdrawalsStatusMessage)

            holder.getView<TextView>(R.id.tv_state).setTextColor(
                context.getThemeAttr(when (item.status) {
                    0 -> R.attr.app_color_primary
                    1 -> R.attr.app_textColor_secondary

                    2 -> R.attr.app_textColor_error
                    else -> R.attr.app_textColor_secondary
                }).data
            )
        }
    }
