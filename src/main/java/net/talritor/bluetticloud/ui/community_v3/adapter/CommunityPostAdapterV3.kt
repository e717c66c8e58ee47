/*
 * Binds one community post row: author avatar and name, a cover or image, title, link-aware body,
 * hashtag labels, and reply and like counts. Each convert call binds the row through its view
 * binding, and LoadMoreModule adds paged loading.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityPostListItemBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.NumberUtils

class CommunityPostAdapterV3 :
    BaseQuickAdapter<CommunityPostItemBean, BaseViewHolder>(R.layout.v3_community_post_list_item),
    LoadMoreModule {

    /**
     * Taps on the avatar, name, like icon and like count go to the child-click listener instead of
     * the row click.
     */
    init {

        addChildClickViewIds(R.id.img_user)
        addChildClickViewIds(R.id.tv_user)
        addChildClickViewIds(R.id.img_like)
        addChildClickViewIds(R.id.tv_like_num)
    }


    override fun convert(holder: BaseViewHolder, item: CommunityPostItemBean) {
        val binding = V3CommunityPostListItemBinding.bind(holder.itemView)
        binding.imgUser.bluettiLoadAvatar(item.userVO.avatar)
        binding.tvUser.text=item.userVO.nickname

        // Visibility follows imgUrl in both branches below, even when a video row loads
        // coverPhoto.
        binding.img.isVisible = !item.imgUrl.isNullOrEmpty()

        // mediaType "2" marks a video: the play badge is shown and the cover photo id is turned
        // into a URL. Any other type loads imgUrl, and a null id passes null to the loader.
        if (item.mediaType == "2") {
            binding.ivVideoPlayTag.isVisible = true
            binding.img.bluettiLoadUrl(item.coverPhoto?.let {
                EnvManager.getUrlForId(
                    it
                )
            })
        } else {
            binding.ivVideoPlayTag.isVisible = false
            binding.img.bluettiLoadUrl(item.imgUrl?.let {
                EnvManager.getUrlForId(
                    it
                )
            })
        }

        val currTimeStamp = System.currentTimeMillis()
        val publishTimestamp = item.publishTime?.toLong()

        binding.tvTitle.text = item.postTitle

        // Only posts with listed links go through formatLinkText. LinkMovementMethod lets those
        // spans take taps.
        if (item.hyperlinkList.isNullOrEmpty()){
            binding.tvDesc.text=item.postContent
        }else{
            binding.tvDesc.text = item.postContent?.let {
                CommonUtils.formatLinkText(
                    context,
                    it ,
                    false,
                    item.hyperlinkList
                )
            }
        }
        binding.tvDesc.isVisible = item.postContent.isNullOrEmpty().not()
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        // A label gets a leading '#' unless it already has one, and labels are joined by four
        // spaces, so "solar" and "#tips" give "#solar    #tips". A null labelName becomes "#".
        binding.tvTag.isVisible = item.homeLabel?.isNotEmpty()==true
        binding.tvTag.text = item.homeLabel?.joinToString("    ") {
            var name = it.labelName ?: ""
            if (name.startsWith("#").not()) {
                name = "#$name"
            }
            name
        }


        // Counts below 1,000,000 use formatK1 and larger ones use formatM1. A null count shows
        // "0".
        binding.tvReplyNum.text =
            item.postCommentsNumber?.toInt()?.let {
                if (it < 1000000)
                    NumberUtils.formatK1(it)
                else
                    NumberUtils.formatM1(it)
            } ?: "0"



        binding.tvLikeNum.text =
            item.postLikes?.toInt()?.let {
                if (it < 1000000)
                    NumberUtils.formatK1(it)
                else
                    NumberUtils.formatM1(it)
            } ?: "0"

        // A null isLike counts as not liked.
        binding.imgLike.isSelected = item.isLike == true
        binding.tvLikeNum.isSelected = item.isLike == true
    }


}
