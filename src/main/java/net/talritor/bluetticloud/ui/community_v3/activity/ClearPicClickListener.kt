/*
 * Removes the pending comment picture: it hides the preview row, empties the activity's shared
 * media list, then posts that same list to commentPics.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View

internal class ClearPicClickListener(
    private val activity: CommunityPostDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.rlAddPic.visibility = View.GONE
        activity.commentMediaList.clear()
        activity.communityV3ViewModel.commentPics.postValue(activity.commentMediaList)
    }
}
