/*
 * Binds PostLifeRecommendBean items into the community_v3_rv_item_post row, setting the title and
 * content text and loading the first picture.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommunityV3RvItemPostBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean

class MorePostAdapter : BaseQuickAdapter<PostLifeRecommendBean, BaseViewHolder>(R.layout.community_v3_rv_item_post) {
    override fun convert(holder: BaseViewHolder, item: PostLifeRecommendBean) {
        val itemBinding = CommunityV3RvItemPostBinding.bind(holder.itemView)
        itemBinding.tvTitle.text = item.title
        itemBinding.tvContent.text = item.content
        // The picture comes from the first semicolon-separated entry, resolved through
        // EnvManager.getUrlForId. When picURL is null or empty, no load is made, so the image view
        // keeps whatever it showed before.
        if (!item.picURL.isNullOrEmpty()) {
            val imgList = item.picURL.split(";")
            if (imgList.isNotEmpty()) {
                itemBinding.ivImg.bluettiLoadUrl(EnvManager.getUrlForId(imgList[0]))
            }
        }
    }
}
