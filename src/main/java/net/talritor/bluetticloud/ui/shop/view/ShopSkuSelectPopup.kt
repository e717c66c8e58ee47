/*
 * Shows a bottom-sheet popup where the user picks a product variant by choosing one value per
 * option group, sets a quantity and confirms a purchase or an add-to-cart. updateView loads the
 * goods details, the adapter reports each option tap to onOptionSelected, that method matches the
 * selected value ids against every variant, and updateViewOptionsChange redraws the image, price
 * and confirm button from the chosen variant. The selectedOptions array is shared with the
 * adapter, so the popup and the adapter read the same selection. The confirm button and the
 * address row report back through OnActionCallBack.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible

import java.math.BigDecimal

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopPopupSelectSkuBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.adapter.GoodsOptionsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.OnOptionsItemSelectedListener
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsOption
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.addMiddleLine
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.getThemeAttr

/**
 * The activity is used for inflation, strings, theme attributes and dimming the window behind the
 * popup, and the callback receives address and confirm actions.
 */
class ShopSkuSelectPopup(
    val activity: Activity,
    onActionCallBack: OnActionCallBack
) : PopupWindow(
    activity
) {

    var binding: ShopPopupSelectSkuBinding = ShopPopupSelectSkuBinding.inflate(
        LayoutInflater.from(activity)
    )
    private lateinit var skuAdapter: GoodsOptionsAdapter
    private var isAddCart = false
    /**
     * Holds the quantity read from the cart number view at confirm time, starting at 1.
     */
    private var checkoutQuantity = 1
    /**
     * True until the first updateView call, which builds the option list and initial selection;
     * later calls only refresh the current variant.
     */
    private var isInit = true
    var selectedVariant: ShopGoodsVariant? = null
    private var goodsBean: ShopGoodsDetailsBean? = null

    /**
     * One entry per option group holding the index of the chosen value in that group; it starts
     * empty and is replaced in updateView once the group count is known.
     */
    private var selectedOptions = intArrayOf()
    private val optionsList: MutableList<ShopGoodsOption> = ArrayList()

    init {
        var view = View.inflate(activity, R.layout.shop_popup_select_sku, null)
        setContentView(view)
        // The binding is rebuilt on the view that was set as content, so the fields below point at
        // the views on screen.
        binding = ShopPopupSelectSkuBinding.bind(view)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The sheet takes 85% of the screen height, for example 2000 px gives 1700 px.
        height = (getScreenHeight(activity) * 0.85).toInt()

        isFocusable = true
        isOutsideTouchable = true
        // A transparent background drawable gives the window a background so outside touches can
        // dismiss it without drawing a visible frame.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = R.style.AnimationFromBottom
        // Restores full window brightness after show() dimmed it to 0.6.
        setOnDismissListener {
            backgroundAlpha(
                activity,
                1f
            )
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.tvAddress.setOnClickListener {
            onActionCallBack.selectAddress()
        }
        binding.btnConfirm.setOnClickListener {
            // The quantity is taken from the number view only when confirming, not while it
            // changes.
            checkoutQuantity = binding.viewCartNumber.cartNumber
            selectedVariant?.let { variant ->
                variant.goodsType = goodsBean?.type ?: 0
                variant.variantQuantity = checkoutQuantity
                if (variant.variantId.isNullOrEmpty()) {
                    // If both variantId and id are missing, the handler returns here and
                    // onComplete is not called.
                    val id = variant.id ?: return@setOnClickListener
                    variant.variantId = id
                }
            } ?: XToastUtils.showError(
                activity,
                activity.getString(R.string.shop_goods_pulled_sehlves)
            )
            // This runs even when no variant was selected, so the callback can receive null
            // together with the toast above.
            onActionCallBack.onComplete(selectedVariant, checkoutQuantity)
        }

        skuAdapter = GoodsOptionsAdapter(
            optionsList,
            selectedOptions
        ).apply {
            onOptionsItemSelectedListener = object : OnOptionsItemSelectedListener {

                override fun onOptionsSelected(v: View, parentPosition: Int, subPosition: Int) {
                    onOptionSelected(parentPosition, subPosition)
                }
            }
        }
        binding.rvOptions.adapter = skuAdapter
    }

    fun updateView(
        goodsDetails: ShopGoodsDetailsBean,
        address: UserAddressBean?,
        isAddCart: Boolean = false
    ) {
        // The mode decides the button label and whether the address row shows, and
        // updateViewOptionsChange also reads it to skip the disabling checks when adding to cart.
        this.isAddCart = isAddCart
        binding.tvAddress.isVisible = !isAddCart
        binding.btnConfirm.text =
            activity.getString(if (isAddCart) R.string.shop_add_cart else R.string.shop_buy_confirm)
        goodsBean = goodsDetails
        // Already initialized: refresh the previously selected variant from the new details
        if (!isInit) {
            // Refresh path: the variant with the same id is looked up in the new details. If none
            // matches, the old variant object stays selected.
            val variant =
                goodsDetails.variantList.firstOrNull { it.id == selectedVariant?.id }
            if (variant != null) {
                selectedVariant = variant
                updateSelectNumber()
            }
        } else {
            isInit = false
            // Gift goods hide the quantity picker and its title.
            binding.viewCartNumber.isVisible = goodsDetails.type != ShopGoodsType.GIFT.value
            binding.titleQuantity.isVisible = goodsDetails.type != ShopGoodsType.GIFT.value
            optionsList.clear()
            optionsList.addAll(goodsDetails.goodsOptions)
            // Every group starts at its first value, for example three groups give [0, 0, 0].
            selectedOptions = IntArray(optionsList.size) { 0 }
            skuAdapter.selectedOptions = selectedOptions
            // Each call chooses value 0 for one group and matches again, so the variant left
            // selected is the one matching all first values.
            optionsList.forEachIndexed { index, _ ->
                onOptionSelected(index, 0)
            }
            // Goods without option groups take the first variant directly.
            if (goodsDetails.goodsOptions.isEmpty()) {
                selectedVariant = goodsDetails.variantList[0]
                updateSelectNumber()
            }
            goodsDetails.variantList.forEach { it.goodsType = goodsDetails.type }
        }
        // The whole list is redrawn because both the options and the selection array may have been
        // replaced.
        skuAdapter.notifyDataSetChanged()
        updateViewOptionsChange()
        updateAddress(address)
    }

    private fun updateSelectNumber() {
    }

    fun updateAddress(address: UserAddressBean?) {
        // The formatted map address is preferred, then the plain format; a null address clears the
        // text.
        binding.tvAddress.text = address?.addressFormatMap?.addressFormat2 ?: address?.addressFormat
    }

    /**
     * Records the tap and picks the first variant in list order whose option value ids include
     * every selected value id.
     */
    fun onOptionSelected(parentPosition: Int, subPosition: Int) {
        selectedOptions[parentPosition] = subPosition
        goodsBean?.let { goodsDetails ->
            // 遍历商品变体列表，找到匹配的商品
            for (variant in goodsDetails.variantList) {
                // 遍历所有选中的选项
                var matchCount = 0
                // For selection [1, 0], a variant whose optionArrayVO holds the id of value 1 in
                // group 0 and value 0 in group 1 reaches matchCount 2, which equals the size, and
                // is selected.
                selectedOptions.forEachIndexed { index, _ ->
                    // 如果变体的选项为空数组，则跳过
                    if (variant.optionArray?.isEmpty() == true) {
                        return@forEachIndexed
                    }
                    // 获取当前选中的选项值ID
                    val optionValueId = optionsList[index].optionValuesVO[selectedOptions[index]].id
                    // 如果变体的选项值数组中包含当前选中的ID，则计数加一
                    variant.optionArrayVO?.forEach {
                        if (it.id == optionValueId) {
                            matchCount++
                        }
                    }
                }

                // 如果所有选中的选项都能在变体中找到，则该变体匹配成功
                if (matchCount == selectedOptions.size) {
                    // 更新选中的商品变体
                    selectedVariant = variant
                    // 更新选中的数量
                    updateSelectNumber()
                    // 更新界面上与选项变化相关的内容
                    updateViewOptionsChange()
                    // 变体匹配成功，结束方法执行
                    return
                }
            }
            // 没有匹配的Variant
            selectedVariant = null
            // With no match the selection is cleared and the button shows the pulled-from-shelves
            // state.
            updateViewOptionsChange()
        }
    }

    /**
     * Nothing is redrawn while the popup is hidden, so calls made before show() leave the views
     * unchanged.
     */
    fun updateViewOptionsChange() {
        // 如果弹出窗口没有显示，则直接返回，不进行任何更新
        if (!isShowing) return
        // 检查是否有选中的商品变体
        selectedVariant?.let { variant ->
            // 加载变体的图片到UI上
            binding.ivImage.bluettiLoadUrl(
                variant.imageUrl ?: variant.src,
                placeholder = activity.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId
            )
            // 更新商品的价格，包括变体价格、赠点数、货物类型和税费
            binding.viewGoodsPrice.updatePrice(
                ShopHelper.getVariantPrice(variant),
                variant.bucks,
                goodsBean?.type
                    ?: ShopGoodsType.GENERAL.value, // 如果没有商品信息，货物类型默认为'GENERAL'
                chargeTax = variant.chargeTax
            )

            // 判断是否显示原商品价格
            val showOriginalPrice = goodsBean?.type == ShopGoodsType.SPECIAL.value ||
                    goodsBean?.type == ShopGoodsType.GIFT.value ||
                    selectedVariant?.isPromotion == true
            if (showOriginalPrice) {
                // 显示并更新原商品价格
                binding.tvOriginalPriceVariant.also {
                    it.visibility = View.VISIBLE
                    // The struck-through text shows the variant's plain price next to the price
                    // from ShopHelper.getVariantPrice.
                    it.text =
                        ShopHelper.currencyFormatSimple(BigDecimal(variant.price.toString()))
                    it.addMiddleLine()
                }
            } else {
                // 隐藏原商品价格显示
                binding.tvOriginalPriceVariant.visibility = View.GONE
            }

            // 检查等级是否不足，仅在商品类型为特定时有效
            val levelNotEnough = if (goodsBean?.type == ShopGoodsType.SPECIAL.value) {
                ShopHelper.userStatisticsInfo?.level ?: 0 < (goodsBean?.level ?: 0)
            } else false
            // 检查赠点是否不足，仅在商品类型为礼品时有效
            val bucksNotEnough = if (goodsBean?.type == ShopGoodsType.GIFT.value) {
                (ShopHelper.userStatisticsInfo?.bucks ?: 0) < (selectedVariant?.bucks ?: 0)
            } else false
            // 确定是否应禁用确认按钮
            val isDisabled =
                if (!isAddCart) !selectedVariant?.message.isNullOrEmpty() || levelNotEnough || bucksNotEnough else false
            // 更新确认按钮的状态和文本
            binding.btnConfirm.isEnabled = !isDisabled
            // Label priority when buying: the variant's message, then the level shortfall, then
            // the bucks shortfall, then the normal confirm text.
            binding.btnConfirm.text = if (isAddCart) {
                activity.getString(R.string.shop_add_cart)
            } else selectedVariant?.message?.takeIf { it.isNotEmpty() } ?: when {
                levelNotEnough -> activity.getString(R.string.shop_level_not_enough_tips)
                bucksNotEnough -> activity.getString(R.string.shop_bucks_not_enough_tips)
                else -> activity.getString(R.string.shop_buy_confirm)
            }
            // A disabled button gets the disabled background. Otherwise special goods get their
            // own style and all other goods get the primary one.
            binding.btnConfirm.setBackgroundResource(if (isDisabled) R.drawable.btn_bg_disable else if (goodsBean?.type == ShopGoodsType.SPECIAL.value) R.drawable.shop_btn_special_offers_n else R.drawable.btn_primary_bg_selector_v3)
        } ?: run {
            // 如果没有选中的商品变体，则显示商品已下架的消息
            binding.ivImage.bluettiLoadUrl(
                goodsBean?.mediaImageList?.firstOrNull()?.thumbSrc,
                placeholder = activity.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId
            )
            // 更新商品价格，价格为0
            binding.viewGoodsPrice.updatePrice(
                0.0,
                goodsType = goodsBean?.type ?: ShopGoodsType.GENERAL.value,
                chargeTax = null
            )

            // 禁用确认按钮，并设置为警告文本
            binding.btnConfirm.isEnabled = false
            // Without a variant the button is always disabled, whatever the mode.
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_bg_disable)
            binding.btnConfirm.text = activity.getString(R.string.shop_goods_pulled_sehlves)
        }
    }

    /**
     * isInit is not reset, so a later updateView takes the refresh path and keeps the existing
     * option list.
     */
    fun release() {
        selectedVariant = null
        goodsBean = null
        dismiss()
    }

    fun show() {
        // The window behind is dimmed before the popup appears, and the dismiss listener undoes
        // it.
        backgroundAlpha(
            activity,
            0.6f
        )
        // The root view only supplies the window token, and the popup is placed at the bottom
        // edge.
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * selectAddress is fired by the address row. onComplete is fired by the confirm button with
     * the selected variant, or null, and the quantity read from the number view.
     */
    interface OnActionCallBack {
        fun selectAddress()
        fun onComplete(variant: ShopGoodsVariant?, quantity: Int)
    }
}
