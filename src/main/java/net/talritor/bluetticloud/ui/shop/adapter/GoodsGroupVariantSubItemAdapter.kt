/*
 * Binds one variant item: its title, its discounted price formatted as currency, and a tax label.
 * All three views copy the variant's isSelected flag, and the colour of the price and tax texts
 * follows it.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

class GoodsGroupVariantSubItemAdapter : BaseQuickAdapter<ShopGoodsVariant, BaseViewHolder>(R.layout.shop_goods_group_variant_select_sub_item) {
    override fun convert(holder: BaseViewHolder, item: ShopGoodsVariant) {
        holder.getViewOrNull<TextView>(R.id.tv_variant_name)?.apply {
            this.text = item.variantTitle
            this.isSelected = item.isSelected
        }
        holder.getViewOrNull<TextView>(R.id.tv_variant_price)?.apply {
            this.isSelected = item.isSelected
            this.text = ShopHelper.currencyFormatSimple(item.priceAfterDiscount.toString().toBigDecimal())
            // isSelected was set on the line above, so a selected variant gets the primary theme
            // colour and any other gets the secondary text colour.
            this.setTextColor(context.getThemeAttr(if (this.isSelected) R.attr.app_color_primary else R.attr.app_textColor_secondary).data)
        }
        holder.getViewOrNull<TextView>(R.id.tv_tax_flag)?.apply {
            this.isSelected = item.isSelected
            // The tax label is shown only when shop info exists and its isShowTax is true. Null
            // shop info hides it.
            this.visibility = if (ShopHelper.getShopInfo()?.isShowTax == true) View.VISIBLE else View.GONE
            // A chargeTax of 1 shows the included text. Any other value, such as 0, shows the
            // not-included text.
            this.text = context.getString(if (item.chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
            this.setTextColor(context.getThemeAttr(if (this.isSelected) R.attr.app_color_primary else R.attr.app_textColor_secondary).data)
        }
    }
}
