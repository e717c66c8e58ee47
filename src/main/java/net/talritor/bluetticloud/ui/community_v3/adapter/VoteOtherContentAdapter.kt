/*
 * Shows each VoteOtherModel's otherContent as plain text in a single-view row, with no click
 * handling.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemVoteOtherContentBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.VoteOtherModel

class VoteOtherContentAdapter : BaseQuickAdapter<VoteOtherModel, BaseDataBindingHolder<ItemVoteOtherContentBinding>>(R.layout.item_vote_other_content) {
    override fun convert(holder: BaseDataBindingHolder<ItemVoteOtherContentBinding>, item: VoteOtherModel) {
        // The ?. chain skips the assignment when dataBinding is null, which leaves the row
        // unchanged.
        holder.dataBinding?.tvContent?.text = item.otherContent
    }
}
