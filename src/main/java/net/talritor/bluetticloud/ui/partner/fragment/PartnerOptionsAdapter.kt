/*
 * Binds selectable option rows: each row's text view shows the option name and toggles on tap,
 * writing the new state into the item's isSelected so the choice lives in the data list.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CommonOptionsBean

class PartnerOptionsAdapter:BaseQuickAdapter<CommonOptionsBean,BaseViewHolder>(R.layout.partner_intended_market_select_item) {
    override fun convert(holder: BaseViewHolder, item: CommonOptionsBean) {
        holder.getViewOrNull<AppCompatTextView>(R.id.check_item)?.apply {
            this.text = item.name
            // Re-applied on every bind because row views are recycled between items.
            this.isSelected = item.isSelected
            this.setOnClickListener {
                this.isSelected = !this.isSelected
                item.isSelected = this.isSelected
            }
        }
    }

}
