/*
 * Binds each order line-item SKU into a row showing its image, title, quantity and SKU text.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopProductSkusItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItemSku

class ShopProductSkusAdapter :
    BaseQuickAdapter<ShopOrderLineItemSku, BaseViewHolder>(R.layout.shop_product_skus_item) {
    override fun convert(holder: BaseViewHolder, item: ShopOrderLineItemSku) {
        // The binding is recreated from itemView on every bind instead of being cached in the
        // holder.
        val vb = ShopProductSkusItemBinding.bind(holder.itemView)
        // imageUrl takes priority, and skuUrl is used only when imageUrl is null.
        vb.ivProduct.bluettiLoadUrl(item.imageUrl ?:item.skuUrl)
        vb.tvTitle.text = item.title
        // A quantity of 2 shows as "x2".
        vb.tvQuantity.text = "x".plus(item.quantity)
        vb.tvSku.text = item.sku
        // The model text is always hidden and cleared.
        vb.tvModel.visibility = View.GONE
        vb.tvModel.text = ""
    }
}
