/*
 * Shows a bundle of goods in a horizontal list, with its original total, its discounted total and
 * a tax label. One chosen variant index per bundle item is kept in selectVariantIndexList.
 * updateView resets each index to the item's first variant, and selectedVariantUpdate moves the
 * indices to variants whose ids match the ones chosen elsewhere. Both methods then recompute the
 * selection flags and prices. selectedVariantUpdate does nothing until updateView has set
 * goodsGroup. Tapping any item triggers the combination buy button, whose handler the host gets at
 * through getBtnBuy.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopGoodsCombinationViewBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper.currencyFormat
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper.originalPriceFormat

class ShopGoodsCombinationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until updateView is called.
     */
    var goodsGroup: ShopGoodsGroupBean? = null
    var binding = ShopGoodsCombinationViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Runs parallel to goodsGroupItemList: entry i is the index, within item i's
     * goodsGroupVariant, of the chosen variant.
     */
    private val selectVariantIndexList: MutableList<Int> = mutableListOf()

    init {
        addView(binding.root)
    }

    fun updateView(goodsGroup: ShopGoodsGroupBean) {
        this.goodsGroup = goodsGroup
        // Rebuilt with one zero per item so its size matches the new group and each item starts on
        // its first variant.
        selectVariantIndexList.clear()
        for (i in goodsGroup.goodsGroupItemList.indices) {
            selectVariantIndexList.add(0)
        }
        binding.apply {
            // The scroll bar appears only when the bundle has more than two items.
            listViewGoods.isScrollBarVisible = goodsGroup.goodsGroupItemList.size > 2
            listViewGoods.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                adapter = ShopGoodsGroupItemAdapter().apply {
                    // Tapping an item runs whatever click listener the buy button has.
                    setOnItemClickListener { adapter, view, position ->
                        binding.btnBuyCombination.callOnClick()
                    }
                    setNewInstance(goodsGroup.goodsGroupItemList.toMutableList())
                }
            }
            tvCombinationTitle.text = goodsGroup.groupName
        }

        updateViewForVariantSelected()
    }

    /**
     * 选中的单品更新，更新商品组合的配件选中
     */
    fun selectedVariantUpdate(selectedVariantList: List<ShopGoodsVariant>) {
        // Each item's variants are compared with every selected variant by id; when several match,
        // the last match wins, and items with no match keep their earlier index.
        goodsGroup?.goodsGroupItemList?.forEachIndexed { index, item ->
            item.goodsGroupVariant.forEachIndexed { variantIndex, variant ->
                selectedVariantList.forEach { select ->
                    if (variant.id.equals(select.id)) {
                        selectVariantIndexList[index] = variantIndex
                    }
                }
            }
        }
        updateViewForVariantSelected()
    }

    /**
     * Recomputes the prices from the chosen variants. For example, chosen variants priced
     * 100.0/80.0 and 50.0/45.0 (price/priceAfterDiscount) give 150.0 as the original total and
     * 125.0 as the bundle price.
     */
    private fun updateViewForVariantSelected() {
        goodsGroup?.let {
            var totalPrice = 0.0
            var totalPriceAfterDiscount = 0.0
            var needChargeTax = false
            it.goodsGroupItemList.forEachIndexed { index, item ->
                val variantList = item.goodsGroupVariant
                // Clears every flag first so that only the chosen variant of each item ends up
                // marked.
                variantList.forEach { variant->
                    variant.isSelected = false
                }

                val selectVariant = item.goodsGroupVariant[selectVariantIndexList[index]]
                selectVariant.isSelected = true
                totalPrice += selectVariant.price
                totalPriceAfterDiscount += selectVariant.priceAfterDiscount
                // The tax-included text is shown if any chosen variant has chargeTax equal to 1.
                if (!needChargeTax && selectVariant.chargeTax == 1) {
                    needChargeTax = true
                }
            }

            Log.e("TAG", "updateViewForVariantSelected: totalPrice == ${totalPrice}", )

            // Redraws the item views so they show the new isSelected flags.
            binding.listViewGoods.recyclerView.adapter?.notifyDataSetChanged()

            binding.apply {
                tvTotalPrice.text = originalPriceFormat(totalPrice)
                tvCombinationPrice.text =
                    currencyFormat(
                        totalPriceAfterDiscount,
                        spanSize = resources.getDimension(R.dimen.text_size_primary)
                    )

                // The label is shown only when ShopHelper.shopInfo is non-null and its isShowTax
                // is true.
                tvTaxFlag.isVisible = ShopHelper.shopInfo?.isShowTax == true
                tvTaxFlag.text =
                    context.getString(if (needChargeTax) R.string.shop_tax_included else R.string.shop_tax_not_included)
            }
        }
    }

    /**
     * Gives the host the buy button so it can attach the purchase handler, which item taps also
     * trigger.
     */
    fun getBtnBuy(): Button {
        return binding.btnBuyCombination
    }

}
