/*
 * Renders credit line entries as rows with an order number, a time and a signed amount.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLineBean

class CreditAdapter :BaseQuickAdapter<CreditLineBean,BaseViewHolder>(R.layout.partner_rv_item_credit) {
    override fun convert(holder: BaseViewHolder, item: CreditLineBean) {
        // The divider is hidden on the first item only
        holder.getViewOrNull<View>(R.id.view_line)?.visibility = if (getItemPosition(item) != 0) View.VISIBLE else View.GONE
        // getViewOrNull skips any view the layout lacks instead of throwing.
        holder.getViewOrNull<TextView>(R.id.tv_no)?.text= item.orderNumber
        holder.getViewOrNull<TextView>(R.id.tv_time)?.text = item.creTime
        // A changeType of 0 gives "+" and any other value gives "-"; for example changeType 1 with
        // amount "50" shows "-50".
        holder.getViewOrNull<TextView>(R.id.tv_amount)?.text = (if (item.changeType == 0) "+" else "-") + item.amount
    }
}
