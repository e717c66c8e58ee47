/*
 * Binds each community post to a co-create list row: title, hashtag labels, description with
 * optional link formatting, a video cover or picture, vote panel, author, and abbreviated comment
 * and like counts. The owner handles clicks by assigning three optional callbacks. Row clicks,
 * like icon or count clicks, and avatar or name clicks each go to one of them. A callback left
 * null turns its click into a no-op. Like clicks are dropped entirely when
 * BluettiUtils.isChinese() returns true.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.LayoutItemCoCreateBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.NumberUtils

class CommunityCoCreateAdapter :
    BaseQuickAdapter<CommunityPostItemBean, BaseDataBindingHolder<LayoutItemCoCreateBinding>>(R.layout.layout_item_co_create) {

    /**
     * Called with the bound item when anywhere on the row is tapped.
     */
    var onItemClickListener: ((CommunityPostItemBean) -> Unit)? = null
    /**
     * Receives the item, its adapter position and the tapped view. The position comes from
     * getItemPosition at click time, not bind time, so it reflects later list changes.
     */
    var onLikeClickListener: ((CommunityPostItemBean, Int, View) -> Unit)? = null
    /**
     * Receives authorId turned into a string by a template, so a null authorId arrives as the text
     * "null".
     */
    var onUserInfoClickListener: ((String) -> Unit)? = null
    override fun convert(
        holder: BaseDataBindingHolder<LayoutItemCoCreateBinding>,
        item: CommunityPostItemBean
    ) {
        // If dataBinding is null, no content or child listeners are bound and only the row click
        // below is set.
        holder.dataBinding?.apply {
            //帖子标题
            tvTitle.text = item.title
            //设置话题标签
            tvTag.visibility = if (item.homeLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Labels are joined with four spaces and each gets a leading "#" if missing. For
            // example, ["solar", "#camp"] becomes "#solar    #camp", and a null labelName becomes
            // just "#".
            tvTag.text = item.homeLabel?.joinToString("    ") {
                var newLabelName = it.labelName ?: ""
                if (newLabelName.startsWith("#").not()) {
                    newLabelName = "#$newLabelName"
                }
                newLabelName
            }

            // Link formatting runs only when hyperlinkList has entries. Null content leaves the
            // text null in either branch.
            if (!item.hyperlinkList.isNullOrEmpty()) {
                tvDesc.text = item.content?.let {
                    CommonUtils.formatLinkText(
                        context,
                        it,
                        false,
                        item.hyperlinkList
                    )
                }
            } else {
                tvDesc.text = item.content
            }
            tvDesc.visibility =
                if (item.content?.isNotEmpty() == true) View.VISIBLE else View.GONE

            /**
             * 媒体类型：2 为视频，其余为图片
             */
            if (item.mediaType == "2") {
                ivVideoPlayTag.visibility = View.VISIBLE
                // The cover id is turned into a URL by EnvManager. When the id is null, null is
                // passed to the loader, and the image is hidden when the id is null or empty.
                img.bluettiLoadUrl(item.coverPhoto?.let { EnvManager.getUrlForId(it) })
                img.visibility = if (item.coverPhoto.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                ivVideoPlayTag.visibility = View.GONE
                img.bluettiLoadUrl(item.picURL?.let { EnvManager.getUrlForId(it) })
                img.visibility = if (item.picURL.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            //投票标题内容
            tvVoteTitle.text = item.voteTitle

            //投票信息是否显示
            rlVoteInfo.visibility = if (item.openVote == 1) View.VISIBLE else View.GONE
            // rewardsPointsFlag is nullable, and null falls into the plain vote icon branch.
            if (item.rewardsPointsFlag == true) {
                ivVoteTag.setImageResource(R.mipmap.icon_has_reward_vote)
            } else {
                ivVoteTag.setImageResource(R.mipmap.icon_community_vote_selected)
            }
            //用户信息
            imgUser.bluettiLoadAvatar(item.authorAvatar)
            tvUser.text = item.authorName
            //评论数
            tvReplyNum.text =
                item.commentCount?.let { if (it < 1000000) it.let { NumberUtils.formatK1(it) } else it.let { NumberUtils.formatM1(it) } }
                    ?: "0"
            // Counts below 1,000,000 go through formatK1 and larger ones through formatM1. A null
            // count shows "0", the same rule the reply count above uses.
            tvLikeNum.text =
                item.totalEndorseCount?.let { if (it < 1000000) NumberUtils.formatK1(it) else NumberUtils.formatM1(it) }
                    ?: "0"
            //是否已点赞
            imgLike.isSelected = item.isLike == true
            // The icon and the count share one selected state, and a null isLike counts as not
            // liked.
            tvLikeNum.isSelected = item.isLike == true

            // Listeners are reassigned on every bind, so a recycled view always reports the item
            // it currently shows.
            imgLike.setOnClickListener {
                // Returns before the callback, so likes cannot be triggered in this mode.
                if (BluettiUtils.isChinese()){
                    return@setOnClickListener
                }
                onLikeClickListener?.invoke(
                    item,
                    this@CommunityCoCreateAdapter.getItemPosition(item),
                    imgLike
                )
            }
            tvLikeNum.setOnClickListener {
                if (BluettiUtils.isChinese()){
                    return@setOnClickListener
                }
                onLikeClickListener?.invoke(
                    item,
                    this@CommunityCoCreateAdapter.getItemPosition(item),
                    tvLikeNum
                )
            }
            imgUser.setOnClickListener {
                onUserInfoClickListener?.invoke("${item.authorId}")
            }
            tvUser.setOnClickListener {
                onUserInfoClickListener?.invoke("${item.authorId}")
            }
        }
        // Set outside the apply block so row clicks work even when dataBinding is null.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }
}
