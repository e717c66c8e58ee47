/*
 * Handles a tap on the follow toggle on the post detail screen, using the view's selected state as
 * the current follow state. A selected view first asks for confirmation in a dialog that can't be
 * cancelled, whose confirm button runs AttentionConfirmAction. An unselected view calls
 * activity.attentionOrNot at once.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean

internal class AttentionClickListener(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isSelected) {
            val message = activity.getString(R.string.community_v3_is_cancel_focus)
            val cancelStr = activity.getString(R.string.v3_community_cancel)
            val confirmStr = activity.getString(R.string.v3_community_confirm)
            ShowDialogUtils.showCommonDialog(
                activity,
                message = message,
                positiveText = confirmStr,
                negativeText = cancelStr,
                cancelable = false,
                positiveMethod = AttentionConfirmAction(activity, bean, v),
            )
        } else {
            // Here isSelected is false, so true is passed; a null authorId throws.
            activity.attentionOrNot(bean.authorId!!, !v.isSelected)
        }
    }
}
