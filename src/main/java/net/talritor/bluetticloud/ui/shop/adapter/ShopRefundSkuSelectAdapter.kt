/*
 * Lists an order's SKUs for a refund, each with an optional check mark and a quantity picker.
 * Ticking a row or changing its picker writes isSelected or quantitySelected back onto the item
 * and then calls selectChange.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopRvItemRefundSkuSelectBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItemSku
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView

/**
 * When isSelectedAll is true, every bind resets the picker to the SKU's full quantity. When
 * isSelectable is false, both controls are hidden.
 */
class ShopRefundSkuSelectAdapter(
    var isSelectedAll: Boolean = false,
    val isSelectable: Boolean = true,
    val selectChange: () -> Unit
) :
    BaseQuickAdapter<ShopOrderLineItemSku, BaseViewHolder>(R.layout.shop_rv_item_refund_sku_select) {

    override fun convert(holder: BaseViewHolder, item: ShopOrderLineItemSku) {
        val binding = ShopRvItemRefundSkuSelectBinding.bind(holder.itemView)
        binding.ivGoodsPicture.bluettiLoadUrl(item.imageUrl)
        binding.tvTitle.text = item.title
        binding.tvQuantity.text = "x${item.quantity}"
        binding.ivCheck.visibility = if (isSelectable) View.VISIBLE else View.GONE
        binding.ivCheck.isSelected = item.isSelected
        binding.ivCheck.setOnClickListener {
            item.isSelected = !item.isSelected
            // Reads the picker's current number before the rebind. Unticking stores 0.
            item.quantitySelected = if (item.isSelected) binding.viewCartNumber.cartNumber else 0
            // Rebinding runs convert again so the check mark shows the new state.
            notifyItemChanged(getItemPosition(item))
            selectChange.invoke()
        }
        binding.viewCartNumber.visibility = if (isSelectable) View.VISIBLE else View.GONE
        val numberView = binding.viewCartNumber.apply {
            // The picker shows the full quantity when all are selected or nothing is chosen yet,
            // and the saved choice otherwise, limited to 1..quantity. For example, quantity 3 with
            // quantitySelected 0 shows 3, and quantitySelected 2 shows 2.
            cartNumber =
                if (isSelectedAll || item.quantitySelected == 0) item.quantity else item.quantitySelected
            numberMin = 1
            numberMax = item.quantity
        }
        // The listener is replaced on each bind so it writes to the SKU currently bound.
        binding.viewCartNumber.onChangedListener = (object :
            ShoppingCartNumberView.OnChangedListener {
            override fun onChanged(newNum: Int) {
                numberView.cartNumber = newNum
                item.quantitySelected = newNum
                selectChange.invoke()
            }
        })
    }
}
