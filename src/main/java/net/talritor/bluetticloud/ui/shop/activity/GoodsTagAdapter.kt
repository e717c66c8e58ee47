/*
 * Binds each goods tag to a list row by putting the tag's value into the tag text view.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsTag

internal class GoodsTagAdapter(
    layoutResId: Int,
) : BaseQuickAdapter<ShopGoodsTag, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ShopGoodsTag) {
        // getViewOrNull skips rows whose layout lacks that view instead of failing.
        holder.getViewOrNull<TextView>(R.id.tv_goods_tag)?.text = item.value
    }
}
