/*
 * Binds each product linked to a guide video to a button labelled with the product name. Tapping
 * the button removes the floating view first, then opens the shop goods details screen for that
 * product, passing "guide_video" as enterFrom. The listener captures the bound item, so a recycled
 * row opens the product it currently shows.
 */
package net.talritor.bluetticloud.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemGuideVideoProductBinding
import net.talritor.bluetticloud.ui.service.data.bean.GuideVideoProductModel
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.widget.floatingView.FloatingView

class GuideVideoProductAdapter: BaseQuickAdapter<GuideVideoProductModel, BaseDataBindingHolder<ItemGuideVideoProductBinding>>(
    R.layout.item_guide_video_product) {
    override fun convert(holder: BaseDataBindingHolder<ItemGuideVideoProductBinding>, item: GuideVideoProductModel) {
        holder.dataBinding?.apply {
            btnProduct.text = item.name
            btnProduct.setOnClickListener {
                FloatingView.get().remove()
                ShopGoodsDetailsActivity.start(context, item.productId, enterFrom = "guide_video")
            }
        }
    }
}
