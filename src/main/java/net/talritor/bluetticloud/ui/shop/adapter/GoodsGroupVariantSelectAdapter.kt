/*
 * Renders one row per goods group, showing the group image, a nested list of its variants and a
 * quantity counter. For each row, selectedVariant, indexed by row position, sets which variant is
 * marked when the row binds. Taps in the nested list move the selection within that group and
 * report the row and variant index to onItemSelectedListener, which also receives quantity
 * changes.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupItem
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView
import net.talritor.lib_base.utils.getThemeAttr

/**
 * selectedVariant must hold an in-range variant index for every row, because convert reads it by
 * layout position with no bounds check.
 */
class GoodsGroupVariantSelectAdapter(data: MutableList<ShopGoodsGroupItem>, var selectedVariant: IntArray) :
    BaseQuickAdapter<ShopGoodsGroupItem, BaseViewHolder>(R.layout.shop_goods_group_variant_select_item, data) {
    interface OnItemSelectedListener {
        fun onVariantSelected(v: View, parentPosition: Int, subPosition: Int)
        fun onQuantityChange(parentPosition: Int, quantity: Int = 0)
    }

    var onItemSelectedListener: OnItemSelectedListener? = null
    override fun convert(holder: BaseViewHolder, item: ShopGoodsGroupItem) {
        holder.getViewOrNull<ShapeableImageView>(R.id.iv_variant)?.let {
            it.bluettiLoadUrl(
                item.imageUrl, context.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId
            )
        }
        // This only sets the chosen variant's flag. Other flags on the same item objects are
        // cleared only by the tap handler below.
        item.goodsGroupVariant[selectedVariant[holder.layoutPosition]].isSelected = true
        holder.getViewOrNull<RecyclerView>(R.id.rv_variant)?.let {
            val goodsGroupVariantSubItemAdapter = GoodsGroupVariantSubItemAdapter()
            goodsGroupVariantSubItemAdapter.setOnItemClickListener { _, _, position ->
                if (item.goodsGroupVariant[position].isSelected) return@setOnItemClickListener
                item.goodsGroupVariant.forEach { it.isSelected = false }
                item.goodsGroupVariant[position].isSelected = true
                goodsGroupVariantSubItemAdapter.notifyDataSetChanged()
                onItemSelectedListener?.onVariantSelected(holder.itemView, holder.layoutPosition, position)
            }
            // toMutableList copies the list but keeps the same variant objects, so the flags
            // changed in the click handler appear in this adapter.
            goodsGroupVariantSubItemAdapter.setNewInstance(item.goodsGroupVariant.toMutableList())
            it.adapter = goodsGroupVariantSubItemAdapter
        }
        holder.getViewOrNull<ShoppingCartNumberView>(R.id.view_cart_quantity)?.apply {
            this.onChangedListener = (object : ShoppingCartNumberView.OnChangedListener {
                override fun onChanged(newNum: Int) {
                    // Reports the cartNumber read back from the counter view, or 0 if that view is
                    // absent, rather than the newNum argument.
                    onItemSelectedListener?.onQuantityChange(holder.layoutPosition, holder.getViewOrNull<ShoppingCartNumberView>(R.id.view_cart_quantity)?.cartNumber ?: 0)
                }
            })
        }
    }
}
