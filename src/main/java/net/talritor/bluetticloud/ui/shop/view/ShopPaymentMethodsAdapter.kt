/*
 * Binds one payment channel per row, showing its name, a small icon, a check mark driven by
 * isSelected and a nested list of label images from iconFiles. The small icon and the label list
 * are mutually exclusive in the common case.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.lib_base.utils.getThemeAttr

class ShopPaymentMethodsAdapter :
    BaseQuickAdapter<PaymentChannel, BaseViewHolder>(R.layout.shop_payment_attrs_item) {
    override fun convert(holder: BaseViewHolder, item: PaymentChannel) {
        holder.getViewOrNull<TextView>(R.id.tv_name)?.let {
            it.text = item.channelName
        }
        holder.getViewOrNull<ImageView>(R.id.iv_icon)?.let {
            // The placeholder comes from a theme attribute, so it follows the current theme.
            it.bluettiLoadUrl(item.smallIcon, context.getThemeAttr(R.attr.shop_img_placeholder_goods).resourceId)
            // Shows the icon only when smallIcon is non-empty and iconFiles is null or empty. For
            // example, smallIcon "a.png" with two iconFiles hides the icon and shows the label
            // list.
            it.visibility = if(item.smallIcon.isNotEmpty() && item.iconFiles.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<ImageView>(R.id.iv_check)?.let {
            // ShopPaymentAttrSelectPopup toggles this flag on tap before calling
            // notifyDataSetChanged.
            it.isSelected = item.isSelected
        }
        holder.getViewOrNull<RecyclerView>(R.id.rv_flag)?.let {
            it.visibility = if(item.iconFiles.isNotEmpty()) View.VISIBLE else View.GONE
            // A new inner adapter is created on every bind, and setList fills it with this
            // channel's iconFiles.
            it.adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.shop_payment_attrs_flag_item) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getViewOrNull<ImageView>(R.id.iv_label)?.let {
                        it.bluettiLoadUrl(item)
                    }
                }
            }.also { attrIt ->
                attrIt.setList(item.iconFiles)
            }
        }

    }
}
