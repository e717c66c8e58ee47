/*
 * Shows the post's unShelfReason as the message of a dialog that neither outside taps nor back can
 * dismiss. The confirm button runs NoOpAction, and no action is given for cancel, so neither
 * button changes any state.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean

internal class UnShelfReasonClickListener(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShowDialogUtils.showCommonDialog(
            activity,
            message = bean.unShelfReason,
            positiveText = activity.getString(R.string.v3_community_confirm),
            negativeText = activity.getString(R.string.v3_community_cancel),
            cancelOnOutside = false,
            cancelable = false,
            positiveMethod = NoOpAction,
        )
    }
}
