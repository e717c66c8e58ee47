/*
 * Binds shop goods categories into cells of fixed width, sized so that spanCount cells fill the
 * screen width minus the common margin on both sides. Each bound cell then shows the item's title
 * and loads its picture from the item's src.
 */
package net.talritor.bluetticloud.ui.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.lib_base.utils.getScreenWidth

class ShopGoodsCategoryHorizontalAdapter(val spanCount: Int = 4) :
    BaseQuickAdapter<ShopGoodsCategory, BaseViewHolder>(
        layoutResId = R.layout.shop_goods_category_item_horizontal
    ) {


    override fun convert(holder: BaseViewHolder, item: ShopGoodsCategory) {
        val layoutParams = holder.itemView.layoutParams
        // The cast throws if the item view's params are not RecyclerView.LayoutParams.
        val lp = layoutParams as RecyclerView.LayoutParams
        // The gap is read as a float dimension, while the side margins are read as whole pixels.
        val navigationHorizontalSpace =
            context.resources.getDimension(R.dimen.grid_item_space_span)
        val contentWidth =
            getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2
        // Fit spanCount items across the content width, leaving a gap between neighbours
        val width =
            (contentWidth - navigationHorizontalSpace * (spanCount - 1)) / spanCount
        // Example: 1000 px of content, a 20 px gap and spanCount 4 give (1000 − 60) / 4 = 235 px,
        // and toInt drops any fraction.
        lp.width = width.toInt()
        lp.marginEnd = (navigationHorizontalSpace.toInt())
        // Assigning the params back makes the view take on the new width and margin.
        holder.itemView.layoutParams = lp
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<ImageView>(R.id.iv_picture).bluettiLoadUrl(item.src)
    }
}
