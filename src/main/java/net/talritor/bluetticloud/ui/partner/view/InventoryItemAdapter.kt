/*
 * Binds each inventory Item to a stock row: a rounded image loaded from item.image via
 * bluettiLoadRound, the name, SKU and model as text, and the quantity.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.ui.partner.data.bean.Item

class InventoryItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.partner_rv_item_stock) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.getView<ImageView>(R.id.iv_stock).apply {
            bluettiLoadRound(item.image)
        }
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item.name
        }
        holder.getView<TextView>(R.id.tv_sku).apply {
            text = item.skuId
        }
        holder.getView<TextView>(R.id.tv_model).apply {
           text = item.model
        }
        holder.getView<TextView>(R.id.tv_count).apply {
            // The quantity is shown with an x prefix; for example, qty 3 becomes x3.
            text = "x" + item.qty
        }
    }
}
