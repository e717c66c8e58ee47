/*
 * Shows the SKUs of a single product line with its title and quantity, for an order line, a return
 * entry or a cart variant. dialogContentView inflates the view binding. Each update method then
 * swaps in a freshly built ShopProductSkusAdapter filled from its source and sets the name and
 * quantity text. Every update method reads the lateinit binding, so dialogContentView has to run
 * before any of them, or the access throws.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopPopupProductSkusBinding
import net.talritor.bluetticloud.ui.shop.data.bean.OrderReturnVariantsDetails
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

/**
 *@description 商品详情弹框
 **/
class ShopProductSkusPopup(private val activity: Activity): BluettiBasePopup(activity, activity.getString(R.string.shop_product_info)){

    private lateinit var binding: ShopPopupProductSkusBinding

    override fun dialogContentView(): View {
        binding = ShopPopupProductSkusBinding.inflate(
            LayoutInflater.from(contentView.context)
        )
        return binding.root
    }

    /**
     * isLogistics defaults to false, so callers who omit it get orderLineitemSkus. With true,
     * shippedSkus is used only when it is non-null and non-empty; an empty shipped list still
     * falls back to the ordered SKUs.
     */
    fun updateForOrderItem(productItem: ShopOrderLineItem, isLogistics: Boolean = false) {
        // A new adapter is built on every call, so nothing from an earlier update stays in the
        // list.
        binding.rvProducts.adapter = ShopProductSkusAdapter().apply{
            val skus = productItem.shippedSkus
            //如果物流是查的，并且skus字段有值就显示发出物品的sku，否则显示原商品的sku
            setList(if(isLogistics && !skus.isNullOrEmpty()) skus else productItem.orderLineitemSkus)
        }
        binding.tvName.text = productItem.variantTitle
        binding.tvQuantity.text = productItem.quantity.toString()

    }

    /**
     * This has no shipped-SKU fallback: the list is exactly the return entry's orderLineitemSkus.
     */
    fun updateForRefundItem(orderReturnVariantsDetails: OrderReturnVariantsDetails) {
        binding.rvProducts.adapter = ShopProductSkusAdapter().apply{
            setList(orderReturnVariantsDetails.orderLineitemSkus)
        }
        binding.tvName.text = orderReturnVariantsDetails.variantTitle
        binding.tvQuantity.text = orderReturnVariantsDetails.quantity.toString()
    }

    fun updateForCartItem(cartVariant: ShopGoodsVariant) {
        binding.rvProducts.adapter = ShopProductSkusAdapter().apply{
            setList(cartVariant.skus)
        }
        binding.tvName.text = cartVariant.variantTitle
        binding.tvQuantity.text = cartVariant.quantity.toString()
    }

}
