/*
 * Applies a vote-time choice from the VoteTimePopup. It stores the valid days and the time type on
 * the activity, then redraws the vote-time row. When the type is 1, it labels the row by day count
 * and hides the custom date block. For any other type, it reveals that block, fills the start and
 * end tags from the activity's timestamps, and marks the row as custom.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.widget.xpopup.VoteTimePopup

class VoteTimeSelectListenerTwo(val activity: PublishVoteActivity) : VoteTimePopup.OnVoteTimeSelectListener {

    override fun onVoteTimeSelect(validDays: Int, voteTimeTypes: Int) {
        activity.voteTimeType = voteTimeTypes
        activity.showValidDays = validDays
        if (activity.voteTimeType == 1) {
            // Day counts other than 0, 3 and 7 fall through without a branch, so the row keeps
            // whatever label it had before.
            when (validDays) {
                0 -> {
                    activity.mViewBinding.itemVoteTime.text =
                        activity.context.getString(R.string.v3_community_always_text)
                }

                3 -> {
                    activity.mViewBinding.itemVoteTime.text =
                        activity.context.getString(R.string.v3_community_three_days_text)
                }

                7 -> {
                    activity.mViewBinding.itemVoteTime.text =
                        activity.context.getString(R.string.v3_community_seven_days_text)
                }
            }
            activity.mViewBinding.llCustomDate.visibility = View.GONE
        } else {
            activity.mViewBinding.llCustomDate.visibility = View.VISIBLE
            // A timestamp of 0 counts as unset and shows the not-set string instead of a formatted
            // date.
            activity.mViewBinding.tvStartTimeTag.text =
                if (activity.startTimestamp == 0L) activity.getString(R.string.v3_community_not_set_text)
                else CommonUtils.formatTimestamp(activity.startTimestamp)
            activity.mViewBinding.tvEndTimeTag.text =
                if (activity.endTimestamp == 0L) activity.getString(R.string.v3_community_not_set_text)
                else CommonUtils.formatTimestamp(activity.endTimestamp)
            activity.mViewBinding.itemVoteTime.text =
                activity.getString(R.string.v3_community_custom_text)
        }
    }
}
