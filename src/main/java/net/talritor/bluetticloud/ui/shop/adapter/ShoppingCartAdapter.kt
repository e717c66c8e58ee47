/*
 * Binds each cart entry, a goods variant, into one shop_cart_item row: title, optional variant
 * name, prices, tax label, picture, type badge, check state, quantity control and error text. The
 * adapter never changes the item itself; quantity edits go out through onQuantityChange as
 * (position, new quantity), and the caller updates the list.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopCartItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView
import net.talritor.lib_base.utils.getThemeAttr

class ShoppingCartAdapter(cartList: MutableList<ShopGoodsVariant>, val onQuantityChange: (Int, Int) -> Unit) :
    BaseQuickAdapter<ShopGoodsVariant, BaseViewHolder>(R.layout.shop_cart_item, cartList) {

    var isEditable = true

    override fun convert(holder: BaseViewHolder, item: ShopGoodsVariant) {
        // The binding is rebuilt over the recycled row view on each bind, so each field below is
        // set for every item to overwrite what the previous item left.
        val binding = ShopCartItemBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        //变体属性名称
        binding.tvVariantName.visibility =
            if (!item.variantTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvVariantName.text = item.variantTitle
        //原价
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(item.price)
        //现价
        binding.tvPrice.text = ShopHelper.currencyFormat(
            if (item.isPromotion) item.salesPrice else item.price,
            spanSize = context.resources.getDimension(R.dimen.text_size_primary)
        )
        // A null shopInfo hides the tax label; chargeTax 1 shows the included text, and any other
        // value shows the not-included text.
        binding.tvTaxFlag.isVisible = ShopHelper.shopInfo?.isShowTax == true
        binding.tvTaxFlag.text =
            context.getString(if (item.chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
        //变体图片
        binding.ivGoodsPicture.bluettiLoadUrl(item.variantUrl)
        // Branches are tried in order, so a promotion item whose goodsType is GIFT gets the gift
        // icon, not the promotion icon.
        val typeDrawableResId = when {
            item.goodsType == ShopGoodsType.SPECIAL.value -> {//特价商品
                context.getThemeAttr(R.attr.shop_ic_goods_type_special_offers)
            }

            item.goodsType == ShopGoodsType.GIFT.value -> {//赠品
                context.getThemeAttr(R.attr.shop_ic_goods_type_bucks)
            }

            item.isPromotion -> {
                context.getThemeAttr(R.attr.shop_ic_goods_type_promotion)
            }

            else -> context.getThemeAttr(0)
        }
        binding.ivGoodsType.setImageResource(typeDrawableResId.resourceId)
        // The badge, and the original price with it, shows only for promotion items, whatever icon
        // the when picked.
        binding.ivGoodsType.isVisible = item.isPromotion
        //是否显示原价
        binding.tvOriginalPrice.isVisible = binding.ivGoodsType.isVisible

        binding.ivCheck.isSelected = item.isSelected
        binding.viewCartNumber.cartNumber = item.quantity
        // A fresh listener on each bind makes a recycled number view report to the item bound now.
        binding.viewCartNumber.onChangedListener = (object : ShoppingCartNumberView.OnChangedListener {
            override fun onChanged(newNum: Int) {
                if (item.quantity != newNum) {
                    // layoutPosition is read when the change happens, so it follows later row
                    // moves; unchanged quantities are not reported.
                    onQuantityChange.invoke(holder.layoutPosition, newNum)
                }
            }
        })
        binding.tvErrorMsg.isVisible = !item.message.isNullOrEmpty()
        binding.tvErrorMsg.text = item.message
    }

}
