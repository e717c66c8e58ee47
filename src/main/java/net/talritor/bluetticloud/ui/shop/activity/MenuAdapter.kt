/*
 * Binds goods categories into the category menu list, one row per GoodsCategory. Selection comes
 * only from each item's isSelected flag, which sets both the text's selected state and the row
 * background. To move the highlight, update the flags and rebind the affected rows.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCategory

class MenuAdapter(data: MutableList<GoodsCategory>) : BaseQuickAdapter<GoodsCategory,BaseViewHolder>(R.layout.shop_category_menu_item,data) {
    override fun convert(holder: BaseViewHolder, item: GoodsCategory) {
        val textView = holder.getView<TextView>(R.id.tv_category_name)
        textView.text=item.name
        textView.isSelected=item.isSelected
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,if(item.isSelected) R.color.shop_category_item_selected else R.color.transparent))
    }
}
