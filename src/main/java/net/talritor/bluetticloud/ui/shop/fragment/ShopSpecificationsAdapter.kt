/*
 * Binds specification rows that show either an image or a key and value text pair, depending on
 * the item's type. An "img" item shows only the image, sized to the screen width. Any other type
 * hides the image and shows the key with a trailing colon and its values one per line.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopSpecificationBean
import net.talritor.lib_base.utils.getScreenWidth

class ShopSpecificationsAdapter :
    BaseQuickAdapter<ShopSpecificationBean, BaseViewHolder>(R.layout.shop_goods_specification_item) {
    override fun convert(holder: BaseViewHolder, item: ShopSpecificationBean) {
        holder.getViewOrNull<AppCompatImageView>(R.id.image_view)?.run {
            visibility = if (item.type == "img") View.VISIBLE else View.GONE
            var width = item.width ?: 0f
            var height = item.height ?: 0f
            if (visibility == View.VISIBLE) {
                // The height is set only when both sides are positive; otherwise the layout height
                // is left as it is.
                if (width > 0f && height > 0f) {
                    val layoutParams = layoutParams
                    // Keeps the aspect ratio across the width left after two margins: with a 1080
                    // px screen, 40 px margins and an 800 by 400 image, (1080 - 80) / 2 gives 500
                    // px.
                    layoutParams.height =
                        ((getScreenWidth(context).toDouble() - context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2) / (width / height)).toInt()
                    this@run.layoutParams = layoutParams
                }
                this.bluettiLoadUrl(item.specificationExValue[0])
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_key)?.run {
            visibility = if (item.type != "img") View.VISIBLE else View.GONE
            text = "${item.specificationExKey}:"
        }
        holder.getViewOrNull<TextView>(R.id.tv_value)?.run {
            visibility = if (item.type != "img") View.VISIBLE else View.GONE
            text = item.specificationExValue.joinToString("\n") {
                it
            }
        }
    }
}
