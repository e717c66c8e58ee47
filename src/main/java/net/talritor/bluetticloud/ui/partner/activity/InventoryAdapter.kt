/*
 * Fills product rows in a list with each item's name, number, description, prices, image and
 * inventory count.
 */
package net.talritor.bluetticloud.ui.partner.activity

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.PartnerRvItemProductsBinding
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean

class InventoryAdapter : BaseQuickAdapter<ProductStorageBean, BaseViewHolder>(R.layout.partner_rv_item_products) {
    override fun convert(holder: BaseViewHolder, item: ProductStorageBean) {
        // Binds to the recycled item view on every call instead of caching the binding in the
        // holder.
        val view = PartnerRvItemProductsBinding.bind(holder.itemView)
        view.tvName.text = item.goodsName
        view.tvNo.text = item.goodsNo
        view.tvDesc.text = item.description
        view.tvPrice.text = item.salesPrice.toString().ifEmpty { "--" }
        view.tvSpecialPrice.text = item.salesPromoPrice.toString().ifEmpty { "--" }
        view.tvSum.text = item.selfPickupPrice.toString().ifEmpty { "--" }
        view.ivProduct.bluettiLoadRound(item.image)
        // The price block shows only when the item is unfolded, and the toggle label reads fold
        // then and unfold otherwise.
        view.clPrice.isVisible = item.isUnFoldSelected
        view.tvFoldLeft.text = context.getString(
            if (item.isUnFoldSelected)
                R.string.common_fold else R.string.common_unfold)
        // Each optional view's visibility is set on every bind, so a recycled row keeps no state
        // from the item it showed before.
        view.viewCartNumber.isVisible = false
        view.tvCount.isVisible = true
        view.tvCount.text = context.getString(R.string.partner_inventory) + ": " + item.inventory
        view.tvFoldLeft.isVisible = true
        view.tvFoldMid.isVisible = false
        view.tvCheck.isVisible = false


    }
}
