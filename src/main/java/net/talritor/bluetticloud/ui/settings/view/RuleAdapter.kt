/*
 * Shows coupon rule groups, each as a title above a nested list of its items.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.CouponRules

class RuleAdapter(
    data: MutableList<CouponRules>,
    var isDialog: Boolean = false
) : BaseQuickAdapter<CouponRules, BaseViewHolder>(R.layout.shop_rv_item_rules, data) {

    override fun convert(holder: BaseViewHolder, item: CouponRules) {
        holder.getView<TextView>(R.id.tv_title).setText(item.title)
        // Each bind makes a new RuleItemAdapter over a copy of item.items.
        holder.getView<RecyclerView>(R.id.rv).adapter = RuleItemAdapter(item.items.toMutableList())

        // The first group's divider is hidden only in dialog mode: positions 0, 1, 2 give GONE,
        // VISIBLE, VISIBLE.
        holder.getView<View>(R.id.divider).visibility =
            if (isDialog && 0 == getItemPosition(item)) View.GONE else View.VISIBLE
    }
}
