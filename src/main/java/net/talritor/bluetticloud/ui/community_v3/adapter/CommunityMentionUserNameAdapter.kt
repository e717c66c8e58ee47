/*
 * Shows each mentionable user name string as a list row prefixed with "@".
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemCommunityMentionUserNameBinding

/**
 * @Description 用户@用户名称适配器
 */
class CommunityMentionUserNameAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemCommunityMentionUserNameBinding>>(R.layout.item_community_mention_user_name) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommunityMentionUserNameBinding>,
        item: String
    ) {
        // For example, "alex" shows as "@alex". Nothing is set when dataBinding is null.
        holder.dataBinding?.tvUserName?.text = "@$item"
    }
}
