/*
 * Binds community search results to rows that show a post title, an optional vote block and an
 * optional image. The image field and the tag icons are picked for each item from mediaType,
 * openVote and rewardsPointsFlag. Tapping a row opens CommunityPostDetailActivity with the item's
 * id.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ItemSearchCoCreateBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean

class SearchCoCreateAdapter :
    BaseQuickAdapter<CommunitySearchBean, BaseDataBindingHolder<ItemSearchCoCreateBinding>>(R.layout.item_search_co_create) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchCoCreateBinding>,
        item: CommunitySearchBean
    ) {
        holder.dataBinding?.apply {
            tvPostTitle.text = item.title
            tvVoteTitle.text = item.voteTitle
            ivTag.visibility = if (item.mediaType == 2) View.VISIBLE else View.GONE
            rlVoteInfo.visibility = if (item.openVote == 1) View.VISIBLE else View.GONE
            // A null flag counts as false, so only an explicit true picks the reward vote icon.
            if (item.rewardsPointsFlag == true) {
                ivVoteTag.setImageResource(R.mipmap.icon_has_reward_vote)
            } else {
                ivVoteTag.setImageResource(R.mipmap.icon_community_vote_selected)
            }
            // A mediaType of 2 takes its image from coverPhoto, and any other value takes it from
            // picURL. For example, mediaType 1 with picURL set shows the image even when
            // coverPhoto is empty.
            if (item.mediaType == 2) {
                if (!item.coverPhoto.isNullOrEmpty()) {
                    ivImg.bluettiLoadUrl(EnvManager.getUrlForId(item.coverPhoto))
                }

                // The container is hidden whenever the chosen field is null or empty, and the load
                // above is skipped in that case.
                rlImg.visibility = if (item.coverPhoto.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                if (!item.picURL.isNullOrEmpty()) {
                    ivImg.bluettiLoadUrl(EnvManager.getUrlForId(item.picURL))
                }

                rlImg.visibility = if (item.picURL.isNullOrEmpty()) View.GONE else View.VISIBLE

            }
        }
        holder.itemView?.setOnClickListener {
            // The adapter's context must be an Activity, or this cast throws.
            CommunityPostDetailActivity.go(context as Activity, item.id)
        }
    }
}
