/*
 * Binds one option value by setting the text view's text to the name and its selected state to the
 * bean's flag.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

class OptionsValueAdapter(data: MutableList<SelectTextBean>) :
    BaseQuickAdapter<SelectTextBean, BaseViewHolder>(R.layout.shop_goods_options_sub_item, data) {

    override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
        holder.getViewOrNull<TextView>(R.id.tv_option_name)?.apply {
            this.text = item.showName
            this.isSelected = item.isSelected
        }
    }
}
