/*
 * Binds each shipping option to one list row. The rate name becomes the row text, and the option's
 * isSelected flag becomes the TextView's selected state, so the row's look follows the flag.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopPrestOption

class ShopShippingMethodsAdapter :
    BaseQuickAdapter<ShopPrestOption, BaseViewHolder>(R.layout.shop_shipping_attrs_item) {
    override fun convert(holder: BaseViewHolder, item: ShopPrestOption) {
        // A row without this view is left unchanged.
        holder.getViewOrNull<TextView>(R.id.tv_shipping_method)
            ?.apply {
                text = item.rateName
                isSelected = item.isSelected
            }

    }
}
