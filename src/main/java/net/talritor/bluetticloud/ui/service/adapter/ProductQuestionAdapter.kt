/*
 * Shows wiki articles as question rows, with the title as the question and the outline as the
 * answer. The answer view is hidden when the outline is null or empty, since TextUtils.isEmpty
 * treats both alike.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticles

class ProductQuestionAdapter:BaseQuickAdapter<WikiArticles,BaseViewHolder>(R.layout.product_services_item) {
    override fun convert(holder: BaseViewHolder, item: WikiArticles) {
        holder.setText(R.id.tv_question,item.title)
        holder.setText(R.id.tv_answer, item.outline)
        holder.setGone(R.id.tv_answer, TextUtils.isEmpty(item.outline))
    }

}
