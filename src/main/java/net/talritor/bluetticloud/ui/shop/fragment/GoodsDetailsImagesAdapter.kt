/*
 * Binds shop images into a list whose rows resize each ImageView to the image's aspect ratio
 * before loading the thumbnail. The width used is the screen width minus getDp(15).
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopImageBean
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenWidth

class GoodsDetailsImagesAdapter(layoutResId: Int, data: MutableList<ShopImageBean>) :
    BaseQuickAdapter<ShopImageBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ShopImageBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_goods_picture)
        // For example, with a screen width of 1080 and getDp(15) equal to 45, an 800x600 image has
        // a ratio of 1.333, which gives a height of 1035 / 1.333, truncated to 776.
        val params = imageView.layoutParams
        // Keep the image's aspect ratio at the available width
        params.height = ((context.getScreenWidth()
            .toDouble() - getDp(15)) / (item.width.toDouble() / item.height.toDouble())).toInt()
        // The layout params are reassigned so the new height takes effect on a recycled view.
        imageView.layoutParams = params
        imageView.bluettiLoadUrl(item.thumbSrc)
    }
}
