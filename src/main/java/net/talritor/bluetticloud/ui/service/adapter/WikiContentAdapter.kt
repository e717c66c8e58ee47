/*
 * Shows wiki articles as rows with a title, an outline and a model tag, and hides the tag when
 * modelTitle is empty. The init block registers the tag view for child clicks, so the host
 * receives tag taps through the adapter's child click listener.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.text.SpannableString

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Locale

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticles
import net.talritor.bluetticloud.utils.TextViewUtils

class WikiContentAdapter : BaseQuickAdapter<WikiArticles, BaseViewHolder>(R.layout.product_services_item) {

    init {
        addChildClickViewIds(R.id.tv_type)
    }

    override fun convert(holder: BaseViewHolder, item: WikiArticles) {
        holder.setText(R.id.tv_question, item.title)
        holder.setText(R.id.tv_answer, item.outline)
        holder.setText(R.id.tv_type, item.modelTitle)
        holder.setGone(R.id.tv_type, item.modelTitle.isEmpty())
    }

    /**
     * Lowercases the content and the shared keyword with the root locale, so "Battery" and "BAT"
     * become "battery" and "bat", then colours matches in the primary color. The returned text is
     * the lowercased content, and null content gives an empty span.
     */
    private fun setColorSpan(content: String?): SpannableString {

        return if (content != null) {
            TextViewUtils.colorSpanOnly(content.lowercase(Locale.ROOT), keyword.lowercase(Locale.ROOT),
                context.getColor(R.color.app_color_primary))
        } else {
            SpannableString("")
        }
    }

    companion object{
        /**
         * Kept in the companion object, so every instance shares this keyword.
         */
        var keyword = ""
    }

}
