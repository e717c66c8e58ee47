/*
 * Handles a VoteTimePopup choice by storing the valid days and the time type on the activity,
 * logging both, and updating the vote-time row through the binding it is given. Type 1 hides the
 * custom date block and labels the row. Any other type shows the block without filling in the
 * start or end times.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBinding
import net.talritor.bluetticloud.widget.xpopup.VoteTimePopup

class VoteTimeSelectLogListener(
    private val activity: PublishVoteActivity,
    private val binding: ActivityPublishVoteBinding,
) : VoteTimePopup.OnVoteTimeSelectListener {

    override fun onVoteTimeSelect(validDays: Int, voteTimeTypes: Int) {
        activity.voteTimeType = voteTimeTypes
        activity.showValidDays = validDays
        LogUtils.d("选择天数${validDays},类型：${activity.voteTimeType}")
        if (activity.voteTimeType == 1) {
            binding.llCustomDate.visibility = View.GONE
            if (validDays == 0) {
                binding.itemVoteTime.text = activity.getString(R.string.v3_community_always_text)
            } else {
                // Any nonzero day count gets built text instead of a string resource. For example,
                // 3 gives "3 Days".
                binding.itemVoteTime.text = "$validDays Days"
            }
        } else {
            //自定义
            binding.itemVoteTime.text = activity.getString(R.string.v3_community_custom_text)
            binding.llCustomDate.visibility = View.VISIBLE
        }
    }
}
