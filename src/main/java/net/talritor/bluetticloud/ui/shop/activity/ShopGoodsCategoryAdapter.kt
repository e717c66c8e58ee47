/*
 * Binds each ShopGoodsCategory row of the shop_goods_category_item layout. BaseQuickAdapter calls
 * convert once per bound item, which puts the title in tv_name and loads the src image into
 * iv_picture through bluettiLoadUrl.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory

class ShopGoodsCategoryAdapter :
    BaseQuickAdapter<ShopGoodsCategory, BaseViewHolder>(R.layout.shop_goods_category_item) {
    override fun convert(holder: BaseViewHolder, item: ShopGoodsCategory) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<ImageView>(R.id.iv_picture).bluettiLoadUrl(item.src)
    }
}
