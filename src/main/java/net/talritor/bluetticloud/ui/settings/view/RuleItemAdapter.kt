/*
 * Shows each coupon rule item as one bulleted line of text.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.CouponRulesItems

class RuleItemAdapter(
    data: MutableList<CouponRulesItems>
) : BaseQuickAdapter<CouponRulesItems, BaseViewHolder>(R.layout.shop_rv_item_rules_item, data) {

    override fun convert(holder: BaseViewHolder, item: CouponRulesItems) {
        // Name "Min" with value "10" gives "·Min: 10"; an empty name drops the label and the
        // colon, giving "·10".
        holder.getView<TextView>(R.id.tv_name).text = "\u00B7" + (if (item.name.length == 0) "" else item.name + ": ") + item.value
    }
}
