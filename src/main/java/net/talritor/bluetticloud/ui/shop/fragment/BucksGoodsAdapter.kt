/*
 * Binds each BucksGoods item into a shop list row: its title, the original price, the bucks price
 * with any added currency amount, the thumbnail, and an optional tax label whose text and
 * visibility depend on the shop settings.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.BucksGoods
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper

class BucksGoodsAdapter : BaseQuickAdapter<BucksGoods, BaseViewHolder>(R.layout.shop_rv_item_bucks_goods) {
    override fun convert(holder: BaseViewHolder, item: BucksGoods) {
        holder.getView<TextView>(R.id.tv_name).text = item.goodsTitle
        // An originalPrice string that cannot be parsed as a number is shown as 0.0 rather than
        // failing the bind.
        holder.getView<TextView>(R.id.tv_old_price).text = ShopHelper.originalPriceFormat(
            item.originalPrice.toDoubleOrNull() ?: 0.0
        )
        // A positive pointPrice makes a mixed price: bucks 500 with pointPrice 9.9 shows "500 + "
        // followed by 9.9 in the simple currency format, while a pointPrice of 0 or less shows
        // only "500".
        holder.getView<TextView>(R.id.tv_price).text = if (item.pointPrice>0)
            item.bucks.toString() + " + "+ ShopHelper.currencyFormatSimple(item.pointPrice.toString().toBigDecimal())
        else
            item.bucks.toString()
        (holder.getView<ImageView>(R.id.iv_goods)).bluettiLoadUrl(item.goodsThumbImage)

        // The tax label may be absent from the layout. It shows only when the shop info asks for
        // tax display and the item has a currency part, and it reads as tax included only when
        // chargeTax converts to 1, so a null chargeTax reads as not included.
        holder.getViewOrNull<TextView>(R.id.tv_tax_flag)?.apply {
            visibility = if (ShopHelper.getShopInfo()?.isShowTax == true && item.pointPrice>0)
                View.VISIBLE else View.GONE
            text = context.getString(if (item.chargeTax?.toInt() == 1) {
                R.string.shop_tax_included
            } else {
                R.string.shop_tax_not_included
            })
        }
    }
}
