/*
 * Opens the community user-info screen for a tapped commenter name, passing the received string in
 * a Bundle under the key "user_id".
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.os.Bundle
import net.talritor.bluetticloud.R

class FirstClassCommentNameClick(private val activity: CommunityPostDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        NavContainerActivity.startCommunityFragment(
            activity, R.id.communityUserInfoFragment,
            Bundle().apply { putString("user_id", it) }
        )
    }
}
