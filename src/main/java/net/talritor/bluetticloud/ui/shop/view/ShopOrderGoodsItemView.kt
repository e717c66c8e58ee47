/*
 * Renders one shop order goods row (title, options, quantity, picture, type badge, prices, tax
 * flag and logistics count) from one of several bean types. Each updateView overload or
 * updateForCheckout writes the bean's fields into the inflated binding. The Variants,
 * ShopOrderLineItem and checkout paths then call updatePrice, which decides price, bucks, symbol
 * and tax visibility from the gift and tax rules. Views that a given overload does not touch keep
 * whatever state an earlier call left on them.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopOrderGoodsItemViewBinding
import net.talritor.bluetticloud.ui.partner.data.bean.Goods
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.Variants
import net.talritor.bluetticloud.ui.shop.helper.ShopDiscountType
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 订单商品item
 */
class ShopOrderGoodsItemView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and holds every child view that the update methods write to.
     */
    var binding: ShopOrderGoodsItemViewBinding

    init {
        // The binding is inflated without a parent and then added as the only child, so the root's
        // layout_ attributes from XML are not applied.
        binding = ShopOrderGoodsItemViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Nothing in this class hides these spacers again, and updateForCheckout is the only caller
     * here.
     */
    fun showPadding(){
        binding.viewStart.visibility = View.VISIBLE
        binding.viewEnd.visibility = View.VISIBLE
    }



    /**
     * In this overload tvQuantity shows the model, and tvOriginalPrice is reused as the count
     * label, so a qty of 2 reads "x2". Logistics and price views are not touched.
     */
    fun updateView(goods: Goods) {
        binding.tvTitle.text = goods.bean?.goodsDetailName
        binding.tvOptions.text = goods.skuId
        binding.tvQuantity.text = goods.bean?.model
        binding.tvOriginalPrice.visibility = View.VISIBLE
        binding.tvOriginalPrice.text = "x${goods.qty}"

        binding.ivGoodsPicture.bluettiLoadRound(goods.bean?.goodsImage)

        binding.ivGoodsType.visibility = View.GONE
    }

    fun updateView(bean: Variants) {
        val variantsItem = bean.orderReturnVariantsDetails
        // With no return details the method leaves every view as it was.
        if (variantsItem == null) return
        binding.tvTitle.text = variantsItem.goodsTitle
        binding.tvOptions.text = variantsItem.variantTitle
        binding.tvQuantity.text = "x${variantsItem.quantity}"
        binding.ivGoodsPicture.bluettiLoadRound(variantsItem.variantImageUrl)

        binding.ivLogistics.visibility = View.GONE
        // Unmatched discount types set image resource 0.
        binding.ivGoodsType.setImageResource(
            when(variantsItem.discountType){
                ShopDiscountType.PROMOTION.value->context.getThemeAttr(R.attr.shop_ic_goods_type_promotion).resourceId
                ShopDiscountType.GIFT.value->context.getThemeAttr(R.attr.shop_ic_goods_type_bucks).resourceId
                ShopDiscountType.SPECIAL.value->context.getThemeAttr(R.attr.shop_ic_goods_type_special_offers).resourceId
                ShopDiscountType.GROUP.value->context.getThemeAttr(R.attr.shop_ic_goods_type_combination).resourceId
                else-> 0
            }
        )
        // Only GENERAL hides the badge here; other unmatched types get image 0 with the badge
        // shown.
        if (variantsItem.discountType ==  ShopDiscountType.GENERAL.value){
            binding.ivGoodsType.visibility = View.GONE
        } else {
            binding.ivGoodsType.visibility = View.VISIBLE
        }

        // This relies on the badge visibility set just above, so the original price appears for
        // every type except GENERAL.
        binding.tvOriginalPrice.visibility =  if (binding.ivGoodsType.visibility==View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(variantsItem.price)
        // No goodsType is passed, so the special-offer price colour never applies on this path.
        updatePrice(
            price = variantsItem.discountPrice,
            bucks = variantsItem.bucks,
            discountType = variantsItem.discountType,
            chargeTax = variantsItem.chargeTax ?: 0
        )
    }

    fun updateView(isDetail: Boolean, item: ShopOrderLineItem) {
        binding.tvTitle.text = item.goodsTitle
        binding.tvOptions.text = item.variantTitle
        // A detail row shows the ordered quantity and any other row shows the shipped quantity.
        // For example, quantity 3 with 1 shipped gives "x3" in detail and "x1" elsewhere.
        binding.tvQuantity.text = "x${if (isDetail) item.quantity else item.shippedQuantity}"
        binding.ivGoodsPicture.bluettiLoadRound(item.variantImageUrl)

        binding.tvLogisticsCount.text = item.sumShippedQuantity.toString()
        // The icon's selected state marks that at least one unit has shipped.
        binding.ivLogistics.isSelected = (item.sumShippedQuantity > 0)
        binding.ivLogistics.visibility = if (isDetail) View.VISIBLE else View.GONE

        // This depends on the icon visibility set just above. The count therefore shows only in
        // detail mode with a positive shipped sum.
        binding.tvLogisticsCount.visibility = if(item.sumShippedQuantity>0&&binding.ivLogistics.visibility==View.VISIBLE) View.VISIBLE else View.GONE

        binding.ivGoodsType.setImageResource(
            when(item.discountType){
                ShopDiscountType.PROMOTION.value->context.getThemeAttr(R.attr.shop_ic_goods_type_promotion).resourceId
                ShopDiscountType.GIFT.value->context.getThemeAttr(R.attr.shop_ic_goods_type_bucks).resourceId
                ShopDiscountType.SPECIAL.value->context.getThemeAttr(R.attr.shop_ic_goods_type_special_offers).resourceId
                ShopDiscountType.GROUP.value->context.getThemeAttr(R.attr.shop_ic_goods_type_combination).resourceId
                else-> 0
            }
        )
        // As in the Variants overload, only GENERAL hides the badge, and other unmatched types
        // keep it visible with image 0.
        if (item.discountType ==  ShopDiscountType.GENERAL.value){
            binding.ivGoodsType.visibility = View.GONE
        } else {
            binding.ivGoodsType.visibility = View.VISIBLE
        }

        binding.tvOriginalPrice.visibility =  if (binding.ivGoodsType.visibility==View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(item.price)
        // A null bucks value becomes 0, so the bucks view stays hidden.
        updatePrice(
            price = item.discountPrice,
            bucks = item.bucks ?: 0,
            discountType = item.discountType,
            chargeTax = item.chargeTax ?: 0
        )
    }

    /**
     * This path sets no price, badge or logistics visibility, so those views keep the state left
     * by an earlier call.
     */
    fun updateView(goodsBean: ShopOrderGoodsItem){
        binding.tvTitle.text = goodsBean.goodsTitle?:goodsBean.title
        binding.tvOptions.text = goodsBean.variantTitle
        binding.tvLogisticsCount.text = "1"
        // String.format uses the default locale for the number.
        binding.tvQuantity.text = String.format("X %d",goodsBean.quantity)
        // The first non-null of src, imageUrl and variantImageUrl is loaded.
        val url = goodsBean.src?:goodsBean.imageUrl?:goodsBean.variantImageUrl
        binding.ivGoodsPicture.bluettiLoadUrl(url = url)
    }

    fun updateForCheckout(variant: ShopCheckoutVariant){
        setBackgroundResource(R.drawable.bg_layout_card_round)
        showPadding()
        binding.tvTitle.text = variant.goodsTitle
        binding.tvOptions.text = variant.variantTitle
        binding.tvQuantity.text = String.format("X%d",variant.quantity)
        binding.ivGoodsPicture.bluettiLoadUrl(
            url = variant.variantImageUrl,
            placeholder = context.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId
        )
        // The strike price appears only when it exceeds the paid price. For example, 100.0 against
        // 80.0 shows it, while equal prices hide it.
        binding.tvOriginalPrice.visibility = if (variant.price > variant.discountPrice) View.VISIBLE else View.GONE
        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(variant.price)

        updatePrice(
            price = variant.discountPrice,
            bucks = variant.bucks,
            discountType = variant.discountType,
            chargeTax = variant.chargeTax
        )
        // This runs after updatePrice and sets the badge from the raw numeric discount codes.
        setDiscountType(variant.discountType)

        // The error text view is shown for a non-null, non-empty message and hidden otherwise.
        binding.tvErrorMsg.visibility = if (variant.message.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        binding.tvErrorMsg.text = variant.message
    }


    /**
     * 根据商品类型 设置对应的图标
     */
    private fun setGoodsType(
        goodsType: Int = ShopGoodsType.GENERAL.value,
        isGoodsGroup: Boolean = false
    ) {
        // The group flag is checked first, so a grouped item shows the combination badge whatever
        // its goodsType is.
        when {
            isGoodsGroup -> {
                //商品组合
                binding.ivGoodsType.visibility = View.VISIBLE
                binding.ivGoodsType.setImageResource(context.getThemeAttr(R.attr.shop_ic_goods_type_combination).resourceId)
            }
            goodsType == ShopGoodsType.GIFT.value -> {
                //赠品
                binding.ivGoodsType.visibility = View.VISIBLE
                binding.ivGoodsType.setImageResource(context.getThemeAttr(R.attr.shop_ic_goods_type_bucks).resourceId)
            }
            goodsType == ShopGoodsType.SPECIAL.value -> {
                //特惠
                binding.ivGoodsType.visibility = View.VISIBLE
                binding.ivGoodsType.setImageResource(context.getThemeAttr(R.attr.shop_ic_goods_type_special_offers).resourceId)
            }
            else -> {
                //正常
                binding.ivGoodsType.visibility = View.GONE
            }
        }
    }

    /**
     * This maps raw codes to badge theme attributes, which are then resolved through getThemeAttr.
     * Codes 1, 3, 4 and 5 show the badge, and any other code hides it.
     */
    private fun setDiscountType(discountType: Int = 0) {
        binding.ivGoodsType.visibility =
            if (listOf(1, 3, 4, 5).contains(discountType)) View.VISIBLE else View.GONE

        binding.ivGoodsType.setImageResource(
            when (discountType) {
                1 -> R.attr.shop_ic_goods_type_promotion
                3 -> R.attr.shop_ic_goods_type_combination
                4 -> R.attr.shop_ic_goods_type_special_offers
                5 -> R.attr.shop_ic_goods_type_bucks
                else -> 0
            }.run(context::getThemeAttr).resourceId
        )
    }

    /**
     * The visibility and text of the price, bucks, symbol and tax flag all come from these
     * arguments plus the shop's tax setting.
     */
    fun updatePrice(
        price:Double,
        bucks:Int = 0,
        goodsType: Int? = null,
        discountType: Int? = null,
        chargeTax:Int? = null
    ) {
        // An item counts as a gift if either its goods type or its discount type is GIFT.
        val isGift = goodsType == ShopGoodsType.GIFT.value || discountType== ShopDiscountType.GIFT.value
        // The price is hidden only for a gift whose price is exactly 0.0.
        binding.tvPrice.visibility =
            if (isGift && price==0.0) View.GONE
            else View.VISIBLE
        // Bucks are shown only for a gift with a positive bucks amount.
        binding.tvBucks.visibility = if (isGift && bucks > 0) View.VISIBLE else View.GONE
        // The symbol sits between the two amounts only when both are visible. A gift at 5.0 with
        // 100 bucks shows price, symbol and bucks, while 0.0 with 100 bucks shows bucks alone.
        binding.tvSymbol.visibility =
            if (binding.tvBucks.visibility == View.VISIBLE && binding.tvPrice.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.tvBucks.text = bucks.toString()
        binding.tvPrice.text = ShopHelper.currencyFormat(
            currencyAmount = price,
            spanSize = context.resources.getDimension(R.dimen.text_size_secondary),
            typeface = Typeface.DEFAULT)

        // The flag needs the shop to show tax, a non-null chargeTax and a visible price. The
        // Variants and line-item paths turn a null chargeTax into 0, so for them the flag depends
        // only on the other two conditions.
        binding.tvTaxFlag.visibility = if (ShopHelper.shopInfo?.isShowTax==true && chargeTax!=null&& binding.tvPrice.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // A chargeTax of 1 reads as tax included, and any other value reads as not included.
        binding.tvTaxFlag.text = context.getString(if (chargeTax==1) R.string.shop_tax_included else R.string.shop_tax_not_included)


        // Only goodsType SPECIAL recolours the price, and none of the calls in this class pass a
        // goodsType.
        if (goodsType == ShopGoodsType.SPECIAL.value) {
            //特殊价格
            binding.tvPrice.setTextColor(context.getThemeAttr(R.attr.shop_color_special_offers).data)
        }
    }
}
