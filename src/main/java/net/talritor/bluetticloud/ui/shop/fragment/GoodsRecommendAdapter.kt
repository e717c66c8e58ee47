/*
 * Binds each goods item into a caller-supplied layout that must contain tv_name, tv_price and
 * iv_goods_picture. The row shows the title, the minimum price text, and an image whose top
 * corners are rounded by the dp12 dimension. A default mipmap is used as the image placeholder.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.utils.ShapeAppearanceHelper

class GoodsRecommendAdapter
    (layoutResId: Int, data: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<TextView>(R.id.tv_price).text = item.minPrice
        holder.getView<ShapeableImageView>(R.id.iv_goods_picture).apply {
            // The shape is reapplied on every bind. The radius is read from resources in pixels,
            // so it scales with screen density.
            shapeAppearanceModel = ShapeAppearanceHelper.topRoundCornerModel(context.resources.getDimension(
                R.dimen.dp12))
            bluettiLoadUrl(
                item.imgUrl,
                R.mipmap.bluetti_cm_default,
            )
        }
    }


}
