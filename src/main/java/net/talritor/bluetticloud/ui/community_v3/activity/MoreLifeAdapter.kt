/*
 * Binds PostLifeRecommendBean items into the community_v3_rv_item_life row for a BaseQuickAdapter
 * list. Each bind fills the title and author name, loads the first picture and the author avatar,
 * formats the endorse count, and marks the like view as selected from likeFlag.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommunityV3RvItemLifeBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.utils.NumberUtils

class MoreLifeAdapter : BaseQuickAdapter<PostLifeRecommendBean, BaseViewHolder>(R.layout.community_v3_rv_item_life) {
    override fun convert(holder: BaseViewHolder, item: PostLifeRecommendBean) {
        val itemBinding = CommunityV3RvItemLifeBinding.bind(holder.itemView)
        itemBinding.tvTitle.text = item.title
        itemBinding.tvUser.text = item.authorName
        // Only the first entry of the semicolon-separated list is shown; for example, "a;b" loads
        // the URL that EnvManager.getUrlForId gives for "a". When picURL is null or empty, no
        // image load is made for this bind.
        if (!item.picURL.isNullOrEmpty()) {
            val imgList = item.picURL.split(";")
            if (imgList.isNotEmpty()) {
                itemBinding.ivImg.bluettiLoadUrl(EnvManager.getUrlForId(imgList[0]))
            }
        }
        itemBinding.ivUser.bluettiLoadAvatar(item.authorAvatar)
        // Counts below 1000000 go through formatK1 and counts from 1000000 up go through formatM1;
        // for example, 999999 takes the formatK1 branch and 1000000 takes the formatM1 branch.
        itemBinding.tvLike.text =
            if (item.totalEndorseCount < 1000000) NumberUtils.formatK1(item.totalEndorseCount) else NumberUtils.formatM1(
                item.totalEndorseCount
            )
        // Selection is true only when likeFlag is exactly the string "0". Any other value,
        // including null, leaves the view unselected.
        itemBinding.tvLike.isSelected = item.likeFlag == "0"
    }
}
