/*
 * Renders negotiation history rows, choosing the name, avatar and arrow by matching the item's
 * identity string against the nested Identity enum. Buyer rows take their name and avatar from the
 * current user's info, while merchant rows use a fixed label and a themed icon. The negotiation
 * text is turned from a brace-and-quote string into one line per comma-separated part before it is
 * shown.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopRvItemConsensusHistoryBinding
import net.talritor.bluetticloud.ui.shop.data.bean.Negotiation
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr

class HistoryAdapter :
    BaseQuickAdapter<Negotiation, BaseViewHolder>(R.layout.shop_rv_item_consensus_history) {

    override fun convert(holder: BaseViewHolder, item: Negotiation) {
        val binding = ShopRvItemConsensusHistoryBinding.bind(holder.itemView)

        // An identity string other than "buyer" or "merchant" leaves the name blank.
        binding.tvName.text = when (item.identity) {
            Identity.BUYER.value -> {
                BluettiUtils.getUserInfo().nickname
            }
            Identity.MERCHANT.value -> {
                context.getString(R.string.shop_merchant)
            }
            else -> {
                ""
            }
        }
        binding.tvDate.text = item.creTime

        // Only merchant rows show the arrow.
        binding.ivArrow.visibility =
            if (item.identity == Identity.MERCHANT.value)
                View.VISIBLE
            else
                View.GONE

        LogUtils.show(BluettiUtils.getUserInfo().avatar)
        binding.ivObject.apply {
            when (item.identity) {
                Identity.BUYER.value -> {
                    // Buyer rows load the current user's avatar URL and also pass the resource id
                    // of the themed buyer icon.
                    bluettiLoadUrl(
                        BluettiUtils.getUserInfo().avatar,
                        getThemeAttr(context, R.attr.icon_buyer).resourceId
                    )
                }
                Identity.MERCHANT.value -> {
                    setImageResource(getThemeAttr(context, R.attr.icon_merchant).resourceId)
                }
                else -> {
                    setImageResource(getThemeAttr(context, R.attr.icon_buyer).resourceId)
                }
            }
        }

        // Strips braces, asterisks and double quotes, then turns each comma into a line break. For
        // example, {"a":"1","b":"2"} becomes a:1 and b:2 on two lines. A null or empty string
        // gives empty info.
        val info = item.negotiationInfo?.run {
            if (isNotEmpty()) {
                Regex("[{}*\"]").replace(this, "")
                    .split(",")
                    .joinToString("\n")
            } else {
                ""
            }
        } ?: ""


        if (item.identity == Identity.BUYER.value) {
            // Buyer rows show only the parsed info and fall back to the point text when the info
            // is empty.
            binding.tvInfo.text = info.ifEmpty { item.negotiationPointText }
        } else {
            // Non-buyer rows show the point text first, with the parsed info on the lines below
            // it.
            val s = String.format("%s\n%s", item.negotiationPointText, info)
            binding.tvInfo.text = s.ifEmpty { item.negotiationPointText }
        }

    }

    /**
     * The values are the raw identity strings that each Negotiation item carries.
     */
    enum class Identity(val value: String) {
        BUYER("buyer"),
        MERCHANT("merchant")
    }

}
