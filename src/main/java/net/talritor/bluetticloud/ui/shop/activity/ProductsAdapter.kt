/*
 * Binds GoodsBean items into the category goods list. Each row shows the item's title and loads
 * its transformedSrc image through bluettiLoadUrl, with device_cover_default passed alongside the
 * URL. The rows come from the mutable list given to the constructor.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean

class ProductsAdapter(data: MutableList<GoodsBean>) : BaseQuickAdapter<GoodsBean,BaseViewHolder>(R.layout.shop_category_goods_item,data) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.getView<TextView>(R.id.tv_name).text=item.title
        holder.getView<ImageView>(R.id.iv_goods_picture).bluettiLoadUrl(item.transformedSrc,R.mipmap.device_cover_default)
    }
}
