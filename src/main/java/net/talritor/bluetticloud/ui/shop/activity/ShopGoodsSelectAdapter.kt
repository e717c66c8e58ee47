/*
 * Fills category rows in a selection list with each category's title and picture, loaded from src.
 * A selection line is visible only when isSelected is true and otherwise stays INVISIBLE, so it
 * keeps its space. getViewOrNull means layouts without line_selected simply skip that step.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory

class ShopGoodsSelectAdapter :
    BaseQuickAdapter<ShopGoodsCategory, BaseViewHolder>(R.layout.shop_goods_category_select_item) {
    override fun convert(holder: BaseViewHolder, item: ShopGoodsCategory) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<ImageView>(R.id.iv_picture).bluettiLoadUrl(item.src)
        holder.getViewOrNull<View>(R.id.line_selected)?.visibility =
            if (item.isSelected.not()) View.INVISIBLE else View.VISIBLE
    }
}
