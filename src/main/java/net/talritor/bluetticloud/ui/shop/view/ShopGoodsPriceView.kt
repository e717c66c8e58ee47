/*
 * Renders a goods price, an optional bucks amount and a tax flag in one compound view. init
 * applies the text color and sizes from the ShopGoodsPriceView styleable attributes, falling back
 * to theme and dimension resources. updatePrice sets the price visibility first because the bucks
 * text and the tax flag are both derived from it afterwards.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopGoodsPriceViewBinding
import net.talritor.bluetticloud.ui.shop.helper.ShopDiscountType
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

/**
 * @rule 规则：
 * 1、price == 0:
 *     - 赠品且 price == 0 时，隐藏价格展示
 * 2、bucks:
 *     - bucks == 0 时，隐藏bucks展示
 *     - Free 时，显示bucks价值
 * */
class ShopGoodsPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ShopGoodsPriceViewBinding

    init {
        binding = ShopGoodsPriceViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // The typed array is recycled at the end, so every attribute has to be read within this
        // block.
        context.obtainStyledAttributes(attrs, R.styleable.ShopGoodsPriceView).let {
            val textColor = it.getColor(
                R.styleable.ShopGoodsPriceView_sgpv_textColor,
                context.getThemeAttr(R.attr.app_color_primary).data
            )
            val textSizePrice = it.getDimension(
                R.styleable.ShopGoodsPriceView_sgpv_textSize_price,
                resources.getDimension(R.dimen.text_size_level3)
            )
            val textSizeBucks = it.getDimension(
                R.styleable.ShopGoodsPriceView_sgpv_textSize_bucks,
                resources.getDimension(R.dimen.text_size_primary)
            )
            binding.tvPrice.setTextColor(textColor)
            binding.tvBucks.setTextColor(textColor)
            binding.tvTaxFlag.setTextColor(textColor)
            // The dimensions are read in pixels, so they are applied with the pixel unit.
            binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePrice)
            binding.tvBucks.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBucks)
            it.recycle()
        }
    }

    fun updatePrice(
        price: Double,
        bucks: Int = 0,
        goodsType: Int? = null,
        discountType: Int? = null,
        chargeTax: Int? = null
    ) {
        // 1.
        binding.tvPrice.visibility =
            if (((goodsType == ShopGoodsType.GIFT.value) || (discountType == ShopDiscountType.GIFT.value)) && price == 0.0) {
                // Price is hidden only for a gift, by goodsType or discountType, whose price is
                // exactly 0.0; a paid gift or a free non-gift still shows its price.
                View.GONE
            } else {
                View.VISIBLE
            }
        // This span size is rounded to whole pixels, unlike the unrounded dimensions used in init.
        binding.tvPrice.text = ShopHelper.currencyFormat(
            price,
            spanSize = context.resources.getDimensionPixelSize(R.dimen.text_size_primary).toFloat()
        )
        // bucks
        binding.tvBucks.visibility = when {
            ((goodsType == ShopGoodsType.GIFT.value) || (discountType == ShopDiscountType.GIFT.value)) && bucks > 0 -> {
                // Bucks are shown only for gifts with a positive amount; non-gift items never show
                // bucks whatever the value.
                VISIBLE
            }

            else -> GONE
        }
        // With the price hidden the bucks stand alone, otherwise they follow it: 50 bucks read 50
        // in the first case and 50+ in the second.
        binding.tvBucks.text =
            if (binding.tvPrice.visibility == GONE) "$bucks" else "$bucks+"
        // tax
        binding.tvTaxFlag.visibility =
            if (ShopHelper.getShopInfo()?.isShowTax == true && chargeTax != null
                && binding.tvPrice.visibility == VISIBLE) {
                // Needs the shop setting, a non-null chargeTax and a visible price; the text below
                // is set even when the flag stays hidden, with 1 meaning tax included.
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvTaxFlag.text =
            context.getString(if (chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)

        if (goodsType != null) {
            if (goodsType == ShopGoodsType.SPECIAL.value) {
                // Only SPECIAL goods change the price color here; other types keep the color the
                // view already has, initially the one chosen in init.
                binding.tvPrice.setTextColor(context.getThemeAttr(R.attr.shop_color_special_offers).data)
            }
        }
    }

}
