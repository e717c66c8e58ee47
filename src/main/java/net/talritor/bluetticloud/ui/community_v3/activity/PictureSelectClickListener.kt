/*
 * Starts the picture picker with a limit of one item. The selection goes to
 * PictureSelectedCallback, which shows a preview and stores the picture in the activity's comment
 * media list.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.helper.PictureSelectorHelper

internal class PictureSelectClickListener(
    private val activity: CommunityPostDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        PictureSelectorHelper.create(
            activity,
            maxSelectNum = 1,
            resultCallback = PictureSelectedCallback(activity),
        )
    }
}
