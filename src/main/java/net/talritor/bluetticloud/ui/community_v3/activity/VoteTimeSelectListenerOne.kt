/*
 * Handles a choice from the VoteTimePopup by copying the valid days and the time type onto the
 * activity, then updating the vote-time row. Type 1 is a preset duration: the label comes from the
 * day count and the custom date block is hidden. Any other type shows the custom date block with
 * the current start and end times, or a not-set text where a timestamp is 0, and labels the row as
 * custom.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.widget.xpopup.VoteTimePopup

class VoteTimeSelectListenerOne(val activity: PublishVoteActivity) :
    VoteTimePopup.OnVoteTimeSelectListener {

    override fun onVoteTimeSelect(validDays: Int, voteTimeTypes: Int) {
        activity.voteTimeType = voteTimeTypes
        activity.showValidDays = validDays
        if (activity.voteTimeType == 1) {
            // Only 0, 3 and 7 have labels. Any other day count leaves the row's previous text in
            // place.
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
            // These tags use the default format of formatTimestamp, not the explicit pattern that
            // the submit action sends.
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
