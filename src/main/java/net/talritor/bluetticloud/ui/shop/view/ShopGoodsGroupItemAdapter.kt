/*
 * Binds each goods group entry to a fixed-width card in a RecyclerView, showing one of its
 * variants with picture, discounted price, original price and an optional tax flag. Card width is
 * recomputed on every bind so that two cards share the screen width.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopGoodsGroupVariantItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupItem
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr

class ShopGoodsGroupItemAdapter :
    BaseQuickAdapter<ShopGoodsGroupItem, BaseViewHolder>(R.layout.shop_goods_group_variant_item) {

    override fun convert(holder: BaseViewHolder, item: ShopGoodsGroupItem) {
        // 设置宽度
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            .also {
                // Screen width less two pairs of 10.dp and one 12.dp gap, halved: with a width
                // equal to 360.dp a card is (360 − 20 − 20 − 12) / 2 = 154.dp, and the 12.dp end
                // margin keeps neighbouring cards apart.
                it.width = ((context.getScreenWidth() - 10.dp * 2 - 10.dp * 2 - 12.dp) / 2).toInt()
                it.marginEnd = 12.dp.toInt()
            }
        // The selected variant wins; otherwise the first is shown, and an empty goodsGroupVariant
        // list throws.
        val vp = item.goodsGroupVariant.find { it.isSelected } ?: item.goodsGroupVariant[0]
        val binding = ShopGoodsGroupVariantItemBinding.bind(holder.itemView)
        binding.tvTitle.text = vp.variantTitle
        binding.ivPicture.bluettiLoadUrl(
            vp.imageUrl, context.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId
        )
        binding.tvPrice.text = ShopHelper.currencyFormat(
            currencyAmount = vp.priceAfterDiscount,
            spanSize = context.resources.getDimension(R.dimen.text_size_primary)
        )
        binding.tvPrice.setTextColor(context.getThemeAttr(R.attr.shop_color_combination).data)
        binding.tvOriginalPrice.visibility = View.VISIBLE
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(vp.price)
        binding.tvTaxFlag.setTextColor(context.getThemeAttr(R.attr.shop_color_combination).data)
        // The tax flag appears only when shop info exists and enables it; chargeTax 1 means tax
        // included, any other value means not included.
        binding.tvTaxFlag.visibility =
            if (ShopHelper.getShopInfo()?.isShowTax == true) View.VISIBLE else View.GONE
        binding.tvTaxFlag.text =
            context.getString(if (vp.chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
    }
}
