/*
 * Applies the picker's result to the comment. It shows the preview row and replaces the shared
 * media list with the chosen items. It then loads the first item's real path into ivSelectedImg
 * and posts the list to commentPics so the view model sees the new selection.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.helper.BluettiMedia

internal class PictureSelectedCallback(
    private val activity: CommunityPostDetailActivity,
) : (List<BluettiMedia>?) -> Unit {
    override fun invoke(result: List<BluettiMedia>?) {
        activity.binding.rlAddPic.visibility = View.VISIBLE
        activity.commentMediaList.clear()
        result?.let { activity.commentMediaList.addAll(it) }
        val url = result?.get(0)?.getRealPath()
        activity.binding.ivSelectedImg.bluettiLoadUrl(url)
        activity.communityV3ViewModel.commentPics.postValue(activity.commentMediaList)
    }
}
