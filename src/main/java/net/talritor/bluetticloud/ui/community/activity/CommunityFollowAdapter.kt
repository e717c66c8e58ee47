/*
 * Paged RecyclerView adapter that lists users from BeanFlowwerUser items. Each row shows the other
 * user's avatar, nickname and email, plus a follow button whose label, colour, selected state and
 * icon depend on the relationship code. Taps on the button and the avatar are passed to the
 * constructor lambdas together with the row's current layout position. The caller can use that
 * position to update or open the matching item.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.databinding.AdpterCmItemflowingBinding
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

/**
 * onTvFollowClick receives the holder and the tapped view as well as the position, so the caller
 * can restyle that row in place.
 */
class CommunityFollowAdapter(
    val context: Context,
    val onTvFollowClick: (holder: RecyclerView.ViewHolder, v: View, position: Int) -> Unit,
    val onImgIconClick: (position: Int) -> Unit

) :
        PagedListAdapter<BeanFlowwerUser, CommunityFollowAdapter.ViewHolder>(object : DiffUtil.ItemCallback<BeanFlowwerUser>() {
    /**
     * Identity and contents both rely on equals, so any difference equals reports makes DiffUtil
     * treat the row as a different item, not as the same item with changed content.
     */
    override fun areItemsTheSame(oldItem: BeanFlowwerUser, newItem: BeanFlowwerUser): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BeanFlowwerUser, newItem: BeanFlowwerUser): Boolean {
        return oldItem == newItem
    }
}) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflate = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.adpter_cm_itemflowing, parent, false)


        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A PagedList returns null for placeholder rows, and such rows are left as they were last
        // bound.
        val bean:BeanFlowwerUser? = getItem(holder.layoutPosition)
        bean?.let {
            it.otherUser.avatar?.let {url->
                holder.binding.imgIcon.bluettiLoadAvatar(url)
            }
            holder.binding.tvName.text=it.otherUser.nickName
            holder.binding.tvTag.text=it.otherUser.email

            //关系

            when(it.relationship){
                // 0 and 2 show the selected follow style, 1 shows following and 3 shows friend;
                // any other code leaves the button as it was last bound.
                0,2 -> {
                    holder.binding.tvFollow.text=context.getString(R.string.community_follow)
                    holder.binding.tvFollow.isSelected=true
                    holder.binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.b23BDFF))
                    holder.binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_follower_person)
                }
                1->{
                    holder.binding.tvFollow.text=context.getString(R.string.community_following)
                    holder.binding.tvFollow.isSelected=false
                    holder.binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.c303753))
                    holder.binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_following_person)
                }
                3->{
                    holder.binding.tvFollow.text=context.getString(R.string.friend)
                    holder.binding.tvFollow.isSelected=false
                    holder.binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.c303753))
                    holder.binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_friends)
                }

            }

            // Listeners are replaced on every bind and read layoutPosition when tapped, so they
            // report where the row is at click time.
            holder.binding.tvFollow.setOnClickListener {
                onTvFollowClick(holder,it,holder.layoutPosition)
            }

            holder.binding.imgIcon.setOnClickListener {
                onImgIconClick(holder.layoutPosition)
            }

        }



    }

    // Because every position reports its own view type, RecyclerView reuses a holder only for the
    // same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, so onBindViewHolder reuses these views instead of looking them up
         * on every bind.
         */
        val binding = AdpterCmItemflowingBinding.bind(itemView)
    }

}
