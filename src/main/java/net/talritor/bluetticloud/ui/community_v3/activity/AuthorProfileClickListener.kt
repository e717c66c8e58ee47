/*
 * Opens the user info screen for the post's author through NavContainerActivity, using the
 * communityUserInfoFragment destination and a bundle that carries the author's id.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean

internal class AuthorProfileClickListener(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle().apply {
            // The target screen reads the id under the "user_id" key; a null authorId is stored as
            // null here.
            putString("user_id", bean.authorId)
        }
        NavContainerActivity.startCommunityFragment(
            activity,
            R.id.communityUserInfoFragment,
            bundle
        )
    }
}
