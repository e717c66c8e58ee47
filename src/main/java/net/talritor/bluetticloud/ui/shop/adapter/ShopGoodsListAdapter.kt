/*
 * Renders ShopGoodsBean products as cards in one of two layouts. The style fixed at construction
 * decides the view type of every item: "goods_hot" picks the compact hot-top layout, and any other
 * value picks the common card. convert first resizes the card when the list is not a grid, then
 * binds by view type. The common card goes through renderForCommonStyle, which chooses the shown
 * price from the goods type and promotion flag and toggles the tax, bucks, mark and tag views.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopGoodsCommonItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 商品item
 */
class ShopGoodsListAdapter(
    private val isGridLayout: Boolean = true,
    private val gridNum: Int = 2,
    // 商品卡片样式 只识别 goods_normal，goods_hot
    private val style: String = "goods_normal"
) : BaseDelegateMultiAdapter<ShopGoodsBean, BaseViewHolder>() {

    init {

        // The type depends only on style, never on the data or the position, so one adapter
        // instance never mixes the two layouts.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ShopGoodsBean>() {
            override fun getItemType(data: List<ShopGoodsBean>, position: Int): Int {
                return when (style) {
                    "goods_hot" -> ITEM_HOT_TOP
                    else -> ITEM_COMMON
                }
            }
        })
        //绑定 layout
        getMultiTypeDelegate()
            ?.addItemType(ITEM_HOT_TOP, R.layout.shop_goods_item_hottop)
            ?.addItemType(ITEM_COMMON, R.layout.shop_goods_common_item)
    }

    override fun convert(holder: BaseViewHolder, item: ShopGoodsBean) {
        // Outside a grid, each card still gets the width one of gridNum columns would have.
        if (!isGridLayout) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            val gridSpace = context.resources.getDimensionPixelSize(R.dimen.grid_item_space_span)
            val fullWidth = getScreenWidth(context) -
                    context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2
            // Example with integer division: screen 1080px, margin 48px, space 24px, gridNum 2
            // gives fullWidth 984 and width (984 - 24) / 2 = 480.
            layoutParams.width = (fullWidth - (gridNum - 1) * gridSpace) / gridNum
            // Assigning layoutParams back to itemView afterwards is what applies the new width and
            // margin.
            layoutParams.setMarginEnd(12.getDp().toInt())
            holder.itemView.layoutParams = layoutParams
        }
        when (holder.itemViewType) {
            ITEM_HOT_TOP -> {
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.title
                holder.getViewOrNull<ImageView>(R.id.iv_picture)
                    ?.bluettiLoadUrl(
                        item.url,
                        getThemeAttr(context,R.attr.shop_img_placeholder_goods).resourceId
                    )
            }

            else -> renderForCommonStyle(holder, item)
        }
    }

    private fun renderForCommonStyle(holder: BaseViewHolder, item: ShopGoodsBean) {
        // The binding is rebuilt on every convert, so the common layout must contain every id used
        // below.
        val binding = ShopGoodsCommonItemBinding.bind(holder.itemView)

        binding.tvTitle.text = item.title
        binding.ivPicture.bluettiLoadUrl(item.url, getThemeAttr(context,R.attr.shop_img_placeholder_goods).resourceId)
        // The original price is always filled from price; the type branches below only decide
        // whether it is visible.
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(item.price)
        binding.tvPrice.setTextColor(
            getThemeAttr(
                context,
                if (item.type == ShopGoodsType.SPECIAL.value) R.attr.shop_color_special_offers
                else R.attr.app_color_primary
            ).data
        )
        // The tax label follows the shop-wide setting rather than the item, and a null shop info
        // hides it.
        binding.tvTaxFlag.visibility = if (ShopHelper.getShopInfo()?.isShowTax == true) View.VISIBLE else View.GONE
        binding.tvTaxFlag.text = context.getString(
            if (item.chargeTax == 1) R.string.shop_tax_included
            else R.string.shop_tax_not_included
        )
        binding.tvBucks.visibility =
            if (item.type == ShopGoodsType.GIFT.value) View.VISIBLE else View.GONE

        val priceTextSize = context.resources.getDimension(R.dimen.text_size_primary)
        when (item.type) {
            ShopGoodsType.GIFT.value -> {
                // Gift goods show bucks plus a point price; for example, bucks 200 renders as
                // "200+ " before the formatted pointPrice.
                binding.tvBucks.text = "${item.bucks}+ "
                binding.tvPrice.text = ShopHelper.currencyFormat(item.pointPrice, spanSize = priceTextSize)
                binding.tvOriginalPrice.visibility = View.VISIBLE
            }

            ShopGoodsType.SPECIAL.value -> {
                binding.tvPrice.text = ShopHelper.currencyFormat(item.specialPrice, spanSize = priceTextSize)
                binding.tvOriginalPrice.visibility = View.VISIBLE
            }

            else -> {
                // Regular goods on promotion show salesPrice with the original price beside it.
                if (item.isPromotion) {
                    binding.tvPrice.text = ShopHelper.currencyFormat(item.salesPrice, spanSize = priceTextSize)
                    binding.tvOriginalPrice.visibility = View.VISIBLE
                } else {
                    binding.tvPrice.text = ShopHelper.currencyFormat(item.price, spanSize = priceTextSize)
                    // INVISIBLE rather than GONE keeps the original price's space, so cards with
                    // and without a promotion keep the same layout.
                    binding.tvOriginalPrice.visibility = View.INVISIBLE
                }
            }
        }
        binding.tvMark.visibility =
            if (item.goodsTags.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only the first tag's value is shown; a null or empty list leaves the text null and the
        // view hidden.
        binding.tvMark.text = item.goodsTags?.getOrNull(0)?.value
        binding.ivGoodsTag.visibility =
            if (item.markUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The image is still loaded when markUrl is empty, but the view is hidden in that case.
        binding.ivGoodsTag.bluettiLoadUrl(item.markUrl)
    }

    companion object {
        /**
         * The common card's view type, which is also used for every style other than "goods_hot".
         */
        const val ITEM_COMMON: Int = 1
        const val ITEM_HOT_TOP: Int = 2
        const val ITEM_SPECIAL_OFFERS: Int = 3
    }
}
