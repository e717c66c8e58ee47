/*
 * Shows a bottom popup, 85% of the screen height, where the user picks one variant and a quantity
 * for each item of a goods group and sees the summed prices. updateView loads a group and resets
 * two per-item arrays. The adapter's listener writes picks and quantity changes into those arrays,
 * and onVariantSelected recomputes the totals from them. Totals are refreshed only while the popup
 * is showing, so show must run before updateView for prices to appear. The buy button turns the
 * arrays into variant objects for OnActionCallBack.onComplete, and dismissing restores the dimmed
 * activity.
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
import net.talritor.bluetticloud.databinding.ShopPopupSelectVariantBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.adapter.GoodsGroupVariantSelectAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.addMiddleLine
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getScreenHeight

class ShopVariantSelectPopup(
    val activity: Activity,
    onActionCallBack: OnActionCallBack
) :
    PopupWindow(activity) {
    var binding: ShopPopupSelectVariantBinding = ShopPopupSelectVariantBinding.inflate(LayoutInflater.from(activity))

    private var goodsGroupBean: ShopGoodsGroupBean? = null

    /**
     * Index i holds the chosen position within goodsGroupList[i].goodsGroupVariant; updateView
     * replaces it with a new array sized to the item list whenever the group changes.
     */
    private var selectedVariantsIndex = IntArray(0) {0}

    /**
     * Index i holds the quantity for item i, and each new array starts every item at 1.
     */
    private var selectedVariantQuantity  =  IntArray(0) {1}

    private val goodsGroupList: MutableList<ShopGoodsGroupItem> = mutableListOf()

    private lateinit var goodsGroupAdapter: GoodsGroupVariantSelectAdapter

    private var isInit = true

    init {
        val view = View.inflate(activity,R.layout.shop_popup_select_variant,null)
        contentView = view
        binding = ShopPopupSelectVariantBinding.bind(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = (getScreenHeight(activity) * 0.85).toInt()
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x0000000))
        animationStyle = R.style.AnimationFromBottom

        // Undoes the 0.6 dimming applied by show, whichever way the popup is closed.
        setOnDismissListener { backgroundAlpha(activity, 1f) }

        binding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            tvAddress.setOnClickListener {
                onActionCallBack.selectAddress()
            }
            btnBuy.setOnClickListener {
                val selectedVariants = mutableListOf<ShopGoodsVariant>()
                // Each item contributes the variant at its chosen index. The bean objects
                // themselves are modified: variantQuantity is set, and when variantId is null or
                // empty it is copied from id. If that id is also null, the click ends without
                // calling onComplete.
                goodsGroupList.forEachIndexed { index, any ->
                    val selectedVariantsIndex = selectedVariantsIndex[index]
                    val selectedVariant = any.goodsGroupVariant[selectedVariantsIndex]
                    selectedVariant.variantQuantity = selectedVariantQuantity[index]
                    if (selectedVariant.variantId.isNullOrEmpty()) {
                        selectedVariant.variantId = selectedVariant.id ?: return@setOnClickListener
                    }
                    selectedVariants += selectedVariant
                }
                onActionCallBack.onComplete(selectedVariants)
            }
            // The adapter starts with the empty initial array, and updateView later hands it each
            // replacement, so the adapter and the listener share one instance.
            goodsGroupAdapter = GoodsGroupVariantSelectAdapter(goodsGroupList,selectedVariantsIndex)
            goodsGroupAdapter.onItemSelectedListener = (object :
                GoodsGroupVariantSelectAdapter.OnItemSelectedListener {
                override fun onVariantSelected(v: View, parentPosition: Int, subPosition: Int) {
                    selectedVariantsIndex[parentPosition] = subPosition
                    onVariantSelected()
                }

                override fun onQuantityChange(parentPosition: Int, quantity: Int) {
                    selectedVariantQuantity[parentPosition] = quantity
                    onVariantSelected()
                }
            })
            rvOptions.adapter = goodsGroupAdapter
            tvOriginalPriceGroup.addMiddleLine()
        }

    }

    fun updateView(goodsGroupBean: ShopGoodsGroupBean, address: UserAddressBean? = null){
        // Selections are reset only when the group id differs from the current one, so reopening
        // the same group keeps earlier picks and quantities. Example: a new group with 3 items
        // gives indices [0,0,0] and quantities [1,1,1].
        if (this.goodsGroupBean?.id != goodsGroupBean.id) {
            this.goodsGroupBean = goodsGroupBean
            binding.tvGoodsGroupTitle.text = goodsGroupBean.groupName
            goodsGroupList.clear()
            goodsGroupList += goodsGroupBean.goodsGroupItemList
            selectedVariantsIndex = IntArray(goodsGroupBean.goodsGroupItemList.size) { 0 }
            selectedVariantQuantity = IntArray( goodsGroupBean.goodsGroupItemList.size) { 1 }
            goodsGroupAdapter.selectedVariant = selectedVariantsIndex
            goodsGroupAdapter.notifyDataSetChanged()
        }

        onVariantSelected()

        address?.let {
            updateAddress(it)
        }
    }
    
    fun updateAddress(address: UserAddressBean){
        // Uses the second formatted form from addressFormatMap, falling back to addressFormat when
        // the map or that field is null.
        binding.tvAddress.text = address.addressFormatMap?.addressFormat2 ?: address.addressFormat
    }

    /**
     * Sums price and discounted price, each multiplied by quantity, over every item. Example: A at
     * price 100, discounted 90, qty 2, plus B at 50, discounted 40, qty 1, gives 250 for the
     * struck-through label and 220 for the main price.
     */
    private fun onVariantSelected(){
        if (!isShowing) return
        var initialPrice = 0.0
        var originalPrice = 0.0
        var mediumTax = 0
        selectedVariantsIndex.forEachIndexed { parentIndex, childIndex ->
            val selectedVariant = goodsGroupList[parentIndex].goodsGroupVariant[childIndex]
            val selectedVariantCount = selectedVariantQuantity[parentIndex]
            // 初始价格
            initialPrice += selectedVariant.price * selectedVariantCount
            // 总价格
            originalPrice += selectedVariant.priceAfterDiscount * selectedVariantCount
            // The tax label reads as included once any selected variant has chargeTax 1.
            if(mediumTax == 0 && selectedVariant.chargeTax == 1){
                mediumTax = 1
            }
        }
        binding.tvPriceGroup.text = ShopHelper.currencyFormat(
            originalPrice,
            spanSize = activity.resources.getDimension(R.dimen.text_size_primary)
        )
        // Going through toString builds the BigDecimal from the double's short decimal text rather
        // than from its exact binary value.
        binding.tvOriginalPriceGroup.text = ShopHelper.currencyFormatSimple(BigDecimal(initialPrice.toString()))
        binding.tvTaxFlag.isVisible = ShopHelper.shopInfo?.isShowTax == true
        binding.tvTaxFlag.text = activity.getString(if (mediumTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
        // Picks the background from the button's current enabled state; nothing in this class
        // changes that state.
        binding.btnBuy.setBackgroundResource(if(!binding.btnBuy.isEnabled) R.drawable.btn_bg_disable else R.drawable.btn_primary_bg_selector_v3)
    }

    fun show() {
        backgroundAlpha(activity, 0.6f)
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    interface OnActionCallBack {
        fun selectAddress()
        fun onComplete(selectedVariantList: List<ShopGoodsVariant>)
    }
}
