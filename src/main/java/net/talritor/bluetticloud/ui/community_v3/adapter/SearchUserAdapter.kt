/*
 * Binds user search results to rows showing an avatar and a nickname. Tapping a row opens the
 * community user info fragment inside NavContainerActivity and passes the user's id.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.app.Activity
import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.databinding.ItemSearchUserBinding
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchUserBean

class SearchUserAdapter :
    BaseQuickAdapter<CommunitySearchUserBean, BaseDataBindingHolder<ItemSearchUserBinding>>(R.layout.item_search_user) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchUserBinding>,
        item: CommunitySearchUserBean
    ) {
        holder.dataBinding?.apply {
            ivUserAvatar.bluettiLoadAvatar(item.avatar)
            tvUserName.text = item.nickName
        }
        holder.itemView.setOnClickListener {
            // The id travels in the Bundle under the "user_id" key, so the destination fragment
            // must read that same key. The cast throws if the context is not an Activity.
            NavContainerActivity.startCommunityFragment(
                context as Activity,
                R.id.communityUserInfoFragment,
                Bundle().apply { putString("user_id", item.userId) }
            )
        }
    }

}
