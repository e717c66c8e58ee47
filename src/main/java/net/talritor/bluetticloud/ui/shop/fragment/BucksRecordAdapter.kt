/*
 * Binds each BucksRecord into a bucks history row: the sub-type name in the theme's primary text
 * color, an icon chosen by sub-type, the generation time, and the balance with a plus or minus
 * sign taken from the record's symbol.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecord
import net.talritor.lib_base.utils.getThemeAttr

class BucksRecordAdapter : BaseQuickAdapter<BucksRecord, BaseViewHolder>(R.layout.shop_rv_item_sign_record) {
    override fun convert(holder: BaseViewHolder, item: BucksRecord) {
        holder.getView<TextView>(R.id.tv_type).apply {
            text = item.subTypeName
            // The color is looked up from the current theme attribute on every bind, so each row
            // follows the active theme.
            setTextColor(context.getThemeAttr(R.attr.app_textColor_primary).data)
        }
        holder.getView<ImageView>(R.id.iv_type).setImageResource(
            when (item.subType) {
                0 -> {
                    R.mipmap.shop_record_activity
                }
                1 -> {
                    R.mipmap.shop_record_sign
                }
                2 -> {
                    R.mipmap.shop_record_shop
                }
                3 -> {
                    R.mipmap.shop_record_cpv
                }
                4 -> {
                    R.mipmap.shop_record_coupon
                }
                5 -> {
                    R.mipmap.shop_record_bucks
                }
                6 -> {
                    R.mipmap.shop_record_past
                }
                7 -> {
                    R.mipmap.shop_record_lottie
                }
                8 -> {
                    R.mipmap.shop_record_refund
                }
                else -> {
                    R.mipmap.shop_record_activity
                }
            }
        )
        holder.getView<TextView>(R.id.tv_date).text = item.genTime
        holder.getView<TextView>(R.id.tv_score).apply {
            // A symbol of 1 marks a gain, so balance 20 shows "+20"; any other symbol shows "-20".
            // The balance is used exactly as stored.
            text =
                if (item.symbol == 1) "+" + item.balance else "-" + item.balance
            // Visibility is set on every bind, so a recycled row always shows its score.
            visibility = View.VISIBLE
        }
    }
}
