/*
 * Renders coupon cards for a horizontal or vertical list, and the row layout is chosen once at
 * construction from isHorizontal. Each row shows the usage threshold, the redeem points, either
 * the shop's currency code or its currency unit, and the product scope. It also shows an amount
 * styled by typeCode: fixed amounts in the primary color and percentage discounts in the discount
 * color. Only the horizontal layout uses the "more" view, which is visible on the last row.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.math.BigDecimal

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.CouponItem
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

class CouponAdapter @JvmOverloads constructor(
    private val isHorizontal: Boolean = true
) : BaseQuickAdapter<CouponItem, BaseViewHolder>(
    if (isHorizontal) R.layout.shop_rv_item_coupon else R.layout.shop_rv_item_coupon_clon,
    null
) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        if (isHorizontal) {
            // getItemPosition finds the item's index in data instead of using the holder's
            // position, so the "more" view shows for the entry that equals the last element.
            holder.getView<View>(R.id.ll_more).visibility =
                if (getItemPosition(item) == data.size - 1) View.VISIBLE else View.GONE
        }

        // Non-numeric usage falls back to 0.0, so "abc" is formatted as zero. The double is turned
        // back into text, for example "50" becomes "50.0", before it is wrapped in a BigDecimal.
        if (item.usage.isNotEmpty()) {
            val conditionTv = holder.getView<TextView>(R.id.tv_condition)
            conditionTv.text = String.format(
                context.getString(R.string.coupon_arrive_value_usable),
                ShopHelper.currencyFormatSimple(BigDecimal((item.usage.toDoubleOrNull() ?: 0.0).toString()))
            )
        }

        holder.getView<TextView>(R.id.tv_bucks).text = "${item.redeemPoints}"
        val tvCurrency = holder.getView<TextView>(R.id.tv_currency)
        // The code and the unit are mutually exclusive. The currency code is visible only when the
        // shop has no currency unit, and otherwise the unit is visible. Shop info is looked up
        // separately for each of these four settings.
        tvCurrency.visibility =
            if (ShopHelper.getShopInfo(tvCurrency.context)?.currencyUnit.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvCurrency.text = ShopHelper.getShopInfo(tvCurrency.context)?.currencyCode
        val tvUnit = holder.getView<TextView>(R.id.tv_currency_unit)
        tvUnit.visibility = if (ShopHelper.getShopInfo(tvUnit.context)?.currencyUnit.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvUnit.text = ShopHelper.getShopInfo(tvUnit.context)?.currencyUnit

        // getViewOrNull allows a layout without tv_type. A discountMethods value of 2 means
        // specific products, and any other value means universal.
        holder.getViewOrNull<TextView>(R.id.tv_type)?.text =
            if (item.discountMethods == 2) context.getString(R.string.shop_coupon_specific_products) else context.getString(
                R.string.shop_coupon_universal
            )

        // Type 1 shows the amount unchanged. Type 2 keeps only the text before the first dot and
        // appends "% OFF", so "15.00" becomes "15% OFF". Other codes leave the colors and discount
        // text as they were.
        when (item.typeCode) {
            1 -> {
                holder.getView<TextView>(R.id.tv_currency).setTextColor(
                    context.getThemeAttr(R.attr.app_color_primary).data)
                holder.getView<TextView>(R.id.tv_currency_unit).setTextColor(
                    context.getThemeAttr(R.attr.app_color_primary).data)
                holder.getView<TextView>(R.id.tv_discount).run {
                    text = item.amount
                    setTextColor(
                        context.getThemeAttr(R.attr.app_color_primary).data)
                }
                holder.getView<ImageView>(R.id.iv_coupon)
                    .setImageResource(R.mipmap.shop_coupon_normal)
            }

            2 -> {
                holder.getView<TextView>(R.id.tv_currency).setTextColor(
                    context.getThemeAttr(R.attr.shop_coupon_discount).data)
                holder.getView<TextView>(R.id.tv_currency_unit).setTextColor(
                    context.getThemeAttr(R.attr.shop_coupon_discount).data)
                holder.getView<TextView>(R.id.tv_discount).run {
                    text = "${item.amount.split(".")[0]}% OFF"
                    setTextColor(
                        context.getThemeAttr(R.attr.shop_coupon_discount).data)
                }
                holder.getView<ImageView>(R.id.iv_coupon)
                    .setImageResource(R.mipmap.shop_coupon_discout)
            }
        }

        // This sets the image again for every typeCode, so codes other than 1 and 2 also get the
        // discount image.
        holder.getView<ImageView>(R.id.iv_coupon).setImageResource(
            when (item.typeCode) {
                1 -> R.mipmap.shop_coupon_normal
                else -> R.mipmap.shop_coupon_discout
            }
        )
    }
}
