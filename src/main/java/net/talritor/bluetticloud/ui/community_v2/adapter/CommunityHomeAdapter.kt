/*
 * Binds each CommunityHomeBean into a community_home_item row, showing its full title, content and
 * relative date. The read and reply counters and their icons are hidden for every row. The image
 * shows only when the item has an image URL. A tap on the row passes the item to the goDetail
 * callback supplied by the caller, so opening the detail screen is the caller's job.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityHomeItemBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeBean
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_image.TalriTorGlide

class CommunityHomeAdapter(list: MutableList<CommunityHomeBean>, private val goDetail: (CommunityHomeBean) -> Unit) :
    BaseQuickAdapter<CommunityHomeBean, BaseViewHolder>(R.layout.community_home_item, list) {

    override fun convert(holder: BaseViewHolder, item: CommunityHomeBean) {
        val bind = CommunityHomeItemBinding.bind(holder.itemView)
        bind.itemContent.apply {
            tvTitle.text = item.fullTitle
            tvDesc.text = item.content
            tvDate.text = item.relativeDate
            // These four views are set to GONE on every bind, so a recycled row can never show
            // counters here.
            tvReadNum.visibility = View.GONE
            imgRead.visibility = View.GONE
            tvReplyNum.visibility = View.GONE
            imgReply.visibility = View.GONE
            // A null or empty imgUrl hides the image and limits the description to 2 lines; with
            // an image the description gets 4 lines.
            if (TextUtils.isEmpty(item.imgUrl)) {
                img.visibility = View.GONE
                tvDesc.maxLines = 2
            } else {
                tvDesc.maxLines = 4
                img.visibility = View.VISIBLE
                TalriTorGlide.loadImage(img, holder.itemView.context, item.imgUrl)
            }
            root.setOnClickListener {
                // ignore repeated taps within 500 ms
                if (CommonUtils.isFastClicked(500L)) {
                    return@setOnClickListener
                }
                goDetail(item)
            }
        }

    }
}
